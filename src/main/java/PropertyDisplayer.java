import com.ibm.ecf.entry.Expiration;
import com.ibm.ecf.entry.FactoryContext;
import com.ibm.ecf.entry.HostGroup;
import com.ibm.ecf.entry.InstallOrder;
import com.ibm.ecf.entry.Instance;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;
import com.ibm.sa.entry.IBMContact;
import com.ibm.sa.entry.NodeInfo;

import java.util.ArrayList;
import java.util.List;

/** 
 * This class displays the properties of an entry.
 */
public class PropertyDisplayer extends AdderMod {

    static final String COPYRIGHT =
            "(C)Copyright IBM Corp. 1998"; //$NON-NLS-1$
    ABENT locabent_;

    public List loclist_ = new ArrayList();

    public String beantype;

    public boolean inmenu = true;
/**
 * Creates an editable property displayer.
 * @param scr the calling screen
 * @param arg the entry whose properties are shown
 * @param associated the associated entry list
 * @param str the name appended to the screen hierarchy
 */
public PropertyDisplayer(Screens scr, ABENT arg, EntryList associated, String str) {
    this(scr, arg, associated, str, false);
}

/**
 * Creates a property displayer.
 * @param scr the calling screen
 * @param arg the entry whose properties are shown
 * @param associated the associated entry list
 * @param str the name appended to the screen hierarchy
 * @param immutable true if the properties may not be changed
 */
    public PropertyDisplayer(Screens scr, ABENT arg, EntryList associated, String str, boolean immutable) {
        this.curscr = scr;
        locabent_ = arg;
        locassoclist_ = associated;
        heirarchy = scr.heirarchy + '/' + str;
        readonly = immutable;
        helpFileName = ESUtils.getHelpFileName(MODI, "forms", SUF); //$NON-NLS-1$
        ascii_menu.setName(heirarchy);
    }
/**
 * Runs the input loop of the property screen.
 */
public void beginPropertyDisplayer() 
    {
        // Shows a numbered list of fields; a number starts editing that field, B returns, T goes
        // to the top screen, S saves; in edit mode the next input becomes the field's value.
        int z = 0;
        String sel = "0"; //$NON-NLS-1$
        prepareData();
        while (!Screens.gototop) {
            if (dorefresh) {
                sortJxList();
                dorefresh = false;
            }
            if (doasciimenu) {
                displayDISPBO();
                doasciimenu = false;
            }
            
            if (prompt.length() == 0) {
                // Custom hot keys 5 and 10 are shown only for editable screens, and 10 only when
                // there are unsaved changes; -1 leaves the slot empty.
                if (canupdate) ascii_menu.setCustomHotKeys(new int[] {readonly ? -1 : UserInputEvent.cmdModify, readonly ? -1 : UserInputEvent.cmdSav});
                else ascii_menu.setCustomHotKeys(new int[] {readonly ? -1 : UserInputEvent.cmdModify});
            }
            ascii_menu.showItems(System.out, status, inmenu, null);
            
            status = null;
            sel = readInput(prompt);

            if(inmenu && ascii_menu.analyzeSystemKeys(this, sel)) {
                sel = PropertyDisplayer.emptyInput;
                continue;
            }

            // Numbers are accepted only in menu mode on editable screens; on read-only screens
            // they fall through to the unknown-command message.
            if (isAnInt(sel) && inmenu && !readonly) {
                z = Integer.parseInt(sel);
                // Valid field numbers run from 1 to the menu size.
                if(z > ascii_menu.size() || z <= 0) {
                    status = new String[] {wrongNumberMsg};
                    inmenu=true;
                    continue;
                } else if(checkForChange(z) == AsciiMenu.READONLY) {
                    status = new String[] {Screens.readOnlyField()};
                    continue;
                }

                prompt = " Please Enter '"+ getPrompt(z) + "' : "; //$NON-NLS-2$ //$NON-NLS-1$
                inmenu = false;
                sel = PropertyDisplayer.emptyInput;
            } else if((sel.startsWith("B") || sel.startsWith("b")) && inmenu) { //$NON-NLS-1$ //$NON-NLS-2$
                // Leaving with unsaved changes asks for confirmation; answering no stays on this
                // screen.
                if(canupdate) {
                    if(!AsciiUtils.yesNo(this, Screens.unsavChngsMsg)) {
                        continue;
                    }
                    return;
                } else {
                    return;
                }
            } else if((sel.startsWith("T") || sel.startsWith("t")) && inmenu) { //$NON-NLS-1$ //$NON-NLS-2$
                if(canupdate) {
                    if(!AsciiUtils.yesNo(this, Screens.unsavChngsMsg)) {
                        continue;
                    }
                    Screens.gototop = true;
                } else {
                    Screens.gototop  = true;
                }
            }  else if((sel.startsWith("S") || sel.startsWith("s")) && inmenu && !readonly) { //$NON-NLS-1$ //$NON-NLS-2$
                if(!canupdate) {
                    status = new String[] {Screens.noChange()};
                    continue;
                }
                status = new String[] {checkRequired()};
                // Saving goes ahead only when checkRequired returns a blank message, unless the
                // debug flag is set.
                if(SAUIASCII.debug || status[0].trim().equals("")) { //$NON-NLS-1$
                    status = new String[] {Screens.statusSav(updateChanges(this))};
                }
            } else if(inmenu) {
                prompt = ""; //$NON-NLS-1$
                status = new String[] {Screens.statusNoCmd(sel)};
                continue;
            }

            // Input in edit mode is passed to queryForAddUpdate; when its first result is true the
            // screen goes back to menu mode, and the second result decides whether the menu is
            // redrawn.
            if (!inmenu) {
                Boolean[] opt = queryForAddUpdate(z, sel.trim());
                if(opt[0].booleanValue()) {
                    inmenu=true;
                    prompt="";//$NON-NLS-1$
                    doasciimenu=opt[1].booleanValue();
                }
            }
        }
    }
/**
 * Returns false for the Instance, ParentContext, InstallOrder,
 * FactoryContext, Network and Expiration entries, true for all others.
 * @return boolean
 * @param per java.lang.Object
 */
public boolean eliminate(Object per) {
    if (per instanceof Instance) return false;
    if (per instanceof ParentContext) return false;
    if (per instanceof InstallOrder) return false;
    if (per instanceof FactoryContext) return false;
    if (per instanceof InstallOrder) return false;
    if (per instanceof Network) return false;
    if (per instanceof Expiration) return false;
    return true;
}
/**
 * Returns true for the IBMContact, HostGroup and NodeInfo entries.
 * @return boolean
 * @param per java.lang.Object
 */
public boolean preObs(Object per) {
    if (per instanceof IBMContact) return true;
    if (per instanceof HostGroup) return true;
    if (per instanceof NodeInfo) return true;
    return false;
}
    /**
     * Rebuilds displaylist from the changed copy of the entry, not the stored one, so edits made
     * so far show up; errors are printed and leave the list empty.
     */
    public void prepareData() {
        try {
            displaylist.clear();
            Object obj = locabent_.changedEntryobj;
            displaylist = ESUtils.getNewDisplayListForMod(EntryBeans.createBean((Entry)obj), obj.getClass());
            
            if(!sortJxList()) {
                System.out.println("Couldnt sort the displaylist.. ");
            }
         } catch (Exception e) {
            System.out.println("Error while prepreData in PropertyDisplayer... ");
            e.printStackTrace();
        }
    }
/** 
 * This will display the Objects.
 */
public void displayDISPBO() 
    {
        ascii_menu.clear();
        for(int i=0; i<displaylist.size(); i++) {
            COMPOSITEOB dispob = (COMPOSITEOB)displaylist.get(i);
            // Menu items are numbered from 1, so index i is checked as field i+1;
            // insertAsciiMenuItem may add its own item, and then the default text line is skipped.
            if (SAUtils1.insertAsciiMenuItem(this, dispob, ascii_menu, checkForChange(i+1))) continue;
            ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", dispob.resname, dispob.valobj), checkForChange(i+1));//$NON-NLS-1$
        }
    }
}
