/*
 * Fetches greetings from a fixed web address, turning each group of four lines into a Greeting,
 * and main prints them. Any exception makes getGruss return null, and main then prints nothing.
 */
package dorlevan.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

import dorlevan.greetings.Greeting;

public class gruss 
{
	public static void main (String [] args) 
	{
		Greeting[] g=gruss.getGruss();
		if (g==null)
			return;
		for (int i=0;i<g.length;i++)
            g[i].print();
	}
	public static Greeting[] getGruss()
	{
		String str = "http://greetings.example/themesh/webgruss.php";
		// gr is static and is cleared on each call, so results never carry over between calls.
		gr.clear();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(str).openStream( ))))
        {
            int i=0;
            String s;
            String[] arr= new String[4];
            // every four lines form one greeting: name, message, date, time
            while ((s = in.readLine()) != null)
            {
            	// arr is reused for every group. Ten lines give two greetings, and the last two
            	// lines are dropped.
            	arr[i%4]=s;
            	i++;
                if ((i%4)==0)
                {
                    gr.add(new Greeting(arr[1],arr[0],arr[2],arr[3]));
                }
            }
            Greeting[] ret=new Greeting[gr.size()];
            gr.copyInto(ret);
            return ret;
        } catch (Exception e) {return null;}
	}
	private static Vector<Greeting> gr=new Vector<Greeting>(); 
}
