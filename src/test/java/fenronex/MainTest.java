/*
 * Runs the program once before all tests, then checks the files it leaves in the working
 * directory: the metrics, the chart and the hierarchy listings. The tests only read those files,
 * so their order doesn't matter, and countsASecondOntologyOnItsOwn adds its own Metrics run on
 * shapes.owl.
 */
package fenronex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One run of the program on zoo.owl: Animal (Mammal with Dog and Cat, Bird) and Plant (Tree), the
 * individuals rex (Dog), tom (Cat) and oak (Tree), one data and one object property. Surefire runs
 * it in target/, where the program writes its files.
 */
public class MainTest
{
    @BeforeClass
    public static void runOnZoo() throws Exception
    {
        // Clears an earlier run's outputs so that a stale file can't make a test pass; delete just
        // returns false for a file that is absent.
        for (String name : new String[] {"arquivo_zoo.txt", "zoo.png", "hierarquia_zoo.owl.txt",
                "hierarquia_root_Animal_zoo.owl.txt", "hierarquia_root_Plant_zoo.owl.txt"})
            new File(name).delete();
        Main.main(new String[] {MainTest.class.getResource("/zoo.owl").toString()});
    }

    private static List<String> sortedLines(String file) throws Exception
    {
        // Sorting makes the comparison independent of the order in which the lines are written. A
        // space sorts before any letter, so deeper-indented names come first, which is why the
        // expected list below runs from Cat to Thing.
        return Files.readAllLines(Paths.get(file)).stream().sorted().collect(Collectors.toList());
    }

    @Test
    public void writesTheTwentyMetricsCountedByHand() throws Exception
    {
        // Twenty values, one per line of arquivo_zoo.txt and in the order written; the tolerance
        // of 1e-9 absorbs the rounding of fractions such as 7 / 6.0.
        double[] expected = {2, 4, 6, 1, 1, 2, 3, 3, 2.5, 1.2, 2, 7 / 6.0, 1 / 6.0, 1 / 6.0,
                2 / 6.0, 4 / 6.0, 2, 0.5, 0.5, 0.5};
        double[] written = Files.readAllLines(Paths.get("arquivo_zoo.txt")).stream()
                .mapToDouble(Double::parseDouble).toArray();
        assertArrayEquals(expected, written, 1e-9);
    }

    @Test
    public void countsASecondOntologyOnItsOwn() throws Exception
    {
        // Shape with Circle below it; zoo's roots, depths and widths must not carry over.
        Metrics.metrics(MainTest.class.getResource("/shapes.owl").toString());
        double[] written = Files.readAllLines(Paths.get("arquivo_shapes.txt")).stream()
                .mapToDouble(Double::parseDouble).toArray();
        assertArrayEquals(new double[] {1, 1, 1, 0, 0, 0, 0, 2, 2, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0},
                written, 1e-9);
    }

    @Test
    public void drawsTheChart() throws Exception
    {
        BufferedImage chart = ImageIO.read(new File("zoo.png"));
        // ImageIO.read returns null for a file it can't decode, so a broken chart fails here with
        // a NullPointerException rather than a size mismatch.
        assertEquals(1280, chart.getWidth());
        assertEquals(768, chart.getHeight());
    }

    @Test
    public void listsTheHierarchyFourSpacesALevel() throws Exception
    {
        // Four spaces per depth below Thing: Animal and Plant at 4, Mammal, Bird and Tree at 8,
        // and Dog and Cat at 12.
        assertEquals(Arrays.asList("            Cat", "            Dog", "        Bird",
                "        Mammal", "        Tree", "    Animal", "    Plant", "Thing"),
                sortedLines("hierarquia_zoo.owl.txt"));
    }

    @Test
    public void listsEachRootsLastLevel() throws Exception
    {
        assertEquals(Arrays.asList("        Cat", "        Dog"), sortedLines("hierarquia_root_Animal_zoo.owl.txt"));
        // Files.readAllLines throws if the file is absent, so this checks that Plant's file is
        // written and yet left empty.
        assertEquals(Arrays.asList(), sortedLines("hierarquia_root_Plant_zoo.owl.txt"));
    }
}
