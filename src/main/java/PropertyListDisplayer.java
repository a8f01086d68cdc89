import com.ibm.ecf.entry.Expiration;
import com.ibm.ecf.entry.FactoryContext;
import com.ibm.ecf.entry.HostGroup;
import com.ibm.ecf.entry.InstallOrder;
import com.ibm.ecf.entry.Instance;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;
import com.ibm.sa.entry.IBMContact;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.standard.StandardTemplateSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Ascii screen listing the property entries of the network or of a machine
 *
 */
public class PropertyListDisplayer extends Screens {

    static final String COPYRIGHT = "(C)Copyright Example Systems 1998";

    public boolean readonly_this = false;

    public EntryList assoclist_;                          /*List of Entries having assoc service */
    public List loclist_ = new ArrayList();               /*List of Entries having their ABNames */
    /**
     * Set by getBeanType to "Network", "HostGroup" or "NodeInfo" after the first primary entry
     * found; left unchanged when none is present.
     */
    public String beantype;                              /*Stores the type(i.e. class name) of the object */

    /**
     * Not read or written by the code shown here; row choices come straight from the typed number.
     */
    public  int current = 0;                             /* points to the current selected obj in the loclist_ */
    public boolean inmenu = true;                        /* true when the ascii is showing the menu */

    /**
     *  Constructor for the PropertyListDisplayer object
     *
     * @param  curscr         Current Screen
     * @param  preid         EID whose props are to be shown
     * @param  heirarchy            Heirarchical name of the menu
     */
    public PropertyListDisplayer(Screens curscr, EID preid, String heirarchy) {
        this(curscr, preid, heirarchy, false);
    }

    /**
     *  Constructor for the PropertyListDisplayer object
     *
     * @param  curscr         Current Screen
     * @param  preid         EID whose props are to be shown
     * @param  heirarchy            Heirarchical name of the menu
     * @param  readonly_flag  Is it a readonly menu ?
     */
    public PropertyListDisplayer(Screens curscr, EID preid, String heirarchy, boolean readonly_flag) {
        super();
        this.curscr = curscr;
        this.preid = preid;
        if (curscr instanceof ItineraryExec) {
            this.heirarchy = heirarchy;
        } else if (curscr == null) {
            this.heirarchy = AsciiMenu.nameOfRootMenu + "/" + heirarchy;
        } else {
            this.heirarchy = curscr.heirarchy + "/" + heirarchy;
        }
        readonly = readonly_flag;
        if (preid == null) {           /* When the properties are from the NetworkForms */
            helpFileName = ESUtils.getHelpFileName(MODI, "NetworkForms", SUF);
        } else {                       /* When the properties are from the machineforms */
            helpFileName = ESUtils.getHelpFileName(MODI, "machineforms", SUF);
        }
        ascii_menu.setName(this.heirarchy);
    }

    /**
     *  Shows the properties of the Entry and handles the user input until the user leaves the screen
     *
     */
    public void beginPropertyListDisplayer() {
        String obj_line = "0";
        int obj_line_int = 0;
        prepareData();

        while (!gototop) {
            if (dorefresh) {
                prepareData();
                dorefresh = false;
            }
            if (doasciimenu) {
                showPropertyLists();
                doasciimenu = false;
            }
            // Hot key 8 is passed as -1 on read-only screens, so the delete key is not offered
            // there.
            ascii_menu.setCustomHotKeys(new int[] {UserInputEvent.cmdInt, readonly_this || readonly ? -1 : UserInputEvent.cmdDel});
            ascii_menu.showItems(System.out, status, inmenu, null);
            status = null;
            String line = readInput();
            // System keys are checked before the letter commands, so a system key shadows a
            // command letter with the same first character.
            if (inmenu && ascii_menu.analyzeSystemKeys(this, line)) {
                line = emptyInput;
                continue;
            } else if ((line.startsWith("D") || line.startsWith("d")) && inmenu && !readonly) {
                // "D 3" deletes row 3. A bare "D" leaves obj_line at its previous value, "0" on
                // the first pass, which is then rejected below.
                StringTokenizer stn = new StringTokenizer(line);
                if (stn.hasMoreTokens()) {
                    try {
                        stn.nextToken();
                        obj_line = stn.nextToken();
                    } catch (NoSuchElementException ex) {
                        continue;
                    }
                }
                try {
                    obj_line_int = Integer.parseInt(obj_line);
                } catch (NumberFormatException ex) {
                    status = new String[]{wrongNumberMsg};
                    continue;
                }
                //if obj_line has a number that is valid
                if ((obj_line_int > ascii_menu.size()) || (obj_line_int <= 0) || (obj_line_int == 1)) {
                    status = new String[]{wrongNumberMsg};
                    inmenu = true;
                } else {
                    //Ok, the entry is valid.
                    if (!checkForDelete(obj_line_int)) {
                        if (AsciiUtils.yesNo(this, "Delete '" + ascii_menu.getElementAtStr(obj_line_int - 1) + "' ?")) {
                            if (deleteEntry(obj_line_int)) {
                                status = new String[]{ delSuccMsg };
                                // Both flags are needed after a delete: one rebuilds loclist_ from
                                // the ESpace, the other redraws the menu labels from it.
                                dorefresh = true;
                                doasciimenu = true;
                            } else {
                                status = new String[]{ "Delete FAILED" };
                                // assoclist_ may have lost the entry already, so it is read again.
                                dorefresh = true;
                                doasciimenu = true;
                            }
                        }
                    } else {
                        status = new String[]{nonDeleteField()};
                    }
                }
            } else if ((line.startsWith("b") || line.startsWith("B")) && inmenu) {
                //time to go to back
                break;
            } else if ((line.startsWith("T") || line.startsWith("t")) && inmenu) {
                //time to go back to top
                Screens.gototop = true;
            } else if (isAnInt(line) && inmenu) {
                int obj_no = 0;
                try {
                    // isAnInt has already accepted the line, so this parse only fails on values
                    // outside the int range.
                    obj_no = Integer.parseInt(line);
                } catch (NumberFormatException ex) {
                    System.out.println("Error while Converting user input to number... " + ex);
                    continue;
                }
                // Menu rows are 1-based and map to loclist_ index obj_no - 1.
                if ((obj_no > ascii_menu.size()) || (obj_no <= 0)) {
                    status = new String[]{wrongNumberMsg};
                } else {
                    showSubAssocEntryDetails(obj_no);
                    //refreshing the screen
                    dorefresh = true;
                }
            } else {
                //a wrong key entry by user
                status = new String[]{statusNoCmd(line)};
            }
        }
    }

    /**
     *  Prepares the data to be shown in the menu
     *
     */
    public void prepareData() {
        //get the associated entries of this.preid
        getAssocEntries();

        //find out the beantype and based on that decide what all special objects to show and what all to show as part of the Itinerary
        if (!getBeanType()) {
            System.out.println("Cannot determine the bean type ... : \n");
            // assoclist_ keeps whatever getAssocEntries loaded, even when the menu data could not
            // be rebuilt.
            return;
        }
    }

    /**
     *  Obtains the Associated Entries for preid
     *
     */
    public void getAssocEntries() {
        try {
            if (preid == null) {
                // A null preid means network-wide properties; otherwise the entries are the ones
                // associated with that EID.
                assoclist_ = ESUtils.getNetworkProperty();
            } else {
                assoclist_ = ESUtils.getAllAssocInfo(preid);
            }
        } catch (Exception ex) {
            // When the fetch fails, assoclist_ keeps its previous contents, which is null on the
            // first call, so getBeanType then fails.
            System.out.println("Error while obtaining Network Properties ... " + ex);
        }
    }

    /**
     *  Determines the beantype of the object
     *
     * @return    boolean true for success and false for failure
     */
    public boolean getBeanType() {
        try {
            // The list is rebuilt from scratch so that repeated refreshes do not add rows twice.
            loclist_.clear();

            //put even the primary contact into the loclist_
            if (assoclist_.contains(new IBMContact())) {
                // The lookup uses an empty IBMContact as its probe, so the match depends on that
                // type's equals.
                IBMContact ibm_contact = (IBMContact) assoclist_.get(assoclist_.indexOf(new IBMContact()));
                // ABENT keeps the index into assoclist_, which deleteEntry later uses to remove
                // the right element.
                ABENT abent = new ABENT(assoclist_.indexOf(new IBMContact()), ibm_contact, false);
                loclist_.add(abent);
                beantype = "Network";
            } //put even the Hostgroup into the loclist_
            else if (assoclist_.contains(new HostGroup())) {
                    HostGroup group = (HostGroup) assoclist_.get(assoclist_.indexOf(new HostGroup()));
                    ABENT abent = new ABENT(assoclist_.indexOf(new HostGroup()), group, false);
                    loclist_.add(abent);
                    beantype = "HostGroup";
                } //put even the Nodeinfo into the loclist_
                else if (assoclist_.contains(new NodeInfo())) {
                        NodeInfo nodeinfo = (NodeInfo) assoclist_.get(assoclist_.indexOf(new NodeInfo()));
                        ABENT abent = new ABENT(assoclist_.indexOf(new NodeInfo()), nodeinfo, false);
                        loclist_.add(abent);
                        beantype = "NodeInfo";
                    }

            for (int i = 0; i < assoclist_.size(); i++) {
                Object changedEntryobj = assoclist_.get(i);
                if (changedEntryobj instanceof AbstractEntry) {
                    // Primary types are skipped here because they were already placed at the head
                    // of loclist_.
                    if (eliminate(changedEntryobj) && !preObs(changedEntryobj)) {
                        ABENT abent = new ABENT(i, changedEntryobj, false);
                        loclist_.add(abent);
                    }
                }
            }
            return true;
        } catch (Exception ex) {
            System.out.println("Error while determining the beantype ... : " + ex);
            return false;
        }
    }

    /**
     *  Eliminates from the list that are not to be shown in this menu
     *
     * @param  obj  Object that may be eliminated
     * @return      true if not eliminated
     */
    public boolean eliminate(Object obj) {
        //in basic mode the network properties leave out the StandardTemplateSettings
        if ((AsciiMenu.appMode == AsciiMenu.APP_BASIC) && (preid == null)) {
            // appMode 1 is basic mode, in which StandardTemplateSettings is hidden from the
            // network properties only.
            if (obj instanceof StandardTemplateSettings) {
                return false;
            }
        }

        if (obj instanceof Instance ||
                obj instanceof ParentContext ||
                obj instanceof InstallOrder ||
                obj instanceof FactoryContext ||
                obj instanceof InstallOrder ||
                obj instanceof Network ||
                obj instanceof Expiration) {
            return false;
        }
        return true;
    }

    /**
     *  Checks if the object is one of the primary entries that are put first into the loclist_
     *
     * @param  obj  Object to be checked
     * @return      boolean true if it is a primary entry, false otherwise
     */
    public boolean preObs(Object obj) {
        if (obj instanceof IBMContact ||
                obj instanceof HostGroup ||
                obj instanceof NodeInfo) {
            return true;
        }
        return false;
    }

    /**
     *
     *  Fills the menu with the labels of the entries in the loclist_
     *
     */
    public void showPropertyLists() {
        //Show the entry associated
        //Read the data from the assoclist_ for each ABCompos Entry and put it a List
        try {
            String labname = null;
            ascii_menu.clear();
            Object changedEntryobj = null;
            String name = null;
            for (int i = 0; i < loclist_.size(); i++) {
                changedEntryobj = ((ABENT) loclist_.get(i)).changedEntryobj;
                ESUtils.getResourceBundle(changedEntryobj);
                labname = getLab(changedEntryobj);

                // Entries whose bundle has no ".bean" label fall back to the class name of their
                // bean.
                if (labname.length() != 0) {
                    ascii_menu.addAsciiMenuItem(labname);
                } else {
                    name = EntryBeans.createBean((Entry) changedEntryobj).getClass().getName();
                    ascii_menu.addAsciiMenuItem(name);
                }
            }
        } catch (Exception ex) {
            System.out.println("Exception while Displaying the Details of the Entry .." + ex);
        }
    }

    /**
     *  Gets the bean label of the object from its resource bundle
     *
     * @param  entryobj  Object whose label is wanted
     * @return       The lab value
     */
    public String getLab(Object entryobj) {
        return ESUtils.getResourceName(ESUtils.getResourceBundle(entryobj), ".bean");
    }

    /**
     *  Deletes the Entry
     *
     * @param  row_no       Row Number to be deleted
     * @return    boolean status of the operation success/failure
     */
    public boolean deleteEntry(int row_no) {
        try {
            int index = ((ABENT) loclist_.get(row_no - 1)).ind;
            // This removes by assoclist_ index, not by menu row, so the row to index mapping stays
            // valid only until the next refresh.
            assoclist_.remove(index);
            // The whole list is written back, and the deletion is not kept until this call
            // succeeds.
            ESUtils.changeBean(assoclist_, 2);
            return true;
        } catch (Exception ex) {
            System.out.println("Error while Deleting the Entry " + ex);
            return false;
        }
    }

    /**
     *  This method verifies if the selected obj can be deleted or not?
     *
     * @param  row_no   Selected Row Number
     * @return    boolean true if not deletable, false otherwise
     */
    public boolean checkForDelete(int row_no) {
        // This checks the ABENT wrapper held in loclist_, not the entry inside it.
        Object obj = loclist_.get(row_no - 1);
        if (obj instanceof IBMContact ||
                obj instanceof HostGroup ||
                obj instanceof NodeInfo) {
            return true;
        }
        return false;
    }

    /**
     *  Shows the assoc services attached to that EID
     *
     * @param  objno       Object Number in the loclist_
     */
    public void showSubAssocEntryDetails(int objno) {
        ABENT abent = (ABENT) loclist_.get(objno - 1);
        // The full assoclist_ is passed so the property screen can edit the entry at its original
        // index.
        PropertyDisplayer screen = new PropertyDisplayer(this, abent, assoclist_, ascii_menu.getElementAtStr(objno - 1), readonly);
        screen.beginPropertyDisplayer();
    }
}
