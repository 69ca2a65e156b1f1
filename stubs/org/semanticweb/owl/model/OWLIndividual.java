package org.semanticweb.owl.model;

/**
 * Stand-in for OWL API 2's OWLIndividual, over OWL API 5.
 */
public class OWLIndividual extends OWLObject {

    public OWLIndividual(org.semanticweb.owlapi.model.OWLIndividual object) {
        super(object);
    }
}
