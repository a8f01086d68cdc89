/*
 * Works on the single site password entry. getPassword reads the password as the first field of
 * the entry's display list and returns a fixed fallback string on any failure. beginScreen opens a
 * property editor on the entry and returns null.
 */
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;
import com.ibm.sa.entry.SitePassword;

import java.util.List;

public class AsciiSimpleName extends SecondScreen {
	final static String COPYRIGHT = "(C)Copyright Northwind Ltd. 1998";
	
	public static String getPassword() {
		String str = "";
		try {
			EntryList es_list = (EntryList) ESUtils.getESpace().lookup(new Entry [] { new SitePassword() }).get(0);
			SitePassword sp = (SitePassword) es_list.get(es_list.indexOf(new SitePassword()));
			List num_list = ESUtils.getNewDisplayListForMod(EntryBeans.createBean(sp), sp.getClass());
			// Takes the first element of the display list as the password field.
			COMPOSITEOB password_ob = (COMPOSITEOB) num_list.get(0);
			str = password_ob.valobj.toString();
		} catch (Exception e) {
			// Any failure in the lookup or conversion returns this fixed string instead of a
			// password.
			str = "!@!#$@%!@#;";
		}
		return str;
	}
	
	public String[] beginScreen() {
		try {
			EntryList es_list = (EntryList) ESUtils.getESpace().lookup(new Entry [] { new SitePassword() }).get(0);
			SitePassword sp = (SitePassword) es_list.get(es_list.indexOf(new SitePassword()));
			ABENT abe = new ABENT(es_list.indexOf(new SitePassword()), sp, false);
			PropertyDisplayer pd = new PropertyDisplayer(this, abe, es_list, "Password");
			pd.beginPropertyDisplayer();
		} catch (Exception e) {			
		}
		return null;
	}
	

}
