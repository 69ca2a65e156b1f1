/*
 * Walks an ontology's class hierarchy from a start class and writes each satisfiable class to a
 * text file, indented by its depth. Along the way it gathers depth statistics in static fields.
 * calculo loads an ontology, builds an instance with a told-hierarchy reasoner and starts
 * printHierarchy at owl:Thing. iWidth does the same for iWidthHierarchy, which counts the classes
 * found at one chosen depth below a given root into iWidthk. Each instance entry method loads the
 * ontology into the reasoner, opens p, recurses, then clears the reasoner and closes p, so the
 * recursive methods rely on p and ontology being set first. The static lists and sums are shared
 * by all instances and calls.
 */
package fenronex;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

import org.semanticweb.owl.inference.OWLClassReasoner;
import org.semanticweb.owl.model.OWLAnnotation;
import org.semanticweb.owl.model.OWLClass;
import org.semanticweb.owl.model.OWLException;
import org.semanticweb.owl.model.OWLOntology;
import org.semanticweb.owl.model.OWLOntologyManager;
import org.semanticweb.owl.util.ToldClassHierarchyReasoner;
import org.semanticweb.owl.vocab.OWLRDFVocabulary;

import uk.ac.manchester.cs.owl.inference.dig11.DIGReasoner;

public class SimpleHierarchy
{
  /**
   * maxLevel holds the deepest level printed so far; minLevel starts at 0, and the levels passed
   * in start at 0 and only grow by 1, so it stays 0.
   */
  static int maxLevel = 0; // max level
  static int minLevel = 0; // min level
  static int profundidade_raizes = 0; // profundidade das raizes
  static int profundidade_folhas = 0; // profundidade das folhas
  static int profundidade = 0; // profundidade de 1 classe
  static int count_depth_roots = 0; // contador da profundidade_raizes
  static int count_depth_leaves = 0; // contador da profundidade_folhas
  static int count_depth = 0; // contador da profundidade
  static int somatorio_profundidade_raizes = 0; // somatório da profundidade de todas as raizes
  static int somatorio_profundidade_folhas = 0; // somatório da profundidade de todas as folhas
  static int somatorio_profundidade = 0; // somatório da profundidade de todas as classes
  static int somatorio = 0;

  /**
   * Paired lists: the level at index n belongs to the class at the same index of the next list,
   * and the same holds for leaves and roots; they are only appended to.
   */
  public static Vector<Integer> level_class_values = new Vector<Integer>();
  public static Vector<OWLClass> class_names = new Vector<OWLClass>();
  public static Vector<Integer> level_leaf_values = new Vector<Integer>();
  public static Vector<OWLClass> leaf_names = new Vector<OWLClass>();
  public static Vector<Integer> level_root_values = new Vector<Integer>();
  public static Vector<OWLClass> root_names = new Vector<OWLClass>();
  
  /**
   * Maps a depth to the number of satisfiable classes reached at that depth under the current
   * root.
   */
  public static HashMap<Integer, Integer> iWidthk = new HashMap<Integer, Integer>();
 
  
  private static int INDENT = 4;
  private static String name_ontology;
  private OWLOntology ontology;
  private OWLClassReasoner reasoner;
  /**
   * Root of the last iWidth call, compared by reference to decide whether iWidthk is cleared.
   */
  private static OWLClass lastRoot;
  /**
   * Stream for the current output file, reopened by each entry method and used by the recursive
   * ones.
   */
  FileOutputStream output;
  PrintStream p;
  
  
  /**
   * A non-null URL selects a DIG reasoner at that address and also becomes name_ontology, whose
   * last "/" segment names the output files; null selects a reasoner that uses only the told
   * subclass axioms, and name_ontology keeps its previous value.
   */
  public SimpleHierarchy(OWLOntologyManager manager, String reasonerURL) throws OWLException, MalformedURLException {
      if (reasonerURL != null) {
          reasoner = new DIGReasoner(manager);
          URL rURL = new URL(reasonerURL);
          name_ontology = reasonerURL;
          ((DIGReasoner)reasoner).getReasoner().setReasonerURL(rURL);
      }
      else {
          reasoner = new ToldClassHierarchyReasoner(manager);
      }
  }

  // for printing a complete hierarchy
  public void printHierarchy(OWLOntology ontology, OWLClass clazz) throws OWLException {
	  try{ 
		  String[] separado;
		  // For name_ontology "dir/animals.owl" the last segment gives the file
		  // "hierarquia_animals.owl.txt", created in the working directory and overwritten on each
		  // run.
		  separado = name_ontology.split("/");
		  output = new FileOutputStream("hierarquia_" + separado[separado.length-1] + ".txt");
		  p= new PrintStream(output);
		  
	      // The reasoner must hold the ontology before the recursion asks it about satisfiability
	      // and subclasses; any exception is printed, and the stream is still closed below.
	      reasoner.loadOntologies(Collections.singleton(ontology)); 
	      this.ontology = ontology;
		  printHierarchy(clazz, 0);
		  reasoner.clearOntologies();
		  }catch (Exception e) { e.printStackTrace();
	          }
	          if (p != null) {
	              p.close();
	          }
  }
  
  public void printHierarchy(OWLClass clazz, int level) throws OWLException {
	  // These totals grow on every visit, before the satisfiability check, so unsatisfiable
	  // classes add their level too. They are never reset and build up across calls.
	  count_depth_roots = count_depth_roots + level;
	  count_depth_leaves = count_depth_leaves + level;
	  count_depth = count_depth + level;
      
	  // Unsatisfiable classes are neither printed nor descended into, so their subclasses are
	  // reached only through other parents.
	  if (reasoner.isSatisfiable(clazz)) {
          // Indents by four spaces per level; for example, level 2 gives 8 spaces.
          for (int i = 0; i < (level*INDENT); i++) {
              p.print(" ");
          }
          p.println(clazz);
          
          if (maxLevel < level){
        	  maxLevel = level;
          }
          if (minLevel > level){
        	  minLevel = level;
          }

          // owl:Thing is printed but left out of the leaf, root and class statistics.
          if (!clazz.isOWLThing()) {
        	  // A leaf here is a class with no subclass axioms asserted in the ontology, whatever
        	  // the reasoner infers.
        	  if(clazz.getSubClasses(ontology).size() == 0) {//folhas
	            	level_leaf_values.addElement(level);
	            	leaf_names.addElement(clazz);
	             	// The loop ends on the last element, which is the level just appended, so the
	             	// sum grows by this class's own level.
	             	for (int n = 0; n < level_leaf_values.size(); n++){
	    				profundidade_folhas = level_leaf_values.elementAt(n).intValue();
	    			}
	             	somatorio_profundidade_folhas += profundidade_folhas;
        	  }	
            // A root is a class with no asserted superclass in the ontology; such a class found at
            // level 1 adds 1 to the root sum.
            if(clazz.getSuperClasses(ontology).size() == 0) {//raizes
            	level_root_values.addElement(level);
            	root_names.addElement(clazz);
             	for (int n = 0; n < level_root_values.size(); n++){
    				profundidade_raizes = level_root_values.elementAt(n).intValue();
    			}
             	somatorio_profundidade_raizes += profundidade_raizes;
            }              
          level_class_values.addElement(level);
          class_names.addElement(clazz);
           	for (int n = 0; n < level_class_values.size(); n++){
				profundidade = level_class_values.elementAt(n).intValue();
			}
           	somatorio_profundidade += profundidade;
          }
          // Each inner set groups equivalent classes, and a class may appear in its own subclass
          // set; the equals check skips it so the method does not recurse into itself.
          Set<Set<OWLClass>> children = reasoner.getSubClasses(clazz);
          for (Set<OWLClass> setOfClasses : children) {

              for (OWLClass child : setOfClasses) {
                  if (!child.equals(clazz)) {
                      // A class with several parents is visited, printed and counted once per path
                      // that reaches it.
                      printHierarchy(child, level + 1);
                  }
              }
          }
      }
  }  

  
 // i-width HK, HL
 public static void iWidth (OWLOntologyManager manager, String PHYSICAL_URI, OWLClass rootClass_i, int depth){
	 
	 try { 
	         String reasonerURL = null;
	         
	         // Calling again with the same root object keeps the counts for other depths, while a
	         // different root starts from an empty map.
	         if (rootClass_i != lastRoot ){
		         iWidthk.clear();
		         lastRoot = rootClass_i;
	         	}

			URI physicalURI = URI.create(PHYSICAL_URI);
		    OWLOntology ontology = manager.loadOntologyFromPhysicalURI(physicalURI);
		    // With reasonerURL null, the instance uses the told-hierarchy reasoner.
		    SimpleHierarchy simpleHierarchy = new SimpleHierarchy(manager, reasonerURL);
			simpleHierarchy.iWidthHierarchy(ontology, rootClass_i, depth);	
	         }catch (Exception e) { e.printStackTrace();}
 }
	 
 public void iWidthHierarchy(OWLOntology ontology, OWLClass clazz, int nivel) throws OWLException {
	  
	  try{ 
		  String[] separado, root, nome_root;
		  separado = name_ontology.split("/");
		  // The root URI's text after the last "/" and then after the last "#" names the file; for
		  // example, "onto#Mammal" gives "Mammal".
		  root = clazz.getURI().toASCIIString().split("/");
		  nome_root = root[root.length-1].split("#");
		  
		  output = new FileOutputStream("hierarquia_root_" + nome_root[nome_root.length-1] + "_" + separado[separado.length-1] + ".txt");
		  p= new PrintStream(output);
		  
	      reasoner.loadOntologies(Collections.singleton(ontology)); 
	      this.ontology = ontology;
	      // Seeding the chosen depth with 0 lets the recursion increment it without a null check;
	      // if that depth is never reached, its count stays 0.
	      iWidthk.put(nivel, 0);
		  iWidthHierarchy(clazz, 0, nivel);
	      
	      reasoner.clearOntologies();
		  }catch (Exception e) { e.printStackTrace();
	          }
	          if (p != null) {
	              p.close();
	          }
}

	 
 /**
  * level counts from 0 at the root and nivel is the target depth. Only classes at exactly that
  * depth are checked, printed and counted. Above it, the walk passes through without a
  * satisfiability check. Every visited node still adds its level to the three counters, as in
  * printHierarchy.
  */
 public void iWidthHierarchy(OWLClass clazz, int level, int nivel) throws OWLException {
	  count_depth_roots = count_depth_roots + level;
	  count_depth_leaves = count_depth_leaves + level;
	  count_depth = count_depth + level;
      int siblings = 0;
      
      if (level == nivel){
		if (reasoner.isSatisfiable(clazz)) {
	          for (int i = 0; i < (level*INDENT); i++) {
	              p.print(" ");
	          }
	          // For example, with nivel 2 and a root whose satisfiable grandchildren A and B are
	          // each reached once, iWidthk maps 2 to 2.
	          iWidthk.put(nivel,iWidthk.get(nivel)+1);
	          
	          p.println(clazz);
	          
	          if (maxLevel < level){
	        	  maxLevel = level;
	          }
	          if (minLevel > level){
	        	  minLevel = level;
	          }
	
	          if (!clazz.isOWLThing()) {
	        	  if(clazz.getSubClasses(ontology).size() == 0) {//folhas
		            	level_leaf_values.addElement(level);
		            	leaf_names.addElement(clazz);
		             	for (int n = 0; n < level_leaf_values.size(); n++){
		    				profundidade_folhas = level_leaf_values.elementAt(n).intValue();
		    			}
		             	somatorio_profundidade_folhas += profundidade_folhas;
	        	  }	
	            if(clazz.getSuperClasses(ontology).size() == 0) {//raizes
            	level_root_values.addElement(level);
            	root_names.addElement(clazz);
             	for (int n = 0; n < level_root_values.size(); n++){
    				profundidade_raizes = level_root_values.elementAt(n).intValue();
    			}
             	somatorio_profundidade_raizes += profundidade_raizes;
	            }              
	          level_class_values.addElement(level);
	          class_names.addElement(clazz);
	           	for (int n = 0; n < level_class_values.size(); n++){
					profundidade = level_class_values.elementAt(n).intValue();
				}
	           	somatorio_profundidade += profundidade;
	          }
	          // Children of a class at the target depth are one level deeper, so they fall to the
	          // else branch, and nothing below is printed or counted into iWidthk.
	          Set<Set<OWLClass>> children = reasoner.getSubClasses(clazz);
	          for (Set<OWLClass> setOfClasses : children) {
	
	              for (OWLClass child : setOfClasses) {
	                  if (!child.equals(clazz)) {
	                      iWidthHierarchy(child, level + 1, nivel);
	                  }
	              }
	          }
	      }
      	}
      else{
	          Set<Set<OWLClass>> children = reasoner.getSubClasses(clazz);
	          for (Set<OWLClass> setOfClasses : children) {
	
	              for (OWLClass child : setOfClasses) {
	                  if (!child.equals(clazz)) {
	                      iWidthHierarchy(child, level + 1, nivel);
	                  }
	              }
	          }
      	}
  }     
 
  /**
   * Runs every annotation through a LabelExtractor visitor and returns its result as text, or the
   * class URI when the extractor found nothing.
   */
  private String labelFor(OWLClass clazz) {
      LabelExtractor le = new LabelExtractor();
      Set<OWLAnnotation> annotations = clazz.getAnnotations(ontology);
      for (OWLAnnotation anno : annotations) {
          anno.accept(le);
      }
      if (le.getResult() != null) {
          return le.getResult().toString();
      }
      else {
          return clazz.getURI().toString();
      }
  }

  public static void calculo (OWLOntologyManager manager, String PHYSICAL_URI){
	  
 	  try { 
	         // classURI stays null, so the walk always starts at owl:Thing.
	         URI classURI = null;
	 		String reasonerURL = null;
	 		  
		    URI physicalURI = URI.create(PHYSICAL_URI);

		    OWLOntology ontology = manager.loadOntologyFromPhysicalURI(physicalURI);
	     		
		    SimpleHierarchy simpleHierarchy = new SimpleHierarchy(manager, reasonerURL);

		    if (classURI == null) {
		              classURI = OWLRDFVocabulary.OWL_THING.getURI();
		    }
		    OWLClass clazz = manager.getOWLDataFactory().getOWLClass(classURI);
		    // Depth is counted afresh for each ontology.
		    maxLevel = 0;
		    somatorio_profundidade_folhas = 0;
		    // printHierarchy reuses name_ontology to name the output file.
		    simpleHierarchy.printHierarchy(ontology, clazz);
		    
		    // Keeps the leaf-depth sum of this traversal.
		    somatorio = somatorio_profundidade_folhas;
	         }
	          catch (Exception e) { e.printStackTrace();
	       }
}
}
