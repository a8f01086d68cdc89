import com.ibm.ecf.css.forwarder.Forwarder;
import com.ibm.ecf.entry.Expiration;
import com.ibm.ecf.entry.FactoryContext;
import com.ibm.ecf.entry.InstallOrder;
import com.ibm.ecf.entry.Instance;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;
import com.ibm.ecf.util.URLParser;
import com.ibm.sa.entry.extraNodeInfo;

public class MachineSubEntries extends AdderMod {
static final String COPYRIGHT =
  "(C)Copyright IBM Corp. 1998";
public Class classLimit = null;

public boolean inmenu = true;
private boolean details = false;
private boolean forwarder = false;

/**
* constructor for creating the class.
* <p>
* @param curscr Screens - the calling screen
* @param lmcob MCOB
* @param heirarchy String - name of this screen in the hierarchy
*/
public MachineSubEntries(Screens curscr, MCOB lmcob, String heirarchy) {
	this(curscr, lmcob, heirarchy, false);
}

/**
* constructor which allows the class to be make read only.
* <p>
* @param curscr Screens - the calling screen
* @param lmcob MCOB
* @param heirarchy String - name of this screen in the hierarchy
* @param readonly boolean
*/
public MachineSubEntries(Screens curscr, MCOB lmcob, String heirarchy, boolean readonly) {
  this.curscr = curscr;
  preid = lmcob.pareid;
  locassoclist_ = lmcob.elst;
  if (curscr != null) this.heirarchy = curscr.heirarchy+"/"+heirarchy;
  else this.heirarchy = heirarchy;
  this.readonly = readonly;

  helpFileName = ESUtils.getHelpFileName(VIEW,lmcob.elst,SUF);

  ascii_menu.setName(this.heirarchy);
  
  //entry list holding a Forwarder gets forwarder handling
  this.forwarder = lmcob.elst.indexOf(new Forwarder()) != -1;
  
  //NodeInfo is readonly
  if (lmcob.elst.indexOf(new extraNodeInfo()) != -1) this.readonly = true; 
}

/**
* entry point into the processing of this class.
* <p>
*/
public void beginMachineSubEntriesDisplay() {
  prepareData();
  int i = 0 ;
  String displayty = "0";
   while (!Screens.gototop) {
    if (dorefresh) {
      sortJxList();
      dorefresh = false;
    }
    if (doasciimenu) {
      displayDISPBO();
      doasciimenu = false;
    }

    // Slot 9 is offered only when some field has a details view, and slot 10 only when there are
    // savable edits.
    ascii_menu.setCustomHotKeys(new int[]
    {!readonly ? UserInputEvent.cmdModify : -1
    ,details ? UserInputEvent.cmdDet : -1
    ,canupdate && !readonly  ? UserInputEvent.cmdSav : -1});
    ascii_menu.showItems(System.out,status,inmenu,null);

    status = null;

    String input = readInput(prompt);

    if (inmenu
      &&
      ascii_menu.analyzeSystemKeys(this,input))
      input = emptyInput;
    // NOT CONDITION : cond 1

   else if (isAnInt(input)
     &&
     inmenu
     &&
     !readonly)
    {
     i = Integer.parseInt(input);
     if (i > ascii_menu.size() || i <= 0) // little sanity check
      status = new String[] {wrongNumberMsg};

	 else if (checkForChange(i) == AsciiMenu.READONLY)
	   status = new String[] {Screens.readOnlyField()};

     else {
      // The next loop pass reads the field value with this prompt, and that input is handled in
      // the !inmenu branch.
      prompt = " Please Enter '"+getPrompt(i)+"' : ";
      inmenu=false;
      input = emptyInput; // advance to next readInput();
     }
    } // end cond 1

    else if ((input.startsWith("S")
      ||
      input.startsWith("s"))
      &&
      inmenu
      &&
      !readonly)
    {
      if (canupdate) {
       status = new String[] {checkRequired()};
       if (status[0].trim().equals(""))
       {
       // The calling screen is marked for refresh only when a save is actually attempted.
       curscr.dorefresh = true;
       status = new String[] {
        Screens.statusSav(
       updateChanges(this)
       )
       };
       }
      } else status = new String[] {Screens.noChange()};
    }
    else if ((input.startsWith("B")
      ||
      input.startsWith("b"))
      &&
      inmenu)
      if (!canupdate || AsciiUtils.yesNo(this,Screens.unsavChngsMsg))
        break; // good bye
      else continue;
    else if ((input.startsWith("T")
      ||
      input.startsWith("t"))
      &&
      inmenu) {
     // If the user declines the prompt, the loop continues; otherwise it falls through to set
     // gototop below.
     if (canupdate)
      if (AsciiUtils.yesNo(this,Screens.unsavChngsMsg))
       Screens.gototop = true;
      else continue;

     Screens.gototop = true;
    }
    else if ((input.startsWith("D")
      ||
      input.startsWith("d"))
      &&
      inmenu)
    {
      // first get the dislay info index
      i = AsciiUtils.getFirstArg(input);

      if (i > ascii_menu.size() || i <= 0) // little sanity check
      {status = new String[] {wrongNumberMsg};continue;}

       COMPOSITEOB lcompositeob = (COMPOSITEOB)displaylist.get(i-1);

      // Details are available only for multi-line strings or non-empty arrays, the same rule
      // displayDISPBO uses.
      if ( ! (lcompositeob.dtype == "".getClass()
      &&
      lcompositeob.valobj != null
      &&
      lcompositeob.valobj.toString().indexOf("\n") != -1)

      &&
      !( lcompositeob.dtype.isArray()
      &&
      lcompositeob.valobj != null
      &&
      !lcompositeob.valobj.toString().trim().equals(""))
		)
      // bad input
      if (details)
       {status = new String[] {wrongNumberMsg};continue;}
      else
       {status = new String[] {Screens.statusNoCmd(input)};continue;}
      new AsciiViewDetails(this,ascii_menu.getElementAtStr(i-1),lcompositeob,checkForChange(i)).begin();
     }

    else if (inmenu) {
      prompt = "";
      status = new String[] {Screens.statusNoCmd(input)};
      continue;
    }

    if (!inmenu) {

      if (forwarder&&!input.equals(emptyInput))
      {
      	try
      	{ //check that the forwarder forms a valid URL
      		// The bare forwarder name is expanded into a full espace URL on port 1199 before it is
      		// validated and stored.
      		input = "espace:remote://"+input+":1199/ESpaceSrv";
      		new URLParser(input);
      	}
      	catch (Exception e)
      	{
      		status = new String[] {"Wrong Format of the Forwarder"};
      	}
      }

      // A malformed forwarder leaves status set, so the value is not applied and the user is asked
      // again.
      if (status == null)
      {
        Boolean[] values =
			queryForAddUpdate(i,input.trim());

        // values[0] reports that input is finished; values[1] says whether the menu must be
        // rebuilt.
        if (values[0].booleanValue()) {
          inmenu = true;
          prompt = "";
          doasciimenu = values[1].booleanValue();
        }
      }
    }
  }

return ;
}

/**
 * Returns false for bookkeeping entry types so that prepareData does not display them.
 */
public boolean eliminate(Object p) {
  if (p instanceof Instance
    ||
  p instanceof ParentContext
    ||
  p instanceof InstallOrder
    ||
  p instanceof FactoryContext
	||
  p instanceof Expiration)
   return false;
  return true;
}

/**
* for the passed in locoassocobj - assign the display
* values for each of the assoc objects.
* Then sort the displaylist.
* <p>
* @param p - Object
*/
public void showPropertyValues(Object p) {
   try {

     // First again reset the Displaylist.
     displaylist.clear();
     // Each call replaces displaylist, so only the last entry that passes the filter remains
     // displayed.
     displaylist = ESUtils.getNewDisplayListForMod(
				EntryBeans.createBean((Entry)p),
					p.getClass()
					);

     if (!sortJxList()) {
      System.out.println("Couldnt sort the displaylist.. ");
     }
   } catch (Exception e) {System.out.println(
	         "Error while prepreData in PropertyDisplayer... ");e.printStackTrace();}
}

/**
* Build the ascii menu for this displaymount.
* <p>
*/
public void displayDISPBO() {
  // details is recomputed on each rebuild, so hot key 9 reflects the current fields.
  details = false;
  ascii_menu.clear();
  for (int i=0; i<displaylist.size(); i++) {
     COMPOSITEOB mcb =
       (COMPOSITEOB)displaylist.get(i);

	 if ( SAUtils1.insertAsciiMenuItem(this,
	           mcb,
	           ascii_menu,
	           checkForChange(i+1)) ) continue;

     if (mcb.dtype == "".getClass()
       &&
       mcb.valobj != null
       &&
       mcb.valobj.toString().indexOf("\n") != -1
       ||
       mcb.dtype.isArray()
       &&
       mcb.valobj != null
       &&
       !mcb.valobj.toString().trim().equals("")) {
        ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("",mcb.resname,"(enter 'D "+(i+1)+"' for details)"),checkForChange(i+1));
        details = true;
      } else ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("",mcb.resname,(mcb.valobj == null ? "" : mcb.getValobj())),checkForChange(i+1));
   }
   
   if (forwarder) ChildFieldsAdder.addAsciiMenuForwarderInfo(ascii_menu);
}

/**
* Build a new displaylist for each abstract entry that is not
* eliminated and that matches classLimit, if one is set.
* <p>
*/
public void prepareData() {
  for (int i=0; i<locassoclist_.size(); i++) {
    Object o = locassoclist_.get(i);

    if (o instanceof AbstractEntry
    	&&
    	eliminate(o)
		&&
		(classLimit == null||
		o.getClass() == classLimit))
      showPropertyValues(o);
   }
}
}
