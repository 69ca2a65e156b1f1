/*
 * Only loads ontologies and gives a factory, while OWL API 2's manager also saves ontologies and
 * applies changes.
 */
package org.semanticweb.owl.model;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.semanticweb.owlapi.model.IRI;

/**
 * Stand-in for OWL API 2's OWLOntologyManager, over OWL API 5.
 */
public class OWLOntologyManager {

    private final org.semanticweb.owlapi.model.OWLOntologyManager manager;
    private final Map<URI, OWLOntology> loaded = new HashMap<URI, OWLOntology>();

    public OWLOntologyManager(org.semanticweb.owlapi.model.OWLOntologyManager manager) {
        this.manager = manager;
    }

    /** Loads the document at the URI once; asked for it again, gives back the same ontology. */
    public OWLOntology loadOntologyFromPhysicalURI(URI uri) throws OWLOntologyCreationException {
        OWLOntology ontology = loaded.get(uri);
        if (ontology == null) {
            try {
                ontology = new OWLOntology(manager.loadOntologyFromOntologyDocument(IRI.create(uri)));
            } catch (org.semanticweb.owlapi.model.OWLOntologyCreationException e) {
                throw new OWLOntologyCreationException(e.getMessage(), e);
            }
            loaded.put(uri, ontology);
        }
        return ontology;
    }

    public OWLDataFactory getOWLDataFactory() {
        return new OWLDataFactory(manager.getOWLDataFactory());
    }
}
