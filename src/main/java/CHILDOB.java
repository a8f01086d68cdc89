/*
 * Holds one child type: the name that ChildAdder lists and matches on, the entry list searched for
 * it, and the entry and bean classes.
 */
import com.ibm.ecf.espace.EntryList;

import java.io.Serializable;

public class CHILDOB implements Serializable
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	public String childbeanname;
	public EntryList celist;
	public Class eclass;
	public Class bclass;

	public CHILDOB(String childbeanname,EntryList celist,Class eclass,Class bclass)
	{
		this.childbeanname=childbeanname;
		this.celist=celist;
		this.eclass=eclass;
		this.bclass=bclass;
	}
}
