/*
 * Checks Main's path for an ontology that fails to load, and two Metrics helpers on edge input,
 * capturing System.out where the program prints its report.
 */
package fenronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.semanticweb.owl.model.OWLClass;

public class MetricsTest
{
    @Test
    public void reportsAnOntologyThatCannotBeLoaded() throws Exception
    {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, so later tests print
        // normally even if main throws.
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Main.main(new String[] {new File("missing.owl").toURI().toString()});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString("UTF-8").startsWith("Ontologia não pode ser carregada: "));
        assertFalse(new File("arquivo_missing.txt").exists());
    }

    @Test
    public void instancesPerClassDeviateFromTheMeanOfTheTotals()
    {
        // mean 4 / 2 = 2, so the squared differences are 4 and 4
        assertEquals(2.0, Metrics.CID(new Vector<Double>(Arrays.asList(0.0, 4.0)), 2, 4), 1e-9);
    }

    @Test
    public void averageWidthOfNoRootsIsZero()
    {
        // A delta of 0 demands exactly 0.0, so a NaN result would fail here.
        assertEquals(0.0, Metrics.iAvWidth(new Vector<OWLClass>()), 0);
    }
}
