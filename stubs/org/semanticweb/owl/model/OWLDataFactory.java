package org.semanticweb.owl.model;

import java.net.URI;

import org.semanticweb.owlapi.model.IRI;

/**
 * Stand-in for OWL API 2's OWLDataFactory, over OWL API 5.
 */
public class OWLDataFactory {

    private final org.semanticweb.owlapi.model.OWLDataFactory factory;

    public OWLDataFactory(org.semanticweb.owlapi.model.OWLDataFactory factory) {
        this.factory = factory;
    }

    /**
     * The only method here, while OWL API 2's factory also makes properties, individuals and
     * axioms.
     */
    public OWLClass getOWLClass(URI uri) {
        return new OWLClass(factory.getOWLClass(IRI.create(uri)));
    }
}
