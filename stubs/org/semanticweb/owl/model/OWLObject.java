package org.semanticweb.owl.model;

/**
 * Stand-in for OWL API 2's OWLObject, over OWL API 5: it wraps an OWL API 5 object and equals
 * every wrapper of an equal object.
 */
public class OWLObject {

    private final org.semanticweb.owlapi.model.OWLObject object;

    public OWLObject(org.semanticweb.owlapi.model.OWLObject object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OWLObject && object.equals(((OWLObject) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
