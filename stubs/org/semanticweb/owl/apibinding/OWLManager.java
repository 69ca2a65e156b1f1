package org.semanticweb.owl.apibinding;

import org.semanticweb.owl.model.OWLOntologyManager;

/**
 * Stand-in for OWL API 2's OWLManager, which no registry serves: it hands the work on to OWL API 5.
 */
public class OWLManager {

    public static OWLOntologyManager createOWLOntologyManager() {
        return new OWLOntologyManager(org.semanticweb.owlapi.apibinding.OWLManager.createOWLOntologyManager());
    }
}
