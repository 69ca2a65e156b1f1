package org.semanticweb.owl.model;

/**
 * Stand-in for OWL API 2's OWLException.
 */
public class OWLException extends Exception {

    public OWLException(String message, Throwable cause) {
        super(message, cause);
    }
}
