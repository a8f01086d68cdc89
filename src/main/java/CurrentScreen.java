import com.ibm.ecf.entry.HostGroup;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.entry.LicenseTable;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.ui.EntryListWrapper;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.entry.PMRTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * This class forms the foundation for the current view of departments and
 * machine.. This screen shall display all the machines and departments within
 * that department and then forms the foundation for all other screens like
 * AsciiEvents, AsciiLicensing ..etc..
 */

public class CurrentScreen extends Screens {
   /**
    * Constants
    */
   static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";

   /**
    * variables
    */
   public String prev; // the previous screens heirarchy
   public String userid;
   public String pswd;
   public boolean inmenu = true; // whether or not in the menu...

   /**
    * Filled by getSubEntries with lists of EntryLists, which prepareData walks with matching
    * casts.
    */
   private List current_ = new ArrayList();

   /**
    * Constructor
    */
   public CurrentScreen(EID preid, Screens curscr, String prev, String title) {
      this.preid = preid;
      this.curscr = curscr;
      this.prev = prev;
      // Under an ItineraryExec the title alone is the path. With no parent it goes under the root
      // menu name. Otherwise it is appended to the parent's path, so a parent "Root/Network" and
      // title "Dept1" give "Root/Network/Dept1".
      if (curscr instanceof ItineraryExec)
         heirarchy = title;
      else if (curscr == null)
         heirarchy = AsciiMenu.nameOfRootMenu + "/" + title;
      else
         heirarchy = curscr.heirarchy + "/" + title;
      helpFileName = ESUtils.getHelpFileName(VIEW, "nethost", SUF);

      // to set the ascii_menu name and title.
      ascii_menu.setName(heirarchy);
   }

   /**
    * begins the ascii screen...
    */
   public void beginCurrentScreen() {
      int cur = 0;
      prepareData();

      // prepareData has just run, so clearing the flag keeps the first pass from loading the list
      // twice.
      dorefresh = false;
      while (true) {
         if (gototop) // whether or not to jump to topmost screen
            break;

         // determines whether to refresh the whole screen before showing or
         // not...
         String input = "0";
         if (dorefresh) {
            prepareData();
            dorefresh = false;
         }

         // Display the Function keys
         ascii_menu.setCustomHotKeys(new int[] {UserInputEvent.cmdInt,
               UserInputEvent.cmdAdd, UserInputEvent.cmdDel,
               UserInputEvent.cmdErrEvents, UserInputEvent.cmdLicense,
               UserInputEvent.cmdInternalErrs });

         // shows the required menu items along with function keys
         ascii_menu.showItems(System.out, status, inmenu, null);
         status = null;
         input = readInput(); // reads the input
         // System keys handled by the menu come before any command, and the loop prompts again.
         if (ascii_menu.analyzeSystemKeys(this, input)) {
            input = emptyInput;
            continue;
         }
         if ((input.startsWith("D") || input.startsWith("d")) && inmenu) {
            // Deletes the machine or department...
            StringTokenizer stk = new StringTokenizer(input);
            // Tokens are read in pairs and the second of each pair is kept, so "D 3" leaves input
            // "3". A bare "D" makes the second nextToken throw, input stays "D", and parseInt
            // leads to wrongNumberMsg.
            while (stk.hasMoreTokens()) {
               try {
                  stk.nextToken();
                  input = stk.nextToken();
               } catch (NoSuchElementException nsee) {
               }
            }
            try {
               cur = Integer.parseInt(input);
            } catch (NumberFormatException nfe) {
               status = new String[] { wrongNumberMsg };
               continue;
            }
            // Menu entry 1 is the INFO item, not a department or machine, so it cannot be deleted.
            if (cur == 1) {
               status = new String[] { cantDelMsg };
               inmenu = true;
               continue;
            }
            if (cur > ascii_menu.size() || cur < 1) {
               status = new String[] { wrongNumberMsg };
               inmenu = true;
               continue;
            }

            // Ask made sure ...
            if (AsciiUtils.yesNo(this, "Delete '"
                  + ascii_menu.getElementAtStr(cur - 1) + "' ?")) {
               status = new String[] { deleteMachineDepartment(cur) };
               // Set only after the user confirms, so the list is reloaded whether the delete
               // worked or not.
               dorefresh = true;
            }
         }

         // already on topmost screen so dont go further..
         else if ((input.startsWith("B") || input.startsWith("b")) && inmenu) {
            break;
         } else if ((input.startsWith("T") || input.startsWith("t")) && inmenu)
            gototop = true;
         else if ((input.startsWith("A") || input.startsWith("a")) && inmenu) {
            addMachineDepartment();
            // The add screen runs to its end first, then the list is reloaded to show any new
            // entry.
            dorefresh = true;
         } else if (input.toLowerCase().startsWith("r") && inmenu) {
            // Error events
            AsciiErrorEvents ascii_err_events = new AsciiErrorEvents();
            // When prev starts with "NETWORK" the child screen gets a null EID instead of preid.
            // The licensing and internal-error branches below follow the same rule.
            ascii_err_events.init(prev.startsWith("NETWORK") ? null : preid,
                  this, "Error Events",
                  PMRTable.class);
            ascii_err_events.beginScreen();
            continue;
         } else if (input.toLowerCase().startsWith("l") && inmenu) {
            // Licensing
            AsciiLicensing ascii_licensing = new AsciiLicensing();
            ascii_licensing.init(prev.startsWith("NETWORK") ? null : preid,
                  this, "Licensing",
                  LicenseTable.class);
            ascii_licensing.beginScreen();
            continue;
         } else if (input.toLowerCase().startsWith("i") && inmenu) {
            AsciiInternalErrs ascii_int_errs = new AsciiInternalErrs();
            ascii_int_errs.init(prev.startsWith("NETWORK") ? null : preid,
                  this, "Internal Errors",
				LicenseTable.class);
            ascii_int_errs.beginScreen();
            continue;
         } else if (isAnInt(input) && inmenu) {
            cur = Integer.parseInt(input);
            if (cur > ascii_menu.size() || cur <= 0) {
               status = new String[] { wrongNumberMsg };
               continue;
            } else {
               // Entry 1 (INFO) shows the properties of this level; every other number opens the
               // chosen entry through browseNext.
               if (cur == 1)
                  showProperties(cur);
               else
                  browseNext(cur);
            }
         } else if (inmenu) {
            status = new String[] { statusNoCmd(input) };
            continue;
         }
      }
   }

   /**
    * Prepares the initial set of data....for for current screen
    */
   public void prepareData() {
      try {
         // star Wait... whirling icon...
         AsciiWaitThread.startWait();
         // Counts only the HostGroup and NodeInfo entries added, giving their EOBs consecutive
         // serial numbers. Other entry types are skipped without using a number.
         int order = 0;
         getSubEntries(); // gets all the subentries..
         displaylist.clear();
         for (Iterator topen = current_.iterator(); topen.hasNext();) {
            List globle = (List) topen.next();
            Iterator ids = globle.iterator();
            for (int id = 0; id < globle.size(); id++) {
               EntryList el = (EntryList) ids.next();
               for (int i = 0; i < el.size(); i++) {
                  // The wrapper's getSortBy becomes the EOB's sortBy, which is the key
                  // Collections.sort uses through EOB.compareTo.
                  EntryListWrapper alb = new EntryListWrapper(ESUtils
                        .getESpace(), el);
                  Object ob = el.get(i);
                  if (ob instanceof HostGroup) {
                     HostGroup agg = (HostGroup) ob;
                     EOB leob = new EOB("DEPARTMENT", order,
                           agg.name, (EID) el.getID(), (Object) alb
                                 .getSortBy());
                     displaylist.add(leob);
                     order++;
                  } else if (ob instanceof NodeInfo) {
                     NodeInfo node_infoo = (NodeInfo) ob;
                     EOB leob = new EOB("MACHINE", order,
                           node_infoo.name, (EID) el.getID(),
                           (Object) alb.getSortBy());
                     displaylist.add(leob);
                     order++;
                  }
               }
            }
         }

         // sort em

         if (!displaylist.isEmpty())
            Collections.sort(displaylist);

         // display em
         ascii_menu.clear();
         // INFO and the dash line come before the sorted entries, so the EOB at displaylist index
         // i is menu number i + 2. browseNext and deleteMachineDepartment undo this mapping.
         ascii_menu.addAsciiMenuItem("INFO");
         ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(AsciiUtils.getConstString("",
               AsciiUtils.maxLen, '-')));
         for (int i = 0; i < displaylist.size(); i++) {
            // Display the values, in order
            EOB leob = (EOB) displaylist.get(i);
            ascii_menu.addAsciiMenuItem(leob.type + " - " + leob.name);
         }
      } finally {
         // In finally so the wait icon stops even when loading throws.
         AsciiWaitThread.stopWait();
      }
   }

   /**
    * Gets the machines and Deparments inside the e-space...
    */
   public void getSubEntries() {
      try {
         // If getDeptMachines throws, current_ stays the list just cleared, so prepareData shows
         // only INFO and the dash line.
         current_.clear();
         current_ = ESUtils.getDeptMachines(preid);
      } catch (Exception e) {
         System.err.println("Error while obtaining Departments and Machines... " + e);
      }
   }

   /*
    * Gets externalized object from displaylist..
    */
   public EOB getEOB(int cur) {
      return (EOB) displaylist.get(cur);
   }

   /*
    * Directs the browse to field or machine depending on object type...
    */
   public void browseNext(int cur) {
      // For example, menu number 3 becomes displaylist index 1, and its label is read from menu
      // element 2 (cur + 1 after the shift).
      cur = cur - 2; // considering Info on top
      EOB eob = getEOB(cur);
      String type = eob.type;
      if (type.startsWith("DEPARTMENT")) {
         // A department opens a nested CurrentScreen on its own EID with prev "DEPARTMENT". Its
         // event screens therefore receive that EID, not null.
         CurrentScreen cscr = new CurrentScreen(eob.pareid, this, "DEPARTMENT",
               ascii_menu.getElementAtStr(cur + 1));
         cscr.beginCurrentScreen();
      } else if (type.startsWith("MACHINE")) {
         MachineSubs machsubs = new MachineSubs(eob.pareid, this, eob.name,
               ascii_menu.getElementAtStr(cur + 1)); // Machine Properties
         machsubs.beginMachineSubs();
      }
   }

   /*
    * shows properties of the machine...
    */
   public void showProperties(int cur) {
      AsciiWaitThread.startWait();
      // With prev starting "NETWORK" the displayer gets a null EID, otherwise this level's preid.
      // The label is menu element cur - 1, which is "INFO" for cur 1.
      if (prev.startsWith("NETWORK")) { // beneath ControlServer
         PropertyListDisplayer pros = new PropertyListDisplayer(this, null,
               ascii_menu.getElementAtStr(cur - 1));
         pros.beginPropertyListDisplayer();
      } else { // beneath Department
         String entrytype = "DEPARTMENT"; // in this case type.
         PropertyListDisplayer pros = new PropertyListDisplayer(this, preid,
               ascii_menu.getElementAtStr(cur - 1));
         pros.beginPropertyListDisplayer();
      }
   }

   /**
    * Adds machines and departments
    */
   public void addMachineDepartment() {
      AddFormChildScreen afcs = new AddFormChildScreen(this, preid,
            "HostGroup", "Add");
      afcs.beginAddFormChildScreen();
   }

   /*
    * Deletes a machine or a department ... used by the menu...
    */
   public String deleteMachineDepartment(int cur) {
      // The same shift as browseNext: menu number cur is displaylist index cur - 2, and its label
      // is menu element cur - 1.
      int i = cur - 2;
      String delSucOrFail = "";
      try {
         EOB eob = getEOB(i);
         delSucOrFail = deleteMachine(eob, ascii_menu.getElementAtStr(i + 1));
      } catch (Exception e) {
         delSucOrFail = e.toString();
      } finally {
         // Stops the wait icon that deleteMachine starts, however deleteMachine ends: success,
         // failure, early return or exception.
         AsciiWaitThread.stopWait(true);
      }
      return delSucOrFail;
   }

   /*
    * Deletes a machine or a department.
    */
   public static String deleteMachine(EOB eob, String entryname)
         throws Exception {
      // Departments keep these starting values and an empty gateway. Only machines look up the
      // gateway and may prompt for credentials.
      String userid = " ";
      String pswd = " ";
      String type = eob.type;
      String gway = "";
      if (type.startsWith("MACHINE")) { // in case of machine
         gway = ESUtils.getGateway();

         NodeInfo node_info = ESUtils.getNodeInfo(eob.pareid);
         // A machine whose name matches the gateway name, ignoring case, is refused before any
         // wait icon or delete.
         if (node_info.name.equalsIgnoreCase(gway)) {
            return "You cannot delete the Gateway";
         }
         // FTP-installed machines prompt for a user ID and password; other machines send empty
         // strings for both.
         if (node_info.installationType.equals(
               InstallationTypeEnum.FTP)) {
            userid = AsciiUtils.readInput("Enter the User ID : ");
            pswd = AsciiNative.readPassword("Enter the Password");
         } else
            pswd = userid = "";
      }
      boolean worked = false;
      AsciiWaitThread.startWait("Deleting '" + entryname + "'...");
      // The boolean from deleteProto chooses the message. An exception propagates to
      // deleteMachineDepartment, which returns its text.
      worked = ESUtils.deleteProto(eob.pareid, userid, pswd, gway);
      if (worked)
         return delSuccMsg;
      else
         return "Delete FAILED ";
   }

}
