/*
 * Reflection helpers that find a JavaBean property by a case-insensitive prefix of its name, then
 * read its value, its type, its setter or a companion JxInfo getter. Each method scans the
 * property descriptors and stops at the first getter or setter whose name, after the three-letter
 * get or set, starts with the requested name. A short name can therefore match a longer property
 * first. Getters ending in _info are handled only by getJxInfoForDisplay; the other lookups
 * exclude them. The name "address" also matches getIPAddress in the value and JxInfo lookups.
 */
import com.ibm.ecf.jx.JxInfo;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class GenUtils {
	static final String COPYRIGHT = "(C)Copyright Sample Software 1998";
	
    /**
     * Returns the first matching property's value, or null when nothing matches. For example,
     * "port" matches getPortNumber.
     */
    public static Object getBeanValue(Object obj, String name) throws Exception
    {
	    Object result = null;
    
	    BeanInfo binfo = Introspector.getBeanInfo(obj.getClass());
    
	    PropertyDescriptor[] pd = binfo.getPropertyDescriptors();
	    for ( int j=0; j < pd.length; j++ )
	    {
		    Method reader = pd[j].getReadMethod();
		    Method writer = pd[j].getWriteMethod();
		    String getStr = "get";

		    if ( reader != null && !reader.getName().endsWith("_info")
			    && reader.getName().startsWith(getStr)) 
		    {
            
			    // Drops "get" and compares lower-cased, so "desc" matches getDescription.
			    if ( reader.getName().substring(3).toLowerCase().startsWith(name.toLowerCase())
				 || (reader.getName().startsWith("getIPAddress") 
				    && name.startsWith("address")) )
			    {
				result = reader.invoke(obj);
				    // replace a null value with a default and store it back
				    if (result == null)
				    {
					// Only Boolean, String, Long and Integer get defaults. Any other null stays
					// null and is not written back.
					if ( reader.getReturnType() == Boolean.class)
					    result = Boolean.FALSE;
					else if ( reader.getReturnType() == String.class)
					    result = "";
					else if ( reader.getReturnType() == Long.class)
					    result = new Long(0);
					else if ( reader.getReturnType() == Integer.class)
					    result = new Integer(0);

					// Writing the default through the setter leaves the object holding it
					// afterwards.
					if ( result != null && writer != null )
						writer.invoke(obj, new Object[]{result});
				    }
				    break;
			    }
		    }
            
	    } 
	    return result;
    }

   /**
    * Uses the descriptors the caller supplies. For getPort_info, the compared name is "Port", the
    * text between "get" and "_info". Exceptions from the call are swallowed and leave null.
    */
   public static JxInfo getJxInfoForDisplay(Object obj,PropertyDescriptor[] pd,String name) 
    throws Exception
    {
        String cname = "";
        JxInfo result = null;
    
        for ( int j=0; j < pd.length; j++ )
        {
            Method reader = pd[j].getReadMethod();
            String infoStr = "_info";

            if ( reader != null && reader.getName().endsWith(infoStr) )
            {
                int ext=reader.getName().indexOf(infoStr);
                cname = reader.getName().substring(3,ext);
                
                if ( cname.toLowerCase().startsWith(name.toLowerCase())
                    || (reader.getName().startsWith("getIPAddress")
                    && name.startsWith("address")) )
                {
					try {
						result = (JxInfo)reader.invoke(obj);
					} catch (Exception ex) {
					}
                    break;
                }
            }
        } 
        return result;
    }

	/**
	 * Returns the declared type of the first matching getter, or null.
	 */
	public static Class getReturnType(Object obj, String name) throws Exception
    {
	    BeanInfo binfo = Introspector.getBeanInfo(obj.getClass());
    
	    PropertyDescriptor[] pd = binfo.getPropertyDescriptors();
	    for ( int j=0; j < pd.length; j++ )
	    {
		    Method reader = pd[j].getReadMethod();
		    String getStr = "get";

		    if (reader != null && !reader.getName().endsWith("_info")
			    && reader.getName().startsWith(getStr))
		    {
            
			if ( reader.getName().substring(3).toLowerCase().startsWith(name.toLowerCase()) )
			    return reader.getReturnType();
		    }
            
	    } 
	    return null;
    }

	/**
	 * Returns the first setter whose name after "set" starts with the name, so "name" matches
	 * setNameValue. Returns null if none matches.
	 */
	public static Method getSetter(Object obj, String name) throws Exception
    {
	    BeanInfo binfo = Introspector.getBeanInfo(obj.getClass());
    
	    PropertyDescriptor[] pd = binfo.getPropertyDescriptors();
	    for ( int j=0; j < pd.length; j++ )
	    {
		    Method writer = pd[j].getWriteMethod();
		    String setStr = "set";

		    if ( writer != null && !writer.getName().endsWith("_info")
			    && writer.getName().startsWith(setStr)) 
		    {
            
			    if ( writer.getName().substring(3).toLowerCase().startsWith(name.toLowerCase()) )
				    return writer;
		    }
            
	    }
	    return null;
    }
}
