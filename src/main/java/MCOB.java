/*
 * Serializable record of one entry, holding a serial, type, name, parent ID and entry list, and
 * ordered by a sortBy string.
 */
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;

import java.io.Serializable;

public class MCOB implements Serializable,Comparable	{
	
	static final String COPYRIGHT="(C)Copyright IBM Corp. 1998";
	
	public String type;
	public int serial;
	public String name;
	public EID pareid;
	public EntryList elst;
	public String sortBy;

	public MCOB( int serial, String type, String name, EID pareid, EntryList elst )	{
		// The default sort key is type followed by name; type "A" and name "b" give "Ab".
		this(serial,type,name,pareid,elst,type+name);
	}
	
	public MCOB( int serial, String type, String name, EID pareid, EntryList elst, Object sbO )	{
		this.serial=serial;
		this.type=type;
		this.name=name;
		this.pareid=pareid;
		this.elst=elst;
		this.sortBy=sbO.toString();
	}
	
	/**
	 * Orders by plain String comparison of sortBy; comparing with an object that is not an MCOB
	 * throws ClassCastException.
	 */
	public int compareTo( Object ob )	{
		MCOB lmcob = (MCOB)ob;
		return sortBy.compareTo(lmcob.sortBy);
	}

}
