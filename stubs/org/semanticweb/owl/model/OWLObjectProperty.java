package org.semanticweb.owl.model;

/**
 * Stand-in for OWL API 2's OWLObjectProperty, over OWL API 5.
 */
public class OWLObjectProperty extends OWLObject {

    public OWLObjectProperty(org.semanticweb.owlapi.model.OWLObjectProperty object) {
        super(object);
    }
}
