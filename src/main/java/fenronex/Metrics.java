package fenronex;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.semanticweb.owl.apibinding.OWLManager;
import org.semanticweb.owl.model.OWLClass;
import org.semanticweb.owl.model.OWLDataProperty;
import org.semanticweb.owl.model.OWLDescription;
import org.semanticweb.owl.model.OWLException;
import org.semanticweb.owl.model.OWLIndividual;
import org.semanticweb.owl.model.OWLObjectProperty;
import org.semanticweb.owl.model.OWLOntology;
import org.semanticweb.owl.model.OWLOntologyCreationException;
import org.semanticweb.owl.model.OWLOntologyManager;

/**
 * All state here is static. The vectors that metrics fills for an ontology are cleared before the
 * next one, so after a call they hold the last ontology's results. metrics_values and
 * metrics_names are parallel: index i of one names or holds index i of the other.
 */
public class Metrics 
{                
    public static Vector <String> ontologies = new Vector<String>();
    public static Vector <Double> metrics_values = new Vector<Double>();
    public static Vector <String> metrics_names = new Vector<String>();
    public static Vector <Double> instance_class = new Vector<Double>();
    public static Vector <Integer> level_class_values = new Vector<Integer>(); 
    public static Vector <Integer> level_root_values = new Vector<Integer>();
    public static Vector <Integer> level_leaf_values = new Vector<Integer>();
    public static Vector <OWLClass> class_names = new Vector<OWLClass>();
    public static Vector <OWLClass> root_names = new Vector<OWLClass>();
    public static Vector <OWLClass> leaf_names = new Vector<OWLClass>();
    public static Vector <Integer> maxWidth = new Vector<Integer>();
    public static Vector <Integer> minWidth = new Vector<Integer>();
    
    static int maxLevel = 0;  
    static int minLevel = 0; 
    
    static int maximo=0;
    static int minimo=0;
    
    static int profundidade_raizes = 0;
    static int profundidade_folhas = 0;
    static int profundidade = 0;
    
    //Variáveis de contadores para os niveis de classes
    static int count_depth_roots = 0;
    static int count_depth_leaves = 0;
    static int count_depth = 0;
    
    private static HashMap<OWLClass, Integer> maximos= new HashMap<OWLClass,Integer>();
    private static HashMap<OWLClass, Integer> minimos=new HashMap<OWLClass,Integer>();
    private static HashMap<OWLClass, HashMap<Integer, Integer>> iWidthS=new HashMap<OWLClass, HashMap<Integer, Integer>>();
    public static HashMap<Integer,Integer> iWidthk=new HashMap<Integer,Integer>();
    private static SimpleHierarchy hierarchy;
    
    //Method to calculate the number of roots of an ontology
    public static double iCnt_Raizes(Vector <OWLClass> raizes){
        double nor=0;
        nor=raizes.size();
        return nor;
    }
    
    //Method to calculate the number of leafs of an ontology
    public static double iCnt_Folhas(Vector <OWLClass> folhas){
        double nol=0;
        nol=folhas.size();
        return nol;
    }
    
    //Method to calculate the average number of leafs considering the number of roots 
    public static double iAvLeafRoot(Vector <OWLClass> folhas, Vector<OWLClass> raizes){
        // This is double division, so zero roots gives Infinity, or NaN when there are no leaves
        // either, instead of an exception.
        return (double) folhas.size() / raizes.size();
    }
    
    //Method to calculate the average number of leafs considering the number of classes
    public static double iAvLeafClass(Vector <OWLClass> folhas, double total_classes){
        return folhas.size() / total_classes;
    }
       
    //Method to calculate the minimun depth the ontology
    public static double iMinDepth(){
        // Reads a static value set by SimpleHierarchy.calculo, so it is only meaningful after that
        // call.
        return SimpleHierarchy.minLevel;
    }
    
    //Method to calculate the maximun depth of an ontology.
    public static double iMaxDepth(){
        return SimpleHierarchy.maxLevel;
    }
        
    //Method to calculate the average depth for every leaf node of an ontology.
    public static double iAvDepth(Vector <OWLClass> folhas){
        double adit_ln=0;
        // somatorio comes from SimpleHierarchy.calculo. For example, a sum of 12 over 4 leaves
        // gives 3.0, and no leaves gives NaN or Infinity.
        adit_ln=(double) SimpleHierarchy.somatorio / folhas.size();
        return adit_ln;
    }
    
    //Method to calculate the minimun width for a set of trees of an ontology.
    public static double iMinWidth(Vector<Integer> raizes_min){
        minimo = Integer.MAX_VALUE;
        for(int w=0;w<raizes_min.size();w++){
            if(raizes_min.get(w)< minimo)
                minimo = raizes_min.get(w);
        }
        return minimo;
    }
    
    //Method to calculate the maximun width for a set of trees of an ontology.
    public static double iMaxWidth(Vector<Integer> raizes_max){
        // maximo starts again at 0 on each call, so the result is the largest value in raizes_max,
        // and never below 0.
        maximo = 0;
        for(int w=0;w<raizes_max.size();w++){
            if (raizes_max.get(w)>maximo)
                maximo=raizes_max.get(w);
        }
        return maximo;
    }
    
    //Method to calculate the average width over the levels of a single tree.
    public static double iAvWidth(OWLClass raiz_i){
        double media=0;
        double acumula=0;        
        // The local map shadows the static field iWidthk. raiz_i must have been stored in iWidthS,
        // or get returns null. For widths {0:1, 1:3, 2:2} the result is 2.0.
        HashMap<Integer, Integer> iWidthk = iWidthS.get(raiz_i);
        if (iWidthk.size() != 0)
        {
            for(Integer nivel:iWidthk.keySet())
            { 
                acumula = acumula + iWidthk.get(nivel);
            }
            media=acumula/iWidthk.size();  
            return media;
        }
        else
            return 0;
    }
    
    //Method to calculate the average width for a set of trees of an ontology.
     public static double iAvWidth(Vector <OWLClass> raizes){   
        double media=0;
        double acumula=0;
        
        // An empty root list returns 0 instead of dividing by zero.
        if (raizes.size() != 0)
        {
            for(OWLClass root_i: raizes)
            {
                acumula = acumula + iAvWidth(root_i);
            }
            media = acumula/raizes.size();
            return media;
        }
        else
            return 0;
    }        
      
    //Method to calculate the average number of properties for every classes of an ontology.
    public static double iAvPropClass(double total_propriedades, double total_classes){
        return total_propriedades / total_classes;
        
    }
    
    //Method to calculate the average number of data type properties for every classes of an ontology.
    public static double iAvDataPropClass(double total_propriedades_dado, double total_classes){
        return total_propriedades_dado / total_classes;
    }
    
    //Method to calculate the average number of object properties for every classes of an ontology.
    public static double iAvObjetPropClass(double total_propriedades_objeto, double total_classes){
        return total_propriedades_objeto / total_classes;
    }
    
    //Method to calculate the average number of instances per classes of an ontology.
    public static double iAvInstClass(double total_classes, double total_instancias){
        // The class count comes first and the instance count second. For example, 10 classes and
        // 25 instances give 2.5.
        return total_instancias / total_classes;
    }
    
    
    //Method to calculate the standard deviation of the number of instances for a class of an ontology.
    //Cálculo do Desvio padrâo
    public static double CID(Vector <Double> instancia_classe, double total_classes, double total_instancias){
 
        double soma_variancia = 0.0;
        double variancia = 0.0;
        double desvio_padrao_instancia_classe = 0.0;
        
        //calcula a média de instâncias por classe de uma ontologia
        double media = iAvInstClass(total_classes, total_instancias);

        // Reads the first total_classes entries of instancia_classe, so the vector must hold at
        // least that many. The mean comes from total_instancias, not from these entries.
        for (int i = 0; i < (total_classes); i++) 
        {
            //soma o quadrado da diferença entre as instâncias da classe e a média
            double subtracao_variancia = instancia_classe.get(i) - media;
            soma_variancia += Math.pow(subtracao_variancia, 2);
        }
            
        //calcula a média da variância total de todas as classes de uma ontologia
        variancia = soma_variancia / total_classes;

        //calcula a raiz quadrada da média da variância total de todas as classes de uma ontologia
        desvio_padrao_instancia_classe = Math.sqrt(variancia);
        
        return desvio_padrao_instancia_classe;
    }
    
    //Method to calculate the relation between total number of classes and total number of classes populated
    public static double CU(double total_classes_populadas, double total_classes)
    {
        // For example, 3 populated classes out of 12 give 0.25.
        return total_classes_populadas / total_classes;
    }
    
    public static void metrics(String URI_input) throws MalformedURLException 
    {
        // ontologies is static and the loop below walks all of it, so a second call processes the
        // earlier URIs again.
        if(URI_input != null)
            ontologies.add(URI_input); //adiciona a URI ao vetor de ontologies
        else
            ontologies.add("http://ontology-repo.example/downloads/Projeto%20OntoMusica/ontomusica.owl");
        
        // Percorre as ontologias informadas pelo usuário
        for (String PHYSICAL_URI : ontologies)
        {
            // The last path segment, such as "ontomusica.owl", names both output files.
            String[] separado = PHYSICAL_URI.split("/");
            // Each ontology starts from empty vectors, so its file and chart hold its own 20 values.
            instance_class.clear();
            root_names.clear();
            leaf_names.clear();
            maxWidth.clear();
            minWidth.clear();
            metrics_values.clear();
            metrics_names.clear();
            try{                
                // Cria os ponteiros para manipular as ontologias
                OWLOntologyManager man = OWLManager.createOWLOntologyManager();
                // A load failure skips this ontology through the OWLOntologyCreationException
                // handler at the end of the loop.
                OWLOntology ont = man.loadOntologyFromPhysicalURI(URI.create(PHYSICAL_URI));
                
                // Cria o ponteiro para a hierarquia da ontologia
                try {
                    // Failures here are only logged, and processing continues. The depth and width
                    // values below then come from whatever SimpleHierarchy already holds.
                    hierarchy = new SimpleHierarchy(man, PHYSICAL_URI);
                    //Calcula as métricas Minimum Depth, Maximum Depth
                    SimpleHierarchy.calculo(man,PHYSICAL_URI);
                    
                } catch (OWLException ex) {
                    Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                } catch (MalformedURLException ex) {
                    Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                }
                
                //Cria o conjunto de classes de uma ontologia
                Set<OWLClass> cjto_classes = ont.getReferencedClasses();
                
                //Cria o conjunto de propriedades de uma ontologia
                Set<OWLDataProperty> cjto_propriedades_dado = ont.getReferencedDataProperties();
                Set<OWLObjectProperty> cjto_propriedades_objeto = ont.getReferencedObjectProperties();
                
                //Cria o conjunto de instâncias de uma ontologia
                Set<OWLIndividual> cjto_instancias = ont.getReferencedIndividuals();
                
                double nro_classe_populada = 0.0;
                
                // Identifica as classes folha e raiz e conta as instâncias
                // de cada uma das classes da ontologia
                
                for (OWLClass classe : cjto_classes) 
                {     
                    Set<OWLDescription> conjuntoSubClasses =  classe.getSubClasses(ont);
                    Set<OWLDescription> conjuntoSuperClasses =  classe.getSuperClasses(ont);
                    
                    //Contabiliza as classes folha (leafs) e raiz (roots)
                    if (!classe.isOWLThing())
                    {
                        // Only subclass and superclass axioms asserted in this ontology count, so
                        // a class with no asserted superclass is a root.
                        if (conjuntoSubClasses.size() == 0)
                        {
                            leaf_names.addElement(classe);                      
                        }
                        
                        if (conjuntoSuperClasses.size() == 0)                        
                            root_names.addElement(classe); 
                    }
                    
                    // Conta as classes populadas e guarda o número de
                    // instâncias de cada classe para determinar o desvio padrão
                    if (classe.getIndividuals(ont).size() != 0)
                        nro_classe_populada++;


                    double instancia_classe = classe.getIndividuals(ont).size(); //instancia
                    instance_class.addElement(instancia_classe);
                } 
                
                for(OWLClass root_i: root_names)
                {
                    int max = 0;
                    // min starts at Integer.MAX_VALUE, so a root with no width entries records max
                    // 0 and min Integer.MAX_VALUE.
                    int min = Integer.MAX_VALUE;
                                            
                    // Levels 0 to maxLevel-1 are computed, and the widths are read back from
                    // SimpleHierarchy.iWidthk.
                    for(int nivel = 0; nivel < SimpleHierarchy.maxLevel; nivel++)
                        SimpleHierarchy.iWidth(man, PHYSICAL_URI,root_i, nivel);
                    
                    for (Integer chave: SimpleHierarchy.iWidthk.keySet())
                    {
                        int largura = SimpleHierarchy.iWidthk.get(chave);
                        if(max < largura)
                            max = largura;
                        if (min > largura)
                            min = largura;
                    }
                    
                    // A copy: SimpleHierarchy clears and refills its map for the next root.
                    iWidthS.put(root_i, new HashMap<Integer, Integer>(SimpleHierarchy.iWidthk));
                    maximos.put(root_i,max);
                    minimos.put(root_i,min);
                    maxWidth.addElement(max);
                    minWidth.addElement(min);
                }
                
                try
                {

                    // Imprime as métricas em um arquivo de texto
                    FileOutputStream output = new FileOutputStream("arquivo_" + separado[separado.length-1].replace(".owl","")+".txt");
                    PrintStream fileOut = new PrintStream (output);
                    
                    // The text file has one value per line and no labels, so the line order here
                    // is the only key. Keep it in step with metrics_values and metrics_names.
                    fileOut.print (iCnt_Raizes(root_names)+"\n");
                    metrics_values.addElement(iCnt_Raizes(root_names));
                    metrics_names.addElement("Número de classes raiz");
                    
                    fileOut.print (iCnt_Folhas(leaf_names)+"\n");
                    metrics_values.addElement(iCnt_Folhas(leaf_names));
                    metrics_names.addElement("Número de classes folha");
                   
                    // One less than the referenced class count. This is the divisor for every
                    // per-class average below, so with one referenced class it is 0 and those
                    // averages become NaN or Infinity rather than throwing.
                    double nro_classes = cjto_classes.size()-1;
                    fileOut.print (nro_classes+"\n");
                    metrics_values.addElement(nro_classes);
                    metrics_names.addElement("Número total de classes");
                    
                    double nro_propriedades_dado = cjto_propriedades_dado.size();
                    fileOut.print (nro_propriedades_dado+" \n"); 
                    metrics_values.addElement(nro_propriedades_dado);
                    metrics_names.addElement("Número de propriedades (atributos)");
                    
                    double nro_propriedades_objeto = cjto_propriedades_objeto.size();
                    fileOut.print (nro_propriedades_objeto+" \n");     
                    metrics_values.addElement(nro_propriedades_objeto); 
                    metrics_names.addElement("Número de propriedades (relações)");
                    
                    double nro_propriedades = nro_propriedades_dado+nro_propriedades_objeto;
                    fileOut.print (nro_propriedades+"\n");   
                    metrics_values.addElement(nro_propriedades); 
                    metrics_names.addElement("Número total de propriedades");
                    
                    double nro_instancias = cjto_instancias.size();
                    fileOut.print (nro_instancias+" \n");              
                    metrics_values.addElement(nro_instancias);
                    metrics_names.addElement("Número total de instâncias");
                    
                    fileOut.print (iMaxDepth()+" \n");
                    metrics_values.addElement(iMaxDepth());
                    metrics_names.addElement("Profundidade máxima");
                    
                    fileOut.print (iAvDepth(leaf_names)+" \n");
                    metrics_values.addElement(iAvDepth(leaf_names));
                    metrics_names.addElement("Profundidade média");
                    
                    // For example, max depth 6 and average depth 3 give 2.0.
                    fileOut.print ((iMaxDepth()/iAvDepth(leaf_names))+" \n");
                    metrics_values.addElement((iMaxDepth()/iAvDepth(leaf_names)));
                    metrics_names.addElement("Média da profundidade máxima pela profundidade média");
                    
                    fileOut.print ((iMaxWidth(maxWidth))+" \n");
                    metrics_values.addElement(iMaxWidth(maxWidth));
                    metrics_names.addElement("Largura máxima");
                    
                    fileOut.print (iAvWidth(root_names)+" \n");
                    metrics_values.addElement(iAvWidth(root_names));
                    metrics_names.addElement("Largura média"); 
                        
                    fileOut.print (iAvDataPropClass(nro_propriedades_dado, nro_classes)+" \n");     
                    metrics_values.addElement(iAvDataPropClass(nro_propriedades_dado, nro_classes)); 
                    metrics_names.addElement("Média do número de propriedades (atributos) pelo número total de classe");
                    
                    fileOut.print (iAvObjetPropClass(nro_propriedades_objeto, nro_classes)+" \n");    
                    metrics_values.addElement(iAvObjetPropClass(nro_propriedades_objeto, nro_classes)); 
                    metrics_names.addElement("Média do número de propriedades (relações) pelo número total de classe");
                    
                    fileOut.print ((iAvPropClass(nro_propriedades, nro_classes)+"\n"));
                    metrics_values.addElement(iAvPropClass(nro_propriedades, nro_classes));
                    metrics_names.addElement("Média do número total de propriedades pelo número total de classe");
                    
                    fileOut.print ((iAvLeafClass(leaf_names, nro_classes)+"\n"));
                    metrics_values.addElement(iAvLeafClass(leaf_names, nro_classes));
                    metrics_names.addElement("Média do número de classes folha pelo número total de classes");
                    
                    fileOut.print ((iAvLeafRoot(leaf_names, root_names)+"\n"));
                    metrics_values.addElement(iAvLeafRoot(leaf_names, root_names));    
                    metrics_names.addElement("Média do número de classes folha pelo número de classes raiz");
                    
                    fileOut.print ((CU(nro_classe_populada, nro_classes)+"\n"));
                    metrics_values.addElement(CU(nro_classe_populada, nro_classes));
                    metrics_names.addElement("Média do número de classes populadas pelo número total de classes");
                    
                    fileOut.print (iAvInstClass(nro_classes, nro_instancias)+" \n");
                    metrics_values.addElement(iAvInstClass(nro_classes, nro_instancias));
                    metrics_names.addElement("Média do número de instâncias pelo número total de classe"); 
                    
                    fileOut.print (CID(instance_class, nro_classes, nro_instancias)+" \n");
                    metrics_values.addElement(CID(instance_class, nro_classes, nro_instancias));
                    metrics_names.addElement("Desvio padrão do número de instâncias pelo número total de classe"); 
                    
                    System.out.println(metrics_values);
                    System.out.println(metrics_names);
                    
                    String ontology_name = separado[separado.length-1].replace(".owl","");
                    Chart Grafico = new Chart();
                    // The chart receives this ontology's vectors, which hold exactly Chart's 20
                    // entries. Chart handles its own errors, so fileOut is still closed
                    // afterwards.
                    Grafico.imprimeGraficos(metrics_values,metrics_names,ontology_name);
                    
                    fileOut.close();
                } 
                catch (FileNotFoundException ex) 
                {            
                    // If the text file cannot be created, no metrics or chart are produced for
                    // this ontology, but the width and class vectors filled above remain until
                    // the next ontology.
                    Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                }
            } 
            catch(OWLOntologyCreationException e) 
            {
                System.out.println("Ontologia não pode ser carregada: " + e.getMessage());
            }
        }
    }
}
