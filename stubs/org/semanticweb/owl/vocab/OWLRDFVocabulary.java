/*
 * Two terms only, while OWL API 2's enum holds the whole OWL and RDF vocabulary.
 */
package org.semanticweb.owl.vocab;

import java.net.URI;

/**
 * Stand-in for OWL API 2's OWLRDFVocabulary, over OWL API 5's: the terms that are used here.
 */
public enum OWLRDFVocabulary {

    OWL_THING(org.semanticweb.owlapi.vocab.OWLRDFVocabulary.OWL_THING),
    RDFS_LABEL(org.semanticweb.owlapi.vocab.OWLRDFVocabulary.RDFS_LABEL);

    private final org.semanticweb.owlapi.vocab.OWLRDFVocabulary term;

    OWLRDFVocabulary(org.semanticweb.owlapi.vocab.OWLRDFVocabulary term) {
        this.term = term;
    }

    public URI getURI() {
        return term.getIRI().toURI();
    }
}
