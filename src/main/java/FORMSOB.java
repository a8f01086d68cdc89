/*
 * Serializable pair of a form bean's name and its entry list, listed and selected by FormsAdder.
 */
import com.ibm.ecf.espace.EntryList;

import java.io.Serializable;

public class FORMSOB implements Serializable {
	static final String COPYRIGHT = "(C)Copyright Sample Vendor 1998";
	public String formsbeanname;
	public EntryList felist;

	public FORMSOB (String fobname, EntryList ffel) {
		formsbeanname = fobname;
		felist = ffel;
	}
}//end of class
