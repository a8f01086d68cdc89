/*
 * Reads the site password entry from the ESpace, either as display text through getPassword or in
 * an editor opened by beginScreen. Both use the first SitePassword entry list found.
 */
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;
import com.ibm.sa.entry.SitePassword;

import java.util.List;

public class AsciiFolder extends SecondScreen
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";	
	
	public static String getPassword()
	{
		String rm = "";
		try
		{
			// get(0) throws when no SitePassword exists; the catch then returns a fixed
			// placeholder string instead of a password.
			EntryList el = (EntryList)ESUtils.getESpace().lookup(new Entry[]{new SitePassword()}).get(0);
			SitePassword sp = (SitePassword)el.get(el.indexOf(new SitePassword()));
			Object sp_bean = EntryBeans.createBean(sp);
			
			List nl_sp = ESUtils.getNewDisplayListForMod(sp_bean, sp.getClass());
			
			// The value comes from the first item of the display list built for the bean.
			rm = ((COMPOSITEOB)nl_sp.get(0)).valobj.toString();
		}
		catch(Exception e)
		{rm = "!@!#$@%!@#;";}
		return rm;
	}
	public String[] beginScreen()
	{
		try
		{
			EntryList el = (EntryList)ESUtils.getESpace().lookup(new Entry[]{new SitePassword()}).get(0);
			SitePassword sitepassword = (SitePassword)el.get(el.indexOf(new SitePassword()));
			ABENT passwordEntry = null;
			passwordEntry = new ABENT(el.indexOf(new SitePassword()), sitepassword, false);
			PropertyDisplayer pd = new PropertyDisplayer(this, passwordEntry, el, "Password");
			pd.beginPropertyDisplayer();
		}
		catch(Exception e)
		{
			return new String[]{e.toString()};
		}
		// Null means success; on failure the exception text is returned as the status.
		return null;
	}
}
