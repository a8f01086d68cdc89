/*
 * Pairs a label and value for display with the entry, bean and setter needed to write an edited
 * value back. The list-based constructors take the label from resource bundles, build the bean
 * from the entry and look up the property setter. save then calls that setter and puts the bean's
 * followLink() result into the entry list. getValobj formats dates or masks values for display,
 * and compareTo orders objects by sortBy.
 */
import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.jx.JxChecker;
import com.ibm.ecf.jx.JxInfo;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.ResourceBundle;

public class COMPOSITEOB implements Serializable, Comparable
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	public String resname =""; //resource name like Manufactures
	public Object valobj;		//value drawn from entry
	public JxInfo jxinfo;
	public Class rettype;		//return type like string, int etc.
	public Class dtype;			//display type like String, Checkbox
	public Object entryobj;
	public Object beanobj;
	public Method setter;
	public boolean ischanged;
	public String value;
	public Class eclass;
	public EntryList el = null;
	public String sortBy;
	public boolean readonly;
	
	public COMPOSITEOB(String resname,Object valobj, JxInfo jxinfo, Class rettype,
	 Class dtype,Object entryobj,Object beanobj,Method setter,boolean ischanged, 
	 String value)
	{
		this.resname=resname;
		this.valobj=valobj;
		this.jxinfo=jxinfo;
		this.rettype=rettype;
		this.dtype=dtype;
		this.entryobj=entryobj;
		this.beanobj=beanobj;
		this.setter=setter;
		this.ischanged=ischanged;
		// A blank value falls back to valobj's text, so value "  " with valobj 42 gives value
		// "42".
		if (value==null) value="";
		if (value.trim().equals("") && this.valobj != null)
			this.value=this.valobj.toString();
		else this.value=value;
		sortBy = resname;
		readonly = false;
	}

	public COMPOSITEOB(String resname,Object valobj, JxInfo jxinfo, Class rettype,
	 Class dtype,Object entryobj,Object beanobj,Method setter,boolean ischanged)
	{
		this(resname,valobj,jxinfo,rettype,dtype,entryobj,beanobj,setter,ischanged,
		(String)null);
		if(this.entryobj != null) eclass = this.entryobj.getClass();		
	}
	
	public COMPOSITEOB(String resname,Object valobj, JxInfo jxinfo, String value, Class rettype,
	 Class dtype, Class eclass, Object beanobj, Method setter, boolean ischanged)
	{
		this(resname,valobj,jxinfo,rettype,dtype,null,beanobj,setter,ischanged,value);
		// the entry object is a fresh instance of the entry class
		try
		{
			entryobj = eclass.newInstance();
		}
		catch(Exception e)
		{}
		this.eclass = eclass;
	}
	
	public COMPOSITEOB(String resname, JxInfo jxinfo, String value, Object valobj, Class dtype)
	{
		this(resname,valobj,jxinfo,null,dtype,null,null,null,false,value);
	}
	
	/**
	 * This constructor leaves valobj, value and the setter unset; sortBy must be non-null because
	 * toString() is called on it.
	 */
	public COMPOSITEOB(String resname, Class eclass, Object sortBy)
	{
		this.resname = resname;
		this.eclass = eclass;
		this.sortBy = sortBy.toString();
		readonly = false;
	}
	
	public COMPOSITEOB(String resname, Object anOBject)
	{
		this.resname = resname;
		this.valobj = anOBject;
		sortBy = this.resname;
		readonly = false;
	}
	
	public COMPOSITEOB(EntryList el,Object entryobj, String propname, Class dtype) 
	{
		this(el, entryobj, propname, "", dtype);
    }
	
	public COMPOSITEOB(EntryList el,Object entryobj, String propname, String heading, Class dtype) 
	{
		ResourceBundle rb=ESUtils.getResourceBundle(entryobj);
		// An empty heading is replaced by the bundle's ".bean" name, so the label reads "<bean
		// name> -> <property name>".
		if (heading.trim().equals("")) heading = ESUtils.getResourceName(rb, ".bean"); 
		String fromproperty;
       	// If any step fails, the fields not yet assigned keep their defaults, such as resname ""
       	// and a null setter.
       	try
       	{
		    	fromproperty = ESUtils.getResourceName(rb, propname);
        	    resname= heading + " -> " + fromproperty;
		this.el=el;
		this.entryobj=entryobj;
		beanobj = EntryBeans.createBean((Entry)entryobj); 
		setter = GenUtils.getSetter(beanobj, propname);
		this.eclass = dtype;
		readonly = false;
		}
		catch(Exception e)
		{}
    }
	
	public boolean save(Object newval)
	{
		boolean retval = true;
		try
		{
		 	  setter.invoke(beanobj, newval);
			  Entry tobesaved = (Entry) entryobj.getClass().newInstance(); 
			  // The bean's followLink() result replaces the element at the index that indexOf
			  // reports for a fresh instance of the entry's class. Any failure, including a
			  // missing setter or list, returns false.
			  el.set(el.indexOf(tobesaved),((AbstractBean)beanobj).followLink()); 
			  return retval;
		}
		catch(Exception e)
		{
			retval = false;
		}
		return retval;	 		
	}
	
	public Object getValobj()
	{
		// Formatting replaces valobj itself, so after the first call with a JxInfo field of 0 or
		// more, valobj holds the formatted result rather than the Date.
		if(valobj instanceof java.util.Date)
		{ 
			 int field = jxinfo == null ? -1 : jxinfo.getField(); 
       	     if(field >= 0)
        	 {	
       		   // Field 4 is passed to JxChecker as 9; other non-negative fields go through as they
       		   // are.
       		   if(field==4) field=9;
			   valobj = new JxChecker(field).format(valobj); 
        	 }
		}
		else if(jxinfo !=null && jxinfo.getField()==0) return "********";

        return valobj;
	}
	
	public String toString()
	{
		return resname;
	}
	
	public int compareTo(Object anObject)
	{
		COMPOSITEOB composite = (COMPOSITEOB) anObject;
		return this.sortBy.compareTo(composite.sortBy);
	}
}
