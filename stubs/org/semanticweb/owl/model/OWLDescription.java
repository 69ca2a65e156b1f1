package org.semanticweb.owl.model;

import org.semanticweb.owlapi.model.OWLClassExpression;

/**
 * Stand-in for OWL API 2's OWLDescription: an OWL API 5 class expression.
 */
public class OWLDescription extends OWLObject {

    public final OWLClassExpression expression;

    public OWLDescription(OWLClassExpression expression) {
        super(expression);
        this.expression = expression;
    }
}
