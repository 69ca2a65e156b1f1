package org.semanticweb.owl.model;

/**
 * Stand-in for OWL API 2's OWLOntologyCreationException: any failure to load an ontology.
 */
public class OWLOntologyCreationException extends OWLException {

    public OWLOntologyCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
