package org.semanticweb.owl.model;

/**
 * Stand-in for OWL API 2's OWLAnnotationVisitor.
 */
public interface OWLAnnotationVisitor {

    void visit(OWLAnnotation annotation);
}
