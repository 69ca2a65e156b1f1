package org.semanticweb.owl.model;

import java.net.URI;

import org.semanticweb.owlapi.model.OWLAnnotationValue;
import org.semanticweb.owlapi.model.OWLLiteral;

/**
 * Stand-in for OWL API 2's OWLAnnotation, over OWL API 5.
 */
public class OWLAnnotation extends OWLObject {

    private final org.semanticweb.owlapi.model.OWLAnnotation annotation;

    public OWLAnnotation(org.semanticweb.owlapi.model.OWLAnnotation annotation) {
        super(annotation);
        this.annotation = annotation;
    }

    /** The URI of the annotation property. */
    public URI getAnnotationURI() {
        return annotation.getProperty().getIRI().toURI();
    }

    /** The text of a literal value, or the value as written. */
    public String getAnnotationValue() {
        // Returns a String here, while OWL API 2's getAnnotationValue returns the value object
        // itself.
        OWLAnnotationValue value = annotation.getValue();
        return value.asLiteral().map(OWLLiteral::getLiteral).orElse(value.toString());
    }

    public void accept(OWLAnnotationVisitor visitor) {
        visitor.visit(this);
    }
}
