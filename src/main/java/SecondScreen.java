/*
 * Runs one interactive console menu screen and supplies the hooks its subclasses override. init
 * links the screen to its previous one, builds its hierarchy path, loads the resource bundle and
 * help file name from the bean class, then calls the no-argument init. beginScreen loops: it shows
 * the status and menu through refreshAsciiMenu, which calls prepareData and prepareAsciiMenu only
 * when the dorefresh and doasciimenu flags ask for it, reads a line, and dispatches it as a system
 * key, back, top, browse or custom command. onStarting and onLeaving bracket the loop by switching
 * refreshScreen, which gates progress and the single-string refresh.
 */
import com.ibm.ecf.espace.EID;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public abstract class SecondScreen extends Screens {
    static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";
    public Class beanClass = null;
    ResourceBundle resBundle = null; // must have
    public String browseResult = "";
    public boolean refreshScreen = false;

    /**
     * A single saved name and path pair; calling setNewName twice before setOldName overwrites the
     * first saved pair.
     */
    private String oldName;
    private String oldHeirarchy;

    public SecondScreen() {
        super();
    }

    public void init(EID preid,
                     Screens curscr,
                     String name,
                     Class beanClass) {
        this.preid = preid;
        this.curscr = curscr;
        // Path rule: after an ItineraryExec the name alone is the path; with no previous screen it
        // hangs under the root menu; otherwise it extends the parent's path, e.g. parent "A/B" and
        // name "C" give "A/B/C".
        if (curscr instanceof ItineraryExec) {
            this.heirarchy = name;
        }
        else if (curscr == null)
            this.heirarchy = AsciiMenu.nameOfRootMenu + "/" + name;
        else
            this.heirarchy = curscr.heirarchy + "/" + name;
        this.beanClass = beanClass;
        if(beanClass != null) {
            resBundle = ESUtils.getResourceBundle(beanClass); // get the resource bundle.
        }
        ascii_menu.setName(this.heirarchy);
        if(beanClass != null) { // get the help file name, without an "Ascii" prefix.
            helpFileName = ESUtils.getHelpFileName("", beanClass, SUF);
        // Drops the five-character Ascii prefix, e.g. "AsciiX.hlp" becomes "X.hlp".
        if(helpFileName.startsWith("Ascii")) {
            helpFileName = helpFileName.substring(5, helpFileName.length());
        }
        }

        this.cancel = false; // intialize the cancel.
	this.gotoback = false; // shouldn't be necessay, just in case.
        init();
    }

    public void init() {
    }

    public void setNewName(String heir) {
	oldName = ascii_menu.getName();
	oldHeirarchy = heirarchy;
	ascii_menu.setName(heir);
	heirarchy = heir;
    }
	 
    public void setOldName() {
	ascii_menu.setName(oldName);
	heirarchy = oldHeirarchy;
    }
	 
    public synchronized void progress(String what) {
        progress(what, true); // default.
    }

    public synchronized void progress(String what, boolean wait) {
	doasciimenu = true;
        // refresh immediately.
        if(!refreshScreen) return;
	if(AsciiMenu.helpIsOn) {
	    return;
	}
        AsciiWaitThread.stopWait();
        ascii_menu.showItems(System.out, new String[]{what}, false, null);
        if(wait) AsciiWaitThread.startWait();
    }

    public synchronized void refreshAsciiMenu(String[] statuslist,
                                              boolean promptinput) {
	// Preparation happens only when a flag asks for it, with the wait indicator running; the
	// finally block stops the indicator even if a hook throws.
	if(dorefresh || doasciimenu) {
	    try {
		AsciiWaitThread.startWait();
		if(dorefresh) {
		    prepareData();
		    dorefresh = false;
		}
		if(doasciimenu) {
		    // A false return means the hook did not fill the menu, so it is filled from
		    // displaylist; an empty list leaves the cleared menu empty.
		    if(!prepareAsciiMenu()) {
			if(displaylist.size() > 0) {
			    ascii_menu.addAsciiMenuItem(displaylist);
			}
		    }
		}
	    }
	    finally {
		AsciiWaitThread.stopWait();
	    }
	}
	ascii_menu.setCustomHotKeys(getCustomHotKeys());
        ascii_menu.showItems(System.out, statuslist, promptinput, null);
    }

    public synchronized void refreshAsciiMenu(String what) {
    	doasciimenu = true;
        // refresh immediately.
        if(!refreshScreen) return;
	if(AsciiMenu.helpIsOn) {
	    return;
	}
        refreshAsciiMenu(new String[]{what}, true);
        System.out.print(AsciiUtils.USER_INPUT_MSG);
    }

    public String[] beginScreen() {
	return beginScreen("");
    }

    /**
     * Returns null when the loop ends normally, or a one-element array holding the exception text
     * if any hook throws.
     */
    public String[] beginScreen(String prompt) {
        try {
            SAUIASCII.println("SecondScreen.beginScreen...");
            cancel = false; // intialize at the start
            onStarting();
            Object resultObj = null;
            if(dorefresh) {
                prepareData();
                dorefresh = false; // all updates are done so turn off.
            }
            this.gotoback = false; // intialize every time starts...
            // Ends on back, on the static gototop set here or by another screen, or on a non-blank
            // browseResult.
            while (!gototop && !gotoback) { // and return to where it started from.
                // status is shown once and then cleared, so each message lasts for one prompt.
                status = getStatus(status);
                refreshAsciiMenu(status, true); // next level. do go prompt.
                status = null;
                String input = readInput(prompt);
		
		if(ascii_menu.analyzeSystemKeys(this, input)) { // system keys...
		    input = emptyInput;
		    continue;
		} 
                UserInputEvent myev = new UserInputEvent(input, getCustomHotKeys());
                if (myev.isCmd(UserInputEvent.cmdBack)) { // cancel
		    if(goBack()) {
			cancel = true;
			gotoback = true;
			break;
		    } else { // you don't want to cancel(go back)...
		       continue;
		    }
                }
                else if(myev.isCmd(UserInputEvent.cmdTop)) {
		    // No break: setting gototop ends this loop at the while test and also ends any earlier
		    // screen's loop that checks the same static flag.
		    if(goBack()) { // go back to the very first screen.
			cancel = true;
			gototop = true; 
			// no break needed .. it will be indicated in the while...
		    }
		    continue;
                }
                else if(myev.isCmd(UserInputEvent.cmdInt)) { // browse, a special cmd.
		    // Browse counts only when the menu's custom hot commands include it.
		    if(!myev.isCmd(ascii_menu.getCustomHotCmds())) {
			status = new String[]{statusNoCmd(input)};
			continue;
		    }
		    // The number is made zero-based and checked against the inclusive browse bounds; with
		    // the default bounds and five items, 1 to 5 pass and 6 gets wrongNumberMsg.
		    boolean isValid =
			(myev.getArg(0) - 1 <= this.getCorrectUserInputArgumentBoundsBrowse()[1]) &&
			(myev.getArg(0) - 1 >= this.getCorrectUserInputArgumentBoundsBrowse()[0]); // checking lower limit
		    if(!isValid) {
			status = new String[]{wrongNumberMsg};
			continue;
		    }
		    browseResult = "";
		    browseNext(myev.getArg(0)); // pass the item selected.
		    if(!browseResult.trim().equals("")) { break; }
		    continue;
		} else {
		    if(checkValidCustomCmd(myev)) {
			if(analyzeUserInput(myev)) {
		    	    continue;
			}
		    }
		    // If analyzeUserInput rejected a custom command, the status it set is kept here
		    // instead of being replaced by the invalid-command message.
		    if (status != null && !status[0].trim().equals("")) continue;
		}

		status = new String[]{statusNoCmd(input)};
            }
            onLeaving();
            return null;
        } catch (Exception e) {
            AsciiWaitThread.stopWait();
            e.printStackTrace();
            // A failing hook ends the screen as a cancel, with the error as the returned status.
            cancel = true;
            onLeaving();
            return new String[]{e.toString()};
        }
    }

    public boolean checkValidCustomCmd(UserInputEvent ev) {
	// Slots holding -1 are skipped; a null array or no match gives false.
	int[] customHots = ascii_menu.getCustomHotCmds();
	boolean isCustom = false;
	if(customHots != null) {
	    for(int i = 0; i < customHots.length; i++) {
		if(customHots[i] != -1) {
		    if(ev.isCmd(customHots[i])) {
			isCustom = true;
			break;
		    }
		}
	    }
	}
	return isCustom;
    }

    public String getResName(String name) {
        return ESUtils.getResourceName(resBundle, name).trim();
    }

    /**
     * Maps each one-based argument to a displaylist index after subtracting offset, e.g. argument
     * 4 with offset 2 gives index 1; arguments must already be in range, since List.get throws
     * otherwise.
     */
    public List getSelectedItems(UserInputEvent ev, int offset) {
        List reslist = new ArrayList();
        for(int i = 0; i < ev.getArgSize(); i++) {
            int argi = ev.getArg(i);
            argi = argi - 1 - offset;
            reslist.add(displaylist.get(argi));
        }
        return reslist;
    }

    public synchronized void onStarting() {
        refreshScreen = true; // turn refresh on.
    }

    public synchronized void onLeaving() {
        refreshScreen = false; // turn refresh off.
    }

    public void prepareData() {
        // Starts the wait indicator and empties displaylist, the list refreshAsciiMenu adds to the
        // menu when prepareAsciiMenu returns false.
        AsciiWaitThread.startWait();
        displaylist.clear();
    }

    // true if already done by derived classes.
    public boolean prepareAsciiMenu() {
        // Clearing doasciimenu here stops the next refresh from rebuilding the menu again.
        ascii_menu.clear();
        doasciimenu = false;
        return false;
    }

    public int[] getCustomHotKeys() {
        return new int[]{UserInputEvent.cmdInt}; // just for browse.
    }

    public int[] getCorrectUserInputArgumentBoundsBrowse() {
        // Inclusive zero-based bounds; an empty menu gives {0, -1}, which rejects every number.
        return new int[]{0, ascii_menu.size() - 1};
    }

    public int[] getCorrectUserInputArgumentBounds() {
        return new int[]{0, ascii_menu.size() - 1};
    }

    public void browseNext(int what) {
        selectedItem = what;
    }

    public boolean analyzeUserInput(UserInputEvent myev) {
        // Checks every argument and stops at the first failure, leaving its message in status;
        // with no arguments it returns true. With four menu items ub is 3, so argument 5 gives 4 >
        // 3 and wrongNumberMsg.
        status = null;
        int lb = getCorrectUserInputArgumentBounds()[0]; // lower bound.
        int ub = getCorrectUserInputArgumentBounds()[1]; // upper bound.
        for(int i = 0; i < myev.getArgSize(); i++) {
            if(myev.getArg(i) == Integer.MAX_VALUE) {
                status = new String[]{"Please Enter a Correct Argument"};
                return false;
            }
            if(myev.getArg(i) - 1 < lb ||
               myev.getArg(i) - 1 > ub) {
                status = new String[]{wrongNumberMsg};
                return false;
            }
        }
        return true;
    }

    public String[] getStatus(String[] what) {
        return what; // for now.
    }

    public boolean goBack() { //to decide if back should be effected, subclasses may override
	return true;
    }
}
