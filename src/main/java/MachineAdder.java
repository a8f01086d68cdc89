import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.ui.ESpaceUtils;
import com.ibm.ecf.util.URLParser;
import com.ibm.sa.entry.NodeInfoBean;

/**
* Use this class to create the ASCII Panel to display/ collect information
* of a node and enable the admin to add, update or delete the Node.
*/

public class  MachineAdder extends AdderMod
{
static final String COPYRIGHT =
  "(C)Copyright IBM Corp. 1998";

public String uid = "";

public  Class ecl;
public  Class bcl;

public boolean canChange          = true;

private String forwarder = "";

/**
* Constructs the class, forwarder is passed as the empty string.
* <p>
* @param curscr Screens - the calling screen
* @param preid EID - eid
* @param heirarchy String - name of this screen in the hierarchy
* @param ecl Class - the entry class
* @param bcl Class - the bean class
*/
public MachineAdder(Screens curscr, EID preid, String heirarchy, Class ecl, Class bcl)
{
  this(curscr, preid, heirarchy, ecl, bcl, "");
}

/** 
* Alternate constructor where a node is added with a specific forwarder.
* <p>
* @param curscr Screens - the calling screen
* @param preid EID - eid
* @param heirarchy String - name of this screen in the hierarchy
* @param ecl Class - the entry class
* @param bcl Class - the bean class
* @param forwarder String - the forwarder to which the node is added
*/
public MachineAdder(Screens curscr, EID preid, String heirarchy, Class ecl, Class bcl, String forwarder)
{
  this.curscr = curscr;
  this.preid = preid;
  this.ecl = ecl;
  this.bcl = bcl;

  // An ItineraryExec caller passes a full hierarchy path, so its name is not prefixed with the
  // caller's path.
  if (curscr instanceof ItineraryExec) this.heirarchy = heirarchy;
  else this.heirarchy = curscr.heirarchy+"/"+heirarchy;

  // An empty forwarder means the SA and ODS fields come from system properties in getjxil.
  this.forwarder = forwarder;

  helpFileName = ESUtils.getHelpFileName(ADD,ecl,SUF);
  ascii_menu.setName(this.heirarchy);
}

/**
* entry point into processing an add node.
* <p>
*/
public String beginaddMachine()
{
  // Save stays disabled until some field has been edited through consUserInput.
  canupdate = false;
  int i = 0 ;

  getjxil();

  while (!Screens.gototop) {
    if (doasciimenu) {
      showAddMachineScreen("");
      doasciimenu = false;
    }

    // The select hot key is offered only while changes are allowed, and the save key only once an
    // edit is pending; -1 disables a slot.
    ascii_menu.setCustomHotKeys(	new int[] {
									      canChange ? UserInputEvent.cmdInt : -1,
    									  canupdate && canChange ? UserInputEvent.cmdSav : -1
									}
			);

    ascii_menu.showItems(System.out,status,true,null);
    status = null;

    String s = readInput();

    if (ascii_menu.analyzeSystemKeys(this,s))
      s = emptyInput;

    else if ((s.startsWith("B")
      ||
     s.startsWith("b"))) {
     	// Going back needs no confirmation unless there are unsaved edits that can still be saved.
     	if (!canupdate || !canChange) return "";
     	else if (AsciiUtils.yesNo(this,Screens.unsavChngsMsg))
     	 return "";
     } else if (s.startsWith("T")
      ||
     s.startsWith("t")) {
     // With unsaved edits, declining the prompt stays on this screen instead of jumping to the
     // top.
     if (canupdate && canChange)
      if (!AsciiUtils.yesNo(this,Screens.unsavChngsMsg))
       continue;

     Screens.gototop = true;
     return "";
    } else if ((s.startsWith("S")
      ||
     s.startsWith("s"))
     &&
     canChange
     &&
     canupdate) {
      // Now continue with the add node.
      status = new String[] {okAdd()};
      // Only a successful save leaves the screen; any other status is shown and the loop goes on.
      if (status[0].equals(Screens.savSuccMsg))
       return status[0];
      }

     else if (!isAnInt(s) || !canChange)
      status = new String[] {Screens.statusNoCmd(s)};

     else {
      i = Integer.parseInt(s);
      // Menu numbers are 1-based, so a valid choice runs from 1 to the menu size and indexes
      // displaylist at i-1.
      if ( i <= ascii_menu.size() && i > 0) {
       // could be a request to edit any item here.

       COMPOSITEOB lcompositeob = (COMPOSITEOB)displaylist.get(i-1);

       if (lcompositeob.jxinfo != null
         &&
         lcompositeob.jxinfo.isReadOnly())
       {
       status = new String[] {Screens.readOnlyField()};
       // Read-only fields are skipped without a prompt, and the menu is not rebuilt.
       continue;
       }

       queryUserInput(i);
       doasciimenu = true;
      }
     else status =
       new String[] {wrongNumberMsg};
     }
  }
  return "";
}//end beginMachine()

/**
* Load and sort the display list and fill in the forwarder, SA and ODS fields.
* <p>
*/
public void getjxil()
{
	try
	{	
	  AsciiWaitThread.startWait();

	  // If the bean info cannot be loaded, displaylist is left as it was and nothing is prefilled.
	  try { displaylist = ESUtils.getUIBeanInfo(ecl, bcl); }
	  catch (Exception e)
	   {
	   System.out.println(
	     "Exception while getting UIBeanInfo ... : "+e); return;}

	  if (!sortJxList())
	    System.out.println("Cannot Sort the JxInfo List... Error... \n");
	  
	  if (!forwarder.equals(""))
	  {
	    try
	    {
	    	// Slots 8, 9 and 10 hold forwarder, SA and ODS, so all three receive the same object
	    	// carrying the forwarder value.
	    	COMPOSITEOB lcompositeob = (COMPOSITEOB) displaylist.get(8);//[8] forwarder
	    	lcompositeob.value = forwarder;
	    	displaylist.set(8, lcompositeob);
	    	displaylist.set(9, lcompositeob); //SA
	    	displaylist.set(10, lcompositeob); //ODS
	    	SAUIASCII.println("MachineAdder - forwarder = " + forwarder);
	    }
	    catch (Exception e) { if ( SAUIASCII.debug ) e.printStackTrace(); }
	  }
	  else 
	  {
	    //pick up SA and ODS field values from configuration
  	    String sa = System.getProperty("ecf.ods.url.2", System.getProperty("ecf.ods.url",System.getProperty("ecf.url")));
  	    // Each URL falls back first to ecf.ods.url and then to ecf.url when its own property is
  	    // unset.
  	    String ods = System.getProperty("ecf.ods.url.3", System.getProperty("ecf.ods.url",System.getProperty("ecf.url")));
	  
	    COMPOSITEOB thisobj = (COMPOSITEOB)displaylist.get(9); //SA
	    try {
		  // Only the host part is kept; if the URL cannot be parsed, the field keeps its default
		  // value.
		  thisobj.value = new URLParser(sa).getHost();
		  displaylist.set(9, thisobj);
  	    } catch (Exception e) {}
	    
	    COMPOSITEOB obj = (COMPOSITEOB)displaylist.get(10); //ODS
	    try {
		  obj.value = new URLParser(ods).getHost();
		  displaylist.set(10, obj);
	    } catch (Exception e) {}
	  }
	}
	finally 
	{
		// The wait indicator is stopped on every path, including the early return after a load
		// failure.
		AsciiWaitThread.stopWait();
	}	
}

/**
* Display machine attributes for entry or change.
* <p>
* @param skipsort - String, unused
*/
public void showAddMachineScreen(String skipsort)
{
  ascii_menu.clear();

  for (int i=0; i<displaylist.size(); i++) {
   COMPOSITEOB
   lcompositeob = (COMPOSITEOB)displaylist.get(i);

   // Items that SAUtils1 inserts itself are not added a second time below.
   if ( SAUtils1.insertAsciiMenuItem(this,lcompositeob,ascii_menu,checkRequired(i)) )
     continue;

   if (lcompositeob == null)
     continue;

   // The raw text is shown when present; otherwise the converted object is shown.
   if (lcompositeob.value != null) //walk thru the displaylist objects and set the values
     ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("",lcompositeob.resname,lcompositeob.value),checkRequired(i));
   else ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("",lcompositeob.resname,lcompositeob.valobj),checkRequired(i));
  }
}

/**
* prompt for input and do type conversion if necessary.
* <p>
* @param i - int
* @param userInput - String
*/
public void consUserInput(int i, String userInput)
{
  i--; // menu numbers are 1-based
  COMPOSITEOB lcompositeob = (COMPOSITEOB)displaylist.get(i);
  lcompositeob.value = userInput;
  // The typed value is kept alongside the raw string, because okAdd reads the typed value for the
  // installation type.
  lcompositeob.valobj = ESUtils.getConvertedType(lcompositeob.dtype,userInput);
  displaylist.set(i,lcompositeob);
  canupdate = true;
  dorefresh = true;
}

/**
* prompt the user to enter input for a specify displaylist SubItem.
* <p>
* @param i - int
*/
public void queryUserInput(int i)
{
  COMPOSITEOB lcompositeob = (COMPOSITEOB)displaylist.get(i-1);

  // Enum types are picked from a list; cancelling the list leaves the field unchanged.
  if (lcompositeob.dtype.getName().endsWith("Enum")) {
    String ret = new FormsListDisplayer(this, lcompositeob.dtype,"Enums").dispAndGetReply();
    if (ret == null) {
      ret = "";
      return;
    }
  	consUserInput(i,ret);
  } else {
    ascii_menu.showItems(System.out,"",true);
    consUserInput(i,readInput("Please Enter '"+getPrompt(i)+"' : "));
  }
}

/**
* Complete the addition of the machine.
* <p>
* @return String - action taken
*/
public String okAdd()
{
	// An empty string from checkRequired means every required field is filled in.
	String ret = checkRequired();
	if (ret.equals(""))
 {
  try
  {
   AsciiWaitThread.startWait();
   String machsym = ((COMPOSITEOB)displaylist.get(0)).value;
   String friendlymachsym = ((COMPOSITEOB)displaylist.get(1)).value;
   String user = ((COMPOSITEOB)displaylist.get(2)).value;

   String loc = ((COMPOSITEOB)displaylist.get(3)).value;
   String osvers = ((COMPOSITEOB)displaylist.get(4)).value;
   String osname = ((COMPOSITEOB)displaylist.get(5)).value;
   String arch = ((COMPOSITEOB)displaylist.get(6)).value;
   
   // Indexes 0 to 10 must follow the order produced by sortJxList; moving a field breaks this
   // mapping.
   String forwarderUrl = NodeInfoBean.normalize(((COMPOSITEOB)displaylist.get(8)).value);

   //SA and ODS urls
   String sa = NodeInfoBean.normalize(((COMPOSITEOB)displaylist.get(9)).value);
   String ods = NodeInfoBean.normalize(((COMPOSITEOB)displaylist.get(10)).value);

   // A duplicate machine is rejected before any credentials are asked for.
   if (ESUtils.checkMachine(machsym) == ESUtils.M_EXISTS)
     return "Machine "+machsym+" Already Exists"; 

   InstallationTypeEnum installtype =
   (InstallationTypeEnum)((COMPOSITEOB)displaylist.get(7)).valobj;

   String host = new URLParser(forwarderUrl).getHost();

   //read UID - Password for ftp download.
   if (installtype.equals(InstallationTypeEnum.FTP)) {
    	// Credentials are read only for FTP installs; other install types use whatever uid_pswd
    	// already holds.
    	uid_pswd = AsciiUtils.readUIDPswd(this,"",new int[]{});
   }

///////////////
/// Now get the Espace the eid gets created in.

   ESpace espace = null;

   // If no space is found for the forwarder, the default ESpace is used.
   espace = ESpaceUtils.getForwarderSpace((forwarder == null ? "" : forwarder));

   if (espace == null)
    espace = ESUtils.getESpace();

   if (ESUtils.addMachine(
   	espace,
   	preid,
   	host,
   	machsym,
   	friendlymachsym,
   	arch,
   	osname,
   	osvers,
   	loc,
   	user,
   	forwarderUrl,
   	sa,
   	ods,
   	installtype,
   	uid_pswd[0],
   	uid_pswd[1],displaylist))
   {
   	ret = Screens.addSuccMsg;
   	canupdate = false;
   	// After a successful add the screen is frozen so the same node cannot be added twice.
   	canChange = false;
   }
   else ret = "Failed to create the Node ";

  }
  catch (NullPointerException ne) { ret = ne.toString(); }
  catch (Exception e) { ret = e.toString();
  // Any exception other than NullPointerException also freezes the screen, and its text becomes
  // the status.
  canChange      = false;
}
finally
{
	AsciiWaitThread.stopWait();
}
 }
 return ret;
}
}
