/*
 * A visitor that is handed annotations one at a time through their accept method and then read
 * once through getResult, with the result field as its only state.
 */
package fenronex;

import org.semanticweb.owl.model.OWLAnnotation;
import org.semanticweb.owl.model.OWLAnnotationVisitor;
import org.semanticweb.owl.vocab.OWLRDFVocabulary;

/**
 * Keeps the value of the rdfs:label annotation among the annotations it visits.
 */
public class LabelExtractor implements OWLAnnotationVisitor
{
    private String result;

    public void visit(OWLAnnotation annotation)
    {
        // Where a class carries several rdfs:label annotations, the one visited last wins, because
        // each match overwrites result.
        if (annotation.getAnnotationURI().equals(OWLRDFVocabulary.RDFS_LABEL.getURI()))
            result = annotation.getAnnotationValue();
    }

    // null where no rdfs:label was visited
    public String getResult()
    {
        return result;
    }
}
