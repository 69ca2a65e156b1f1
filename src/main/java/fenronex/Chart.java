/*
 * Renders one ontology's metric values as a vertical 3D bar chart and writes it to a PNG file.
 * imprimeGraficos turns the value vector into a one-row matrix and the name vector into an array.
 * It builds a category dataset with the ontology as the single series, then styles axes, bars,
 * labels and legend before saving. The dataset and fonts are static fields reassigned on every
 * call.
 */
package fenronex;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.block.BlockBorder;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.TextAnchor;

public class Chart
{    
    private static final int ALTURA = 768;
    private static final int LARGURA = 1280;
    /**
     * Capacity of the array that receives metric values; the caller passes exactly this many
     * entries.
     */
    private static final int TAM_VETOR = 20;
    private static CategoryDataset dataset;
    private static Font labelFont=null;
    private static Font titleFont=null;
    private static Font numberFont=null;
    
    private double [][] converteD2d (Double[] entrada)
    {
        // One row because the dataset treats each row as a series and there is a single ontology;
        // each Double is unboxed into it.
        double [][] saida = new double[1][entrada.length];
        
        for (int i=0; i<entrada.length; i++)
        {
            saida[0][i] = entrada[i];
        }
        return saida;
    }
    
    private String [] converteVecStr2Array (Vector<String> entrada)
    {
        String [] saida = new String[entrada.size()];
        
        for (int i=0; i<entrada.size(); i++)
        {
            saida[i] = entrada.elementAt(i);
        }
        return saida;
    }
    
    public void imprimeGraficos (Vector<Double> metrics_values, Vector<String> metrics_names, String ontology_name)
    {
        String[] nomesOntologias = {ontology_name};// Nome das ontologias       
        // When metrics_values holds exactly TAM_VETOR entries, toArray fills this array in place.
        Double[] dados = new Double[TAM_VETOR];
        
        // Copia os valores das métricas para um vetor de Double
        metrics_values.toArray(dados);
        
        // O dataset exige uma matriz de duas dimensões, por isso o vetor
        // de uma dimensão é convertido
        
        double[][] data = converteD2d(dados);
        // Row key is the ontology name and column keys are the metric names, so metrics_names must
        // have as many entries as data[0].
        dataset = DatasetUtilities.createCategoryDataset(nomesOntologias, 
                converteVecStr2Array(metrics_names), 
                data);
        
        // Fonts are recreated on every call, overwriting the static fields.
        labelFont = new Font("Helvetica", Font.PLAIN, 16);
        titleFont = new Font("Helvetica", Font.BOLD, 20);
        numberFont = new Font("Helvetica", Font.BOLD, 18);

        // Gera o gráfico 3D
        JFreeChart grafico = ChartFactory.createBarChart3D(
                "Domínio", "Métricas", "Valores", dataset,
                PlotOrientation.VERTICAL, true, true, false);
        
        // Obtém o CategoryPlot do gráfico
        CategoryPlot plot = grafico.getCategoryPlot();
        CategoryAxis axisx = plot.getDomainAxis();
        ValueAxis axisy = plot.getRangeAxis();
        // The cast holds because the 3D bar factory installs a 3D bar renderer, which is a
        // BarRenderer subclass.
        BarRenderer renderer = (BarRenderer)plot.getRenderer();
       
        ChartPanel chartPanel = new ChartPanel(grafico);
        
        axisx.setLabelFont(titleFont);
        axisx.setTickLabelFont(labelFont);
        axisy.setLabelFont(titleFont);
        axisy.setTickLabelFont(labelFont);
       
        // Long metric names wrap to at most two lines and tilt 45 degrees upward so neighbouring
        // labels do not overlap.
        axisx.setMaximumCategoryLabelLines(2);
        axisx.setCategoryLabelPositions(
              CategoryLabelPositions.createUpRotationLabelPositions(
              Math.toRadians(45.0)));
                        
        renderer.setSeriesPaint(0, Color.BLUE);
        renderer.setSeriesItemLabelsVisible(0, Boolean.TRUE, true);
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setToolTipGenerator(new StandardCategoryToolTipGenerator());
        // OUTSIDE12 anchors each value label just above the top of its bar, with the text's bottom
        // centre on that point.
        renderer.setPositiveItemLabelPosition(new ItemLabelPosition(
                ItemLabelAnchor.OUTSIDE12, TextAnchor.BOTTOM_CENTER,
                TextAnchor.CENTER, 0.0));
       
        renderer.setBaseItemLabelsVisible(true, true);
        renderer.setItemLabelsVisible(true);
        
        renderer.setItemLabelPaint(Color.black);
        renderer.setItemLabelFont(numberFont);
        
        // Definição dos espaçamentos entre as barras
        renderer.setItemMargin(0.10);
        renderer.setDrawBarOutline(false);
  
        plot.setBackgroundPaint(Color.white);
        plot.setRangeGridlinePaint(Color.black);
   
        grafico.getTitle().setFont(titleFont);
        // The legend exists because the chart was created with the legend enabled, so getLegend
        // does not return null here.
        grafico.getLegend().setFrame(BlockBorder.NONE);
        grafico.getLegend().setPosition(RectangleEdge.TOP);
        grafico.getLegend().setItemFont(labelFont);
        
        // Configura o painel
        chartPanel.setVisible(true);
        chartPanel.setSize(LARGURA, ALTURA);
   
        // Salva como um arquivo PNG
        try 
        {
            // Writes ontology_name.png to the working directory at 1280x768; a failure only prints
            // a message, so the caller continues.
            ChartUtilities.saveChartAsPNG(new File(ontology_name+".png"), grafico, LARGURA, ALTURA);
        }
        catch (Exception e) 
        {
            System.out.println("Erro ao criar o Arquivo");
        }
    }
    
}
