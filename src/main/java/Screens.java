/*
 * Shared base state and helpers for the console menu screens. Each instance holds its menu, a link
 * to the screen it was opened from, refresh flags, status lines and the ESpace handle fetched at
 * construction. Static members hold state common to every screen: the gototop flag and the
 * topToMenuPath stack of menu names, which pushNextMenu and popNextMenu use last-in first-out.
 * Static message strings and small helpers build the status lines, and input reading is passed on
 * to AsciiUtils.
 */
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

abstract class Screens {
    static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";
    /**
     * One-based item number; getSelectedMenuItemStr subtracts one from it to index the menu.
     */
    int selectedItem = 0;
    AsciiMenu ascii_menu = null;
    /**
     * Slash-separated menu path starting at the root menu name; SecondScreen.init appends each
     * screen's name to its parent's path.
     */
    public String heirarchy = AsciiMenu.nameOfRootMenu;
    Screens curscr = null; // pointer to the previous screen
    EID preid = null;
    String prompt = "";
    List displaylist = new ArrayList();
    boolean canupdate = false;
    /**
     * dorefresh asks for prepareData and doasciimenu asks for a menu rebuild on the next refresh;
     * both start true, so the first display does both.
     */
    boolean dorefresh = true;
    boolean doasciimenu = true;
    boolean readonly = false;
    public String[] uid_pswd = {"",""};
    String[] status = null;
    String name = "";
    String helpFileName = "empty.hlp"; // the file name for help. ".hlp" suffix.
    ESpace espace = null;
    public boolean gotoback = false;
    public boolean cancel = false;
    /**
     * Static, so setting it ends the input loop of every screen that checks it, not just the
     * current one.
     */
    public static boolean gototop = false; // set to return to the top of the menu hierarchy
    public static Stack topToMenuPath = new Stack();

    public static String ADD = "add_";
    public static String MODI = "mod_";
    public static String VIEW = "view_";
    public static String SUF = "1";
    public static EID nweid = null;
    public static String cantDelMsg = "Can Not Delete This Item";
    public static String wrongNumberMsg = "Wrong Number Entered";

    public static String emptyInput = "|~<>~|";

    public static String addSuccMsg = "Add SUCCESSFUL";
    public static String delSuccMsg = "Delete SUCCESSFUL";
    public static String savSuccMsg = "Save SUCCESSFUL";
    public static String addFailMsg = "Add FAILED";
    public static String delFailMsg = "Delete FAILED";
    public static String savFailMsg = "Save FAILED";
    public static String unsavChngsMsg =
	"There Are Unsaved Changes! Do You Really Want To Leave This Menu?";

    public static String dialerAlreadyExists = "A Dialer already exists";
    public static String ccAlreadyExists = "A CallController already exists";
    public static String cmAlreadyExists = "Cannot add another Connection Manager";

    /**
     * The menu keeps the placeholder name until SecondScreen.init renames it to the hierarchy
     * path.
     */
    public Screens() {
	ascii_menu = new AsciiMenu("<unknown>");
	espace = ESUtils.getESpace();
    }

    public static void pushNextMenu(String next) {
	topToMenuPath.push(next);
    }

    /**
     * Returns an empty string instead of failing when the stack is empty.
     */
    public static String popNextMenu() {
	String next = "";
	if(!topToMenuPath.empty()) {
	    next = (topToMenuPath.pop()).toString();
	}
	return next;
    }

    public static boolean hasNextMenu() {
	boolean hasnext = false;
	
	if (topToMenuPath.empty()) {
	    hasnext = false;
	}
	else {
	    hasnext = true;
	}
	return hasnext;
    }	

    /**
     * Reads the selection of the previous screen curscr, e.g. selectedItem 3 gives menu element 2;
     * any exception, such as a null curscr or an out-of-range index, yields an empty string.
     */
    public String getSelectedMenuItemStr() {
	try {
	    return curscr.ascii_menu.getElementAtStr(curscr.selectedItem - 1);
	} catch (Exception ee) {}
	return "";
    }

    /**
     * Waits for one byte of input; on an IOException it prints the error and returns without
     * waiting.
     */
    public static void hitEnter() {
	System.out.println(" Hit Enter to Continue...");
	char c = 0x20; // space.
	try {
	    c = (char) System.in.read();
	} catch (IOException ee) {
	    System.out.println("Error reading from the input.... " + ee);
	    return;
	}
	return;
    }

    public boolean isAnInt(String str) {
	return AsciiUtils.isAnInt(str);
    }

    public String readInput() {
	return readInput("");
    }    

    public String readInput(String prompt) {
	return AsciiUtils.readInput(prompt);
    }    

    public static String statusNoCmd(String input) {
	// Only the first 35 characters are quoted, trimmed afterwards; blank input or the emptyInput
	// marker gives an empty string, meaning no status line.
	if(input.length() > 35) {
	    input = input.substring(0, 35);
	}
	String trimmedInput = input.trim();
	if(!trimmedInput.equals("") && !trimmedInput.equals(emptyInput)) {
	    return "\'" + trimmedInput + "\'" + " is not a valid command.";
	} else {
	    return "";
	}
    }

    public static String statusSav(boolean result) {
	if(result) {
	    return savSuccMsg;
	} else {
	    return savFailMsg;
	}
    }

    public static String readOnlyField() {
	return "READ ONLY Field. Cannot Modify it";
    }

    public static String nonDeleteField() {
	return "Cannot Delete this Entry";
    }

    public static String noChange() {
	return "NO CHANGE in the Input. Update Failed";
    }

}
