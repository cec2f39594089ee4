/*
 * Loads a text file of named sections from the classpath and turns it into meshes. Each header
 * line starts a section, and the numeric lines after it are split into coordinate tokens. At the
 * next header or at the last line, those tokens go to SurfaceFactory.createTriangleReverse as one
 * surface in a child mesh named after the header. All child meshes go into the static mesh m,
 * which the constructor attaches as this resource's only child before load fills it. m, color, raw
 * and the scaling settings are static, so every instance shares them and the latest constructor or
 * setter call decides what the next load reads, colours and scales.
 */
package glacier.models.geom.meshes;

import glacier.models.geom.GLColor;
import glacier.models.geom.Vertex;
import glacier.models.geom.surfaces.SurfaceFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**  
 * Ladet Daten aus einer Objekt-Datei im entsprechenden Raw-Datentyp.
 * RAWS müssen im Verzeichniss: glacier/models/resource/raw/"x.raw" liegen.
 * Siehe auch {@link glacier.models.resource}
 *  
 **/

public class Resource extends Mesh {
    
    static Mesh m;
    static GLColor color;
    
	static String raw;
    static boolean verkleinern;
    static float verkleinerungsfactor;
  
    static final String RAWLAGER = "src/glacier/models/resource/raw/";

	/**
	 * Resets the shared settings to scaling on with factor 0.1 and a default colour, and creates a
	 * new shared m that this instance attaches.
	 */
	public Resource(String raw){
		this.raw = raw;
		this.verkleinern = true;
		this.verkleinerungsfactor = 0.1f;
		this.m = new Mesh();
		this.color = new GLColor(110,110,150);
		this.name = raw;
		this.add(m);
	}
    
	public static void setVerkleinern(boolean b){
		Resource.verkleinern = b;
	}
	
	public static void scalieren(float f){
    	verkleinerungsfactor = f;
    	verkleinern = true;
    }
	
	public static void setColor(int r, int g, int b){
		color = new GLColor(r,g,b);
	}
    
    /**
     * Loads the file named by the shared raw field, i.e. the one given to the most recent
     * constructor.
     */
    public void load(){
    	load(raw);
    }
    

    
	/**
	 * Builds an absolute classpath path, e.g. package "glacier.models.resource.raw" and file
	 * "smart.raw" give "/glacier/models/resource/raw/smart.raw"; the stream is null when no such
	 * resource exists.
	 */
	private InputStream getResourceStream( String pkgname, String fname )
		{
		//getResource geht mit Dateien im Jar oder im Classpath.
		String resname = "/"+pkgname.replace( '.', '/' )+"/" + fname;
		Class clazz = getClass();
		InputStream is = clazz.getResourceAsStream( resname );
		System.out.println(resname);
		return is;
		}


   
    
    public static void main(String[] args){
    	Resource r = new Resource("smart.raw");
    	r.load();
    	System.out.println("fertig");
    	
    	
    }
    
    /**
     * Any exception (missing resource, bad number, malformed line) is printed and ends the load,
     * keeping sections already added to m.
     */
    private void load(String raw){
    	Mesh temp = new Mesh();
        
        try {
            InputStream in = getResourceStream("glacier.models.resource.raw",raw);
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bff = new BufferedReader(reader);
            
            Vector v = new Vector(1);
            String s;
           
            // Reads every line first, so the parse below can tell when it has reached the last
            // line.
            do{
	            s = bff.readLine();
	            if(s!=null){
	            	v.addElement(s);
	            }
            }
            while(s!=null);
            bff.close();
            
            
            Vector punkte = null;
            String[] zeile = new String[v.size()];
            boolean einmal = true;
            
            for(int i = 0; i < v.size();i++){
                zeile[i] =(String) v.get(i);
                char[] c = zeile[i].toCharArray();
                int first = 0;
                int end = 0;
                // A line is data when it is empty or starts with a digit, '.', '-' or a space; the
                // file must begin with a header line, because punkte is only created in the header
                // branch.
                if(c.length==0||isZahl(c[0])||isLeerzeichen(c[0])){
                    //Zeile an den Leerzeichen in einzelne Zahlen zerlegen.
                    
                    for(int j = 0; j < zeile[i].length();j++){
                        // Splits on spaces; empty tokens, from leading, trailing or repeated
                        // spaces, are skipped.
                        if(isLeerzeichen(c[j])){
                            end = j; 
                            String f = zeile[i].substring(first,end);
                            if(f.length()>0) punkte.addElement(f);
                            first = j+1;
                        }
                        // At the last character the rest of the line becomes the final token, e.g.
                        // "1 2 3" yields "1", "2" and "3".
                        if(j==zeile[i].length()-1){
                        	end = j+1;
                        	 String f = zeile[i].substring(first,end);
                        	 if(f.length()>0) punkte.addElement(f);
                        	 first = 0;
                        }
                    }
                }else{
                    //Neuer Abschnitt: bisherige Punkte als Teilmesh abschliessen
                    if(punkte!=null){
                    	// A new header closes the previous section: its tokens become a surface in
                    	// temp, temp goes into m, and a fresh mesh takes the new header's name.
                    	temp.add(SurfaceFactory.createTriangleReverse(Resource.makeVertex(punkte),true,color));
                    	m.add(temp);
                        temp = new Mesh();
                    }
                    temp.name = zeile[i];
                    
                    punkte = new Vector(1);
                }
                // The last line closes whatever section is open, since no later header will.
                if(i == v.size()-1){
            		temp.add(SurfaceFactory.createTriangleReverse(Resource.makeVertex(punkte),true,color));
            		m.add(temp);
            	}
            }
           
        } catch (Exception e) {
        	System.out.println(e.toString());
        	e.printStackTrace();
        }
        
    }
    
    
   	/**
   	 * Takes tokens in groups of three per vertex and ignores a trailing incomplete group; with
   	 * scaling on and factor 0.1, tokens "10", "20" and "30" give vertex (1, 2, 3).
   	 */
   	private static Vertex[] makeVertex(Vector v){
    	int laenge = v.size();
    	Vertex[] vertex = new Vertex[laenge/3];
    	int j = 0;
    	for(int i = 0; i < laenge/3;i++){
    		float a = string2Float((String)v.get(j));
    		float b = string2Float((String)v.get(j+1));
    		float c = string2Float((String)v.get(j+2));
    		float faktor;
    		if(verkleinern)
    		faktor = verkleinerungsfactor;
    		else faktor = 1;
    		vertex[i] = new Vertex(a*faktor,b*faktor,c*faktor);
    		j += 3;
    	}
    	return vertex;
    }
    
    private static float string2Float(String s){
    	return Float.parseFloat(s);
    }
    

    //Bedingungen um die Zahlen- und Leerzeichen der Zeile zu erhalten
    private static boolean isLeerzeichen(char c){
        if(c==' '){
            return true;
        }else return false;
    }
    
    /**
     * Accepts digits, '.' and '-', so "-1.5 2 3" is data and "wall" is a header.
     */
    private static boolean isZahl(char c){
        switch(c){
        case '0':
            return true;
        case '1':
            return true;
        case '2':
            return true;
        case '3':
            return true;
        case '4':
            return true;
        case '5':
            return true;
        case '6':
            return true;
        case '7':
            return true;
        case '8':
            return true;
        case '9': 
            return true;
        case '.': 
            return true;
        case '-':
            return true;
        default:
            return false;
        }
    }
}
