import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.komo.entry.Entry;

import java.util.Hashtable;

/**
   * This class will take care of displaying the items to user in the ascii screen 
   *
   */
public class SAUtils1 {
	
	static final String COPYRIGHT = "(C)Copyright Example Systems 1998";

	/**
	   * This will add a AsciiMenuItem to the given Asciimenu on a specific location
	   * Returns true/false based on the result.
	   * @param	adder	AdderMod used for the interval details
	   * @param	compobj	COMPOSITEOB object to be shown
	   * @param	amenu	Asciimenu object
	   * @param	loc		location on the screen to be added.
	   */
	public static boolean insertAsciiMenuItem(AdderMod adder,COMPOSITEOB compobj, AsciiMenu amenu, int loc){
		Object obj = null;
		try{
			//standard method for all beans.
			String clsname = compobj.dtype.getName();
			// A display bean class is derived from the data type name, for example "Foo" becomes
			// "FooBean".
			if (!clsname.endsWith("Bean")) clsname += "Bean";
			obj = Class.forName(clsname).newInstance();
			((AbstractBean)obj).makeLink((Entry)compobj.valobj);
			// The display name is read by reflection, since _getDisplayName is not called through
			// a shared type here.
			String strval = (String) obj.getClass().getMethod("_getDisplayName",new Class[0]).invoke(obj, new Object[0]);
			amenu.addAsciiMenuItem(AsciiUtils.getConstString("",compobj.resname,strval),loc);
			return true;
		}
		catch(Exception ex){
			//fall back to the interval and enum handling below
		}
		if (compobj.dtype.getName().endsWith("Interval")){
			Hashtable ht = adder.getIntervalDetails(compobj.valobj);
			// Interval rows are added at the end of the menu, not at loc, and take seven menu
			// lines.
			amenu.addAsciiMenuItem(compobj.resname);
			amenu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
			amenu.addAsciiMenuItem(new AsciiMenuItemInfo("   Days    : "+ht.get("Days")));
			amenu.addAsciiMenuItem(new AsciiMenuItemInfo("   Hours   : "+ht.get("Hours")));
			amenu.addAsciiMenuItem(new AsciiMenuItemInfo("   Minutes : "+ht.get("Minutes")));
			amenu.addAsciiMenuItem(new AsciiMenuItemInfo("   Seconds : "+ht.get("Seconds")));
			amenu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
			return true;
		}
		else if (compobj.dtype.getName().endsWith("Enum"))
		{
			String valstr = ESUtilsAdmin.findEnumStrByIndex(compobj.valobj);
			amenu.addAsciiMenuItem(AsciiUtils.getConstString("",compobj.resname,valstr),loc);
			return true;
		}
		// False means the value could not be shown and nothing was added to the menu.
		return false;
	}

}
