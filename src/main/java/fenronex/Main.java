/*
 * Runs the metrics over the ontology URI given as the single argument, or over a built-in default
 * URI when the argument count differs.
 */
package fenronex;

import java.net.MalformedURLException;

public class Main 
{
    public static void main(String[] args) throws MalformedURLException 
    {  
       if (args.length == 1)  
           Metrics.metrics(args[0]);  
       else 
       {
           System.out.println("Digite: java -jar MetricsOWL.jar <URI> \n executando sobre a ontologia padrao");
           Metrics.metrics(null);   
       }
    }
    
}
