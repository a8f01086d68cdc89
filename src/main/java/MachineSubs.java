/*
 * Runs a text-menu screen over the entries attached to a machine, or to a folder or connection
 * manager below it, for viewing, adding and deleting them and for opening the error events,
 * licensing and internal errors screens. beginMachineSubs loops until the user goes back or to the
 * top. Before the first pass, and again after an add or delete, prepareData calls getSubEntries to
 * fetch entry lists into childlist_, then filters and labels them into sorted MCOB rows in
 * displaylist. displayMachineSubs turns those rows into menu items, and the chosen menu number
 * maps back to a row through getMCOB.
 */
import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.entry.Expiration;
import com.ibm.ecf.entry.FactoryContext;
import com.ibm.ecf.entry.Folder;
import com.ibm.ecf.entry.InstallOrder;
import com.ibm.ecf.entry.Instance;
import com.ibm.ecf.entry.InternalErr;
import com.ibm.ecf.entry.LicenseTable;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBean;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;
import com.ibm.ecf.ui.EntryListWrapper;
import com.ibm.sa.applets.eed.EEDEntry;
import com.ibm.sa.connectionmanager.ConnectionManager;
import com.ibm.sa.entry.Err;
import com.ibm.sa.entry.ManualCall;
import com.ibm.sa.entry.PMRTable;
import com.ibm.sa.entry.alternateIPAddress;
import com.ibm.sa.entry.extraNodeInfo;
import com.ibm.sa.psa.PMAIXSettings;
import com.ibm.sa.standard.StandardTemplate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class MachineSubs extends Screens{


static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
   /**
    * Entry lists fetched for preid; getSubEntries replaces this list, so it only holds the latest
    * fetch.
    */
   private List childlist_ = new ArrayList();
   /**
    * Extra entry lists added to every fetch; a connection manager screen gets the manager's own
    * list here so it shows among its rows.
    */
   private List childlist_more_ = new ArrayList();
   private boolean firsttime = true;
   /**
    * Name in the INFO header; outside folders getSubEntries overwrites it with the node name.
    */
   public String oname;
   public boolean inmenu = true;
   public boolean folder = false;
   public boolean addenabled = true;
   public String scrtype = "Machine";
   
public MachineSubs(EID pid, Screens scr, String t, String tn){
this(pid, scr, t, tn, false);
}

/**
 * heirarchy grows by tn at each nested screen and also names the menu.
 */
public MachineSubs(EID pid, Screens scr, String t, String tn, boolean rd){
  preid = pid;
  curscr = scr;
  heirarchy = curscr.heirarchy+"/"+tn;
  oname = t;
  readonly = rd;
  helpFileName=ESUtils.getHelpFileName(VIEW, "machines", SUF);
  ascii_menu.setName(heirarchy);            
} 

/**
 * If the bean lacks _getDisplayName or the call fails, the exception is swallowed and name stays
 * empty. A resource label that equals the name, ignoring spaces and case, drops the name. For
 * example, label "Machine Info" with name "machineinfo" gives "Machine Info", while "Disk" with
 * "hd0" gives "Disk - hd0".
 */
public String getLab(Object o) {
	String name="";
	try { 
		EntryBean bean = EntryBeans.createBean((Entry)o);
		Method method = bean.getClass().getMethod("_getDisplayName");
		name = (String) method.invoke(bean); 
		if(name==null) name="";
	} catch(Exception e) {}
	String label = ESUtils.getResourceName(ESUtils.getResourceBundle(o), ".bean").trim();
	if(AsciiUtils.removeChars(label, ' ').equalsIgnoreCase(name)) name = "";
	// When the label comes back as the bare key ".bean", the display name alone is used if there
	// is one.
	if(label.equals(".bean") && !name.equals("")) return name;
	return scrtype.equals("ConnectionManager")?label:label+(name.equals("")?"" : " - "+name);
}

/**
 * Returns true for entries to keep; prepareData skips the listed bookkeeping types, for which this
 * returns false.
 */
public boolean eliminate(Object o) {
	if(o instanceof Instance || o instanceof ParentContext || 
			o instanceof InstallOrder || o instanceof FactoryContext ||
			o instanceof Err || o instanceof Expiration || o instanceof EEDEntry ||
			o instanceof InternalErr || o instanceof ManualCall ||
			o instanceof ECFServiceSignal) 
		return false;
	return true;
}

public void getSubEntries() {
// If the fetch throws, childlist_ stays as the cleared old list, so the screen shows no rows.
try {
    	childlist_.clear(); 
	childlist_ = ESUtils.getAssocAndSubEntries(preid);
	if(!folder) oname = ESUtils.getNodeInfo(preid).name;
    } 
    catch(Exception e) {System.err.println("Error while obtaining all Child Entries under the Machine... "+e);} 

}

public void beginMachineSubs() {
  prepareData();
  dorefresh=false;
  while(!gototop) {
    String inp="0";
    if(dorefresh) {
      prepareData();
      dorefresh = false;
    }
    displayMachineSubs();

    // Each slot is a hot key id; -1 turns that key off, so add is off when read-only or in a
    // folder with add disabled, delete when read-only, and the error events, licence and internal
    // errors keys inside folders.
    ascii_menu.setCustomHotKeys(new int[] {UserInputEvent.cmdInt, 
    		(readonly || (folder && !addenabled))?-1:UserInputEvent.cmdAdd, 
    				readonly?-1:UserInputEvent.cmdDel, folder?-1:UserInputEvent.cmdErrEvents, 
    					folder?-1:UserInputEvent.cmdLicense, folder?-1:UserInputEvent.cmdInternalErrs});
    ascii_menu.showItems(System.out,status,inmenu,null);
    status=null;

    String line = readInput();
    if(inmenu && ascii_menu.analyzeSystemKeys(this, line)){
      line = emptyInput;
    } else if((line.startsWith("D") || line.startsWith("d")) && inmenu && !readonly) {
      		// For "D 3" the first token is skipped and "3" becomes inp. For "D3" or a bare "D"
      		// there is no second token, inp stays "0", and the range check reports a wrong number.
      		StringTokenizer st = new StringTokenizer(line);
      		while(st.hasMoreTokens()) {
			try{
      	         		st.nextToken();
                 		inp = st.nextToken();
	        	}catch(NoSuchElementException ne){} 
		}
      int inpn;
      try{
        inpn = Integer.parseInt(inp);
      } catch(NumberFormatException n) {
        status = new String[] {wrongNumberMsg};
        continue;
      }
      // Outside folders item 1 is the machine's INFO entry, not a deletable row.
      if(inpn==1 && !folder) {
		status= new String[] {cantDelMsg};
		continue;
      }
      if(inpn>ascii_menu.size() || inpn < 1) {
        status = new String[] {wrongNumberMsg};
        continue;
      }
      //Delete line number inpn
      if(AsciiUtils.yesNo(this, "Delete '"+ascii_menu.getElementAtStr(inpn-1)+"' ?")) {
      status = new String[] {deleteSubEntry(inpn)};
      inmenu=true;
      dorefresh=true;
      }
      continue;
 }
    else if((line.startsWith("B") || line.startsWith("b")) && inmenu) {
      // Leaves the loop and returns to the caller's screen, while T sets gototop so callers' loops
      // end as well.
      break;
    }
    else if((line.startsWith("T") || line.startsWith("t")) && inmenu) {
      gototop = true;
      continue;
    }
    else if((line.startsWith("A") || line.startsWith("a")) && inmenu && !readonly && !(folder && !addenabled)) {
      new AddFormChildScreen(this, preid, "Machine", "Add").beginAddFormChildScreen();
      dorefresh = true;
      continue;
    }
	else if(line.toLowerCase().startsWith("r") && inmenu) {
		AsciiErrorEvents aevents = new AsciiErrorEvents();
		aevents.init(preid, this, "Error Events", PMRTable.class );
		aevents.beginScreen();
	continue;
	}
	else if(line.toLowerCase().startsWith("l") && inmenu) {
		AsciiLicensing alicensing = new AsciiLicensing();
		alicensing.init(preid, this, "Licensing", LicenseTable.class );
		alicensing.beginScreen();
	continue;
	}
	else if(line.toLowerCase().startsWith("i") && inmenu) {
		AsciiInternalErrs ainternalerrs = new AsciiInternalErrs();
		ainternalerrs.init(preid, this, "Internal Errors", LicenseTable.class );
		ainternalerrs.beginScreen();
	continue;
	}
    else if(isAnInt(line) && inmenu) {
      inp = line;
      int inpn = Integer.parseInt(inp);
      if(inpn>ascii_menu.size() || inpn < 1) {
        status = new String[] {wrongNumberMsg};
        continue;
      }
      // Outside folders number 1 opens the machine's own properties instead of a row.
      if(inpn==1 && !folder) {
         showMachineDetails();
	 continue;
      }
      showSubEntryDetails(inpn);
    }
    else {
      status = new String[] {statusNoCmd(line)};
      continue;
   }
 }
}
public void prepareData(){
  try {
      // The wait indicator is stopped in the finally block even if fetching or labelling throws.
      AsciiWaitThread.startWait();
      getSubEntries();
      displaylist.clear();
      int myind = 0;
      childlist_.addAll(childlist_more_);
      for(Iterator i=childlist_.iterator();i.hasNext();){
            EntryList elst = (EntryList)i.next();
	    // One EntryList can give several rows, one per qualifying entry in it.
	    for(int j=0;j<elst.size();j++) {
		Object o = elst.get(j);
	    	if(o instanceof AbstractEntry && eliminate(o)) {
		        EntryListWrapper w = 
		               new EntryListWrapper(ESUtils.getESpace(), elst);
			String label = getLab(o);
			// Labels ending in the hidden marker are skipped without using an index, so myind
			// stays consecutive.
			if(label.trim().endsWith(com.ibm.ecf.entry.AbstractBean.hiddenTreeNodeStr) ) continue;
		        MCOB mcob = new MCOB(myind++, label, "", elst.getID(), elst, w.getSortBy());
		        displaylist.add(mcob);
	    	}
	    }
      }
      // Rows are sorted by MCOB's own ordering.
      if(!displaylist.isEmpty()) Collections.sort(displaylist);
  } finally {
      AsciiWaitThread.stopWait();
  }
}

public void displayMachineSubs() {
  ascii_menu.clear();
  if(!folder) {
  String elem = "INFO of "+oname;
  ascii_menu.addAsciiMenuItem(elem);
  // The separator is as wide as the header, with AsciiUtils.maxLen as the minimum width.
  ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(
        AsciiUtils.getConstString("", 
                   Math.max(AsciiUtils.maxLen, elem.length()), '-')));
  }
  for(int i=0;i<displaylist.size();i++){
     MCOB mcob = (MCOB)displaylist.get(i);
     String name = mcob.name;
     String label = mcob.type+(name.equals("")?"" : " - ")+name;
     ascii_menu.addAsciiMenuItem(label);
  }
}

 public MCOB getMCOB(int num) {
  		return (MCOB) displaylist.get(num);
 
 }

 public void showSubEntryDetails(int num) {
 	 // num is the 1-based menu number. Outside folders 2 is subtracted instead of 1 because of the
 	 // leading INFO entry, so num 3 reads displaylist index 1.
 	 MCOB mcob = getMCOB(num-(folder?1:2));
  	 // A folder opens as a nested screen of the same kind, with adding turned off.
  	 if(mcob.elst.indexOf(new Folder())!=-1) {
  		MachineSubs subs = new MachineSubs(mcob.elst.getID(), this, "", ascii_menu.getElementAtStr(num-1));
  		subs.folder=true;
  		subs.addenabled=false;
  		subs.beginMachineSubs();
  	} // if it is a CM pushdown one level into the hierarchy 
  	else if(mcob.elst.indexOf(new ConnectionManager())!=-1 && !scrtype.equals("ConnectionManager")) {
  		SAUIASCII.println(mcob.elst.toString());
  		MachineSubs subs = new MachineSubs(mcob.elst.getID(), this, "", ascii_menu.getElementAtStr(num-1));
  		subs.folder=true;
  		subs.scrtype="ConnectionManager";
 		subs.childlist_more_.add(mcob.elst);
  		subs.beginMachineSubs();
  	} else {
 		new MachineSubEntries(this, mcob, ascii_menu.getElementAtStr(num-1), readonly).beginMachineSubEntriesDisplay();
  	}
}

public String deleteSubEntry(int num) {
    	// Uses the same menu-number offset as showSubEntryDetails.
    	EntryList rel=getMCOB(num-(folder?1:2)).elst;
	try {
		// Entries that checkForDelete protects are not deleted.
		if (!checkForDelete(rel))
		 return nonDeleteField();
		// remove the child entries first, then the entry itself
		Entry [] theEntries = {new ParentContext(rel.getID())};
		// Finds every entry list whose ParentContext points at rel and removes each one before
		// rel.
		List elist = ESUtils.getESpace().lookup(theEntries);
		if(elist!=null && elist.size()>0)
			for(int i=0;i<elist.size();i++){
				EntryList childel = (EntryList)elist.get(i);
				SAUIASCII.println("removing child: "+childel);
				childel.remove();
	    		}
	      	SAUIASCII.println("removing: "+rel);
	      	rel.remove();
    	}catch(Exception e) {return e.toString();}
    	return delSuccMsg;
}

// Don't allow the removal of an entry holding alternateIPAddress, extraNodeInfo, PMAIXSettings,
// StandardTemplate or, in the ConnectionManager screen, ConnectionManager.

public boolean checkForDelete(EntryList rel) {
	SAUIASCII.println("Before deleting the entry.. Entry List is .. : "+rel);
	if (rel.indexOf(new alternateIPAddress())== -1 && rel.indexOf(new extraNodeInfo())== -1 && rel.indexOf(new PMAIXSettings())== -1 && rel.indexOf(new StandardTemplate()) == -1 && (rel.indexOf(new ConnectionManager())== -1 || !scrtype.equals("ConnectionManager")))
		return true;
	return false;
	}


public void showMachineDetails() {
        // Shows the property list of preid itself, the entry this screen was opened for.
        new PropertyListDisplayer(this,  preid,  "INFO", readonly).beginPropertyListDisplayer();
}
}
