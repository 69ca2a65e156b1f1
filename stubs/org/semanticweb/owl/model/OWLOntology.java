/*
 * Gives only the referenced entities, while OWL API 2's ontology also gives its axioms and its
 * URI.
 */
package org.semanticweb.owl.model;

import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for OWL API 2's OWLOntology, over OWL API 5. The referenced entities are those of the
 * ontology's signature.
 */
public class OWLOntology {

    public final org.semanticweb.owlapi.model.OWLOntology ontology;

    public OWLOntology(org.semanticweb.owlapi.model.OWLOntology ontology) {
        this.ontology = ontology;
    }

    public Set<OWLClass> getReferencedClasses() {
        return ontology.classesInSignature().map(OWLClass::new).collect(Collectors.toSet());
    }

    public Set<OWLDataProperty> getReferencedDataProperties() {
        return ontology.dataPropertiesInSignature().map(OWLDataProperty::new).collect(Collectors.toSet());
    }

    public Set<OWLObjectProperty> getReferencedObjectProperties() {
        return ontology.objectPropertiesInSignature().map(OWLObjectProperty::new).collect(Collectors.toSet());
    }

    public Set<OWLIndividual> getReferencedIndividuals() {
        return ontology.individualsInSignature().map(OWLIndividual::new).collect(Collectors.toSet());
    }
}
