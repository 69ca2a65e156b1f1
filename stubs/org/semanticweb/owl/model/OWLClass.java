package org.semanticweb.owl.model;

import java.net.URI;
import java.util.Set;
import java.util.stream.Collectors;

import org.semanticweb.owlapi.search.EntitySearcher;

/**
 * Stand-in for OWL API 2's OWLClass, over OWL API 5. It prints as the short form of its IRI.
 */
public class OWLClass extends OWLDescription {

    public OWLClass(org.semanticweb.owlapi.model.OWLClass owlClass) {
        super(owlClass);
    }

    private org.semanticweb.owlapi.model.OWLClass owlClass() {
        return expression.asOWLClass();
    }

    /** The subclasses asserted in SubClassOf axioms of the ontology. */
    public Set<OWLDescription> getSubClasses(OWLOntology ontology) {
        return EntitySearcher.getSubClasses(owlClass(), ontology.ontology)
                .map(OWLDescription::new).collect(Collectors.toSet());
    }

    /** The superclasses asserted in SubClassOf axioms of the ontology. */
    public Set<OWLDescription> getSuperClasses(OWLOntology ontology) {
        return EntitySearcher.getSuperClasses(owlClass(), ontology.ontology)
                .map(OWLDescription::new).collect(Collectors.toSet());
    }

    /** The individuals asserted as members of this class in the ontology. */
    public Set<OWLIndividual> getIndividuals(OWLOntology ontology) {
        return EntitySearcher.getIndividuals(owlClass(), ontology.ontology)
                .map(OWLIndividual::new).collect(Collectors.toSet());
    }

    public Set<OWLAnnotation> getAnnotations(OWLOntology ontology) {
        return EntitySearcher.getAnnotations(owlClass(), ontology.ontology)
                .map(OWLAnnotation::new).collect(Collectors.toSet());
    }

    public boolean isOWLThing() {
        return owlClass().isOWLThing();
    }

    public URI getURI() {
        return owlClass().getIRI().toURI();
    }

    @Override
    public String toString() {
        return owlClass().getIRI().getShortForm();
    }
}
