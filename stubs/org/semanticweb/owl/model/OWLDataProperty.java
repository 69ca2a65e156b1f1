package org.semanticweb.owl.model;

/**
 * Stand-in for OWL API 2's OWLDataProperty, over OWL API 5.
 */
public class OWLDataProperty extends OWLObject {

    public OWLDataProperty(org.semanticweb.owlapi.model.OWLDataProperty object) {
        super(object);
    }
}
