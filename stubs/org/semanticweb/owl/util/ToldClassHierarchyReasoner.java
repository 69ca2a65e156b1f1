package org.semanticweb.owl.util;

import java.util.Set;
import java.util.stream.Collectors;

import org.semanticweb.owl.inference.OWLClassReasoner;
import org.semanticweb.owl.model.OWLClass;
import org.semanticweb.owl.model.OWLDescription;
import org.semanticweb.owl.model.OWLOntology;
import org.semanticweb.owl.model.OWLOntologyManager;
import org.semanticweb.owlapi.reasoner.OWLReasoner;
import org.semanticweb.owlapi.reasoner.structural.StructuralReasonerFactory;

/**
 * Stand-in for OWL API 2's ToldClassHierarchyReasoner: it answers from the asserted (told) class
 * hierarchy through OWL API 5's structural reasoner.
 */
public class ToldClassHierarchyReasoner implements OWLClassReasoner {

    private OWLReasoner reasoner;

    /**
     * The manager is ignored here, while OWL API 2's told reasoner keeps it.
     */
    public ToldClassHierarchyReasoner(OWLOntologyManager manager) {
    }

    /** The callers load one ontology at a time. */
    public void loadOntologies(Set<OWLOntology> ontologies) {
        // Only the first ontology of the set is used, while OWL API 2's told reasoner takes in all
        // of them.
        reasoner = new StructuralReasonerFactory().createReasoner(ontologies.iterator().next().ontology);
    }

    public void clearOntologies() {
        reasoner.dispose();
        reasoner = null;
    }

    public boolean isSatisfiable(OWLDescription description) {
        return reasoner.isSatisfiable(description.expression);
    }

    public Set<Set<OWLClass>> getSubClasses(OWLClass clazz) {
        return reasoner.getSubClasses(clazz.expression, true).nodes()
                .filter(node -> !node.isBottomNode())
                .map(node -> node.entities().map(OWLClass::new).collect(Collectors.toSet()))
                .collect(Collectors.toSet());
    }
}
