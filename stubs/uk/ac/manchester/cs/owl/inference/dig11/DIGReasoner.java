package uk.ac.manchester.cs.owl.inference.dig11;

import java.net.URL;

import org.semanticweb.owl.model.OWLOntologyManager;
import org.semanticweb.owl.util.ToldClassHierarchyReasoner;

/**
 * Plain stand-in for OWL API 2's client of a DIG 1.1 reasoner server, which can't be had here: it
 * keeps the URL it is given, opens no connection, and answers as the told reasoner does.
 */
public class DIGReasoner extends ToldClassHierarchyReasoner {

    private URL reasonerURL;

    public DIGReasoner(OWLOntologyManager manager) {
        super(manager);
    }

    /** The server's client; this stand-in is its own. */
    public DIGReasoner getReasoner() {
        return this;
    }

    public void setReasonerURL(URL reasonerURL) {
        this.reasonerURL = reasonerURL;
    }
}
