/*
 * Declares four methods only, while OWL API 2's interface also declares getSuperClasses.
 */
package org.semanticweb.owl.inference;

import java.util.Set;

import org.semanticweb.owl.model.OWLClass;
import org.semanticweb.owl.model.OWLDescription;
import org.semanticweb.owl.model.OWLOntology;

/**
 * Stand-in for OWL API 2's OWLClassReasoner: the calls the class hierarchy walks make.
 */
public interface OWLClassReasoner {

    void loadOntologies(Set<OWLOntology> ontologies);

    void clearOntologies();

    boolean isSatisfiable(OWLDescription description);

    /** The direct subclasses, one set per group of equivalent classes, owl:Nothing left out. */
    Set<Set<OWLClass>> getSubClasses(OWLClass clazz);
}
