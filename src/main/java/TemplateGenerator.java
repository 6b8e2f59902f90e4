/*
 * Collects every file in the working directory whose name ends in "html" into one JavaScript file
 * that defines an object, TemplateHolder, mapping each file's base name to an Ext.XTemplate built
 * from the file's lines as single-quoted strings, then writes it to TemplateHolder.js in the same
 * directory.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class TemplateGenerator 
{
    public static void main( String[] args ) throws IOException
    {
    	File basePath=new File(System.getProperty("user.dir"));
    	StringBuilder sb=new StringBuilder("var TemplateHolder={\n");
    	
    	
    	for(File f:basePath.listFiles())
    	{
    		if(f.getName().endsWith("html"))
    		{
	    		InputStream in=new FileInputStream(f);
	    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
	            String strLine = null;
	            String lineEnd="',\n";
	            StringBuilder sb2=new StringBuilder();
	    		// The extension is dropped, so "grid.html" becomes the property key grid.
	    		String baseName = FilenameUtils.getBaseName(f.getName());
	    		sb2.append(baseName);
	    		sb2.append(":new Ext.XTemplate(\n");
	    		String quote="'";
	    		while ((strLine = br.readLine()) != null)  
	            {
	    			sb2.append(quote);
	              // Backslashes are doubled before quotes are escaped, so the backslash added for
	              // a quote is not doubled again: it's becomes it\'s.
	              sb2.append(strLine.replace("\\", "\\\\").replace("'", "\\'"));
	              sb2.append(lineEnd);
	              
	              System.out.println(strLine);  
	            }
	    		
	    		br.close();
	    		in.close();
	    		
	    		// drop the trailing ",\n" after the last line but keep its closing quote
	    		sb.append(sb2.substring(0,sb2.length()-lineEnd.length()+1));
	    		sb.append("\n),\n");
    		}
    	}
    	// Each entry ends with "),\n"; cutting two characters drops the comma after the last entry
    	// before the object is closed.
    	String temp=sb.substring(0,sb.length()-2)+"\n};";
    	
    	System.out.println("********************");
    	System.out.println(temp);
    	File file=new File(System.getProperty("user.dir")+"/TemplateHolder.js");
    	FileUtils.writeStringToFile(file,temp);
    	
    }
    
    
}
