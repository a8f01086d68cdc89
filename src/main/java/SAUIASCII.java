/*
 * Runs the console front end: main turns its arguments into static settings, then builds a
 * SAUIASCII whose constructor does the whole start-up and holds the session. Start-up goes in
 * order: header, ESpace connection, version and password checks (skipped in debug mode), then a
 * cached network EID. Advanced mode fills a seven-item top menu and hands control to analyzeInput,
 * which loops on reading choices and dispatching them through browseNext. Basic mode builds no
 * menu and starts an ItineraryManager instead. The call log and alerts screens are kept in static
 * fields, so later visits reuse the same objects.
 */
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.ui.ESSUtils;
import com.ibm.sa.applets.alerts.ScreenAlerts;
import com.ibm.sa.entry.CallLogTable;
import com.ibm.sa.entry.SAPlatformEnum;

/**
 *  This is the class using which SAUI starts.
 *
 */
public class SAUIASCII extends Screens {

    static final String COPYRIGHT = "(C)Copyright Example Systems 1998";

    /**
     * Set by the "debug" argument; it skips the version and password checks and turns on println
     * output.
     */
    public static boolean debug = false;

    /**
     * Defaults to "aix"; main changes it from the arguments before any screen is built.
     */
    public static String OS = "aix"; 

    /**
     * Values 1 to 7 follow the order in which the constructor adds the advanced menu items, so
     * browseNext can compare the typed number directly.
     */
    public final static int MENU_NETWORK = 1;
    public final static int MENU_CALLLOG = 2;
    public final static int MENU_ADMIN = 3;
    public final static int MENU_ALERTS = 4;
    public final static int MENU_FILTER = 5;
    public final static int MENU_SAS = 6;
    public final static int MENU_TESTTOOLS = 7;

    /**
     * Both screens are created on first use and then reused for the whole session.
     */
    public static AsciiScreenAlerts screen_alerts = null;
    public static AsciiCallLogTable calllog = null;


    /**
     * Creates the ESUI, and gets the Network EID
     *
     */
    public SAUIASCII(String flag, int appMode) {
        // Flag "" is what main passes outside debug mode; with it the header is printed and the
        // password check starts from an empty guess.
        super();
        AsciiMenu.setAppMode(appMode);
        ascii_menu.setName(heirarchy);

        //check if it is an intial pgm begining. or being happening from generic
        //method
        if (flag.equals("")) {
            System.out.println();
            AsciiMenu.showHeader();
            System.out.println();
        }

        // Connects only when no ESpace is open yet; any failure ends the program with status 1.
        if (ESUtils.getESpace() == null) {
            try {
                new ESUtils();
            } catch (Exception ex) {
                System.out.println("Error While Connecting to the ESpace.... " + ex);
                System.exit(1);
            }
        }

        if (debug == false) {
            // A non-empty result is shown between dashed rules and ends the program, because the
            // screens need matching versions.
            String strerr = ESUtils.checkVersions();
            if (!strerr.equals("")) {
                System.out.println();
                System.out.println(AsciiUtils.getConstString("", '-'));
                System.out.println(strerr);
                System.out.println(AsciiUtils.getConstString("", '-'));
                AsciiMenu.exitAsciiMenu(true);
             }

            showAuthScreen(flag);
        }

        //time to connect
        System.out.println();
        // Shows a wait indicator while the network EID is fetched; getNetworkEID stores it so
        // later calls reuse it.
        AsciiWaitThread.startWait();
        getNetworkEID();

        /**
         * Showing the  top level menu
         */
        if (AsciiMenu.appMode == AsciiMenu.APP_ADVANCED) {//advanced
            //check if the default itinerary exists.
            ItineraryRequired ir = new ItineraryRequired();
            // A result of cmdExit from the itinerary check ends the program before the menu is built.
            if (ir.start(false, false) == UserInputEvent.cmdExit) {
                AsciiMenu.exitAsciiMenu(true);
            }

            AsciiWaitThread.startWait();
            ascii_menu.addAsciiMenuItem("Network");
            ascii_menu.addAsciiMenuItem("CallLog"); 
            ascii_menu.addAsciiMenuItem("Administration");
            ascii_menu.addAsciiMenuItem("Alerts");
            ascii_menu.addAsciiMenuItem("Filter Lists");
            ascii_menu.addAsciiMenuItem("Manual Tools");
            ascii_menu.addAsciiMenuItem("Test Tools");
        } else if (AsciiMenu.appMode == AsciiMenu.APP_BASIC) {//basic
        }

        // Built in both modes, so the call log object already exists before any menu choice
        // reaches browseNext.
        if (calllog == null) {
            calllog = new AsciiCallLogTable();
            calllog.init( null, this, "CallLog", CallLogTable.class);
        }

        if (AsciiMenu.appMode == AsciiMenu.APP_ADVANCED) {//advanced
            helpFileName = ESUtils.getHelpFileName(VIEW, "mainscreen", SUF);
            analyzeInput(emptyInput);
        } else if (AsciiMenu.appMode == AsciiMenu.APP_BASIC) {//basic
            // In basic mode control passes to ItineraryManager. The mode is switched to advanced
            // only after it returns.
            new ItineraryManager();
            //now set the app mode to advance
            AsciiMenu.setAppMode(AsciiMenu.APP_ADVANCED);
        }
    }

    /**
     * Gives authentication screen
     *
     * @param  firstPassword  Password to be tried first
     * @return    The accepted password
     */
    private String showAuthScreen(String firstPassword) {
        String password = firstPassword;
        // The first try uses firstPassword. The loop repeats while the "saui" check returns null.
        while (ESSUtils.isPasswordCorrect("saui", password) == null) {

            AsciiUtils.clrScr(System.out);
            AsciiUtils.showIBMLogo(this);
            AsciiMenu.showHeader();
            System.out.println();
            // Only a rejected non-empty entry shows the mismatch line; the first pass with ""
            // prints a blank line so the layout stays the same.
            if (!(password.equals(""))) {
                System.out.println("   Password Mismatch! Please Try Again!");
            } else {
                System.out.println();
            }
            System.out.print("  ");
            password = AsciiNative.readPassword("Enter Password (or enter Exit to Quit)");
            // Typing "exit" in any case leaves the program instead of checking it as a password.
            if (password.equalsIgnoreCase("exit")) {
                AsciiMenu.exitAsciiMenu(true);
            }

          }

        return password;

    }

    /**
     *  Shows the different sub-menu on the screen and takes action and gives the relevent information based on user input
     *
     * @param  line  Initial input line
     */

    public void analyzeInput(String line) {
        while (true) {
            // gototop is static, so a sub-screen can set it to unwind to this menu; clearing it
            // here stops that unwinding at the top menu.
            gototop = false;
            String obj_line = null;
            /*
             * selection process
             */
            if (hasNextMenu()) {
                // Menu choices queued earlier are taken first, so no prompt is shown while the
                // queue has entries.
                obj_line = popNextMenu();
            } else {
                //show the menu
                AsciiMenu m = ascii_menu;
                m.setCustomHotKeys(new int[] { UserInputEvent.cmdInt });
                m.showItems(System.out, status, true, null);
                status = null;

                /*
                 * reading the input
                 */
                obj_line = readInput();
            }

            /*
             *  get the integer
             */
            if (ascii_menu.analyzeSystemKeys(this, obj_line)) {
                obj_line = emptyInput;
            } else if (isAnInt(obj_line)) {
                int obj_no = Integer.parseInt(obj_line);
                // 0 passes this test, but browseNext finds no match for it and returns
                // wrongNumberMsg. With 7 items, 8 is rejected here.
                if ((obj_no > ascii_menu.size()) || (obj_no < 0)) {
                    status = new String[]{wrongNumberMsg};
                } else {
                    // The result becomes the status shown on the next redraw. An empty string
                    // means the chosen screen ran normally.
                    status = new String[]{browseNext(obj_no)};
                }
            } else {
                // it is a string
                status = new String[]{statusNoCmd(obj_line)};
            }
        }
    }

    /**
     *  Gets the Network EID
     *
     * @return    EID of the Network
     */
    public EID getNetworkEID() {
        // Returns the cached EID, so only the first call queries ESUtils; a failed query ends the
        // program with status 1.
        if (nweid != null) {
            return nweid;
        }
        EID ee = null;
        try {
            ee = ESUtils.getNetworkEID();
            nweid = ee;
        } catch (Exception ex) {
            System.out.println("Error while Getting Network Information in SAUIASCII .. " + ex);
            System.exit(1);
        }
        return ee;
    }

    /**
     *  Opens the screen of the selected top level menu item
     *
     * @param  selitem  Selected line number
     * @return    String message of the result
     */
    public String browseNext(int selitem) {
        this.selectedItem = selitem;
         if (selitem == MENU_NETWORK) {
            // Selections start at 1 and menu labels start at 0, so the label is read at
            // selectedItem-1.
            CurrentScreen  cs = new CurrentScreen(getNetworkEID(), this, "NETWORK", ascii_menu.getElementAtStr(selectedItem-1));
            cs.beginCurrentScreen();
        } else if (selitem == MENU_CALLLOG) {
            // The cached screen is reused, so its flags are reset: doasciimenu makes it redraw and
            // gotoback false stops it from returning at once.
            calllog.doasciimenu = true; 
            calllog.gotoback = false;
            calllog.beginScreen();
        } else if (selitem == MENU_ADMIN) {
            AsciiFolderImpl afi = new AsciiFolderImpl();
            afi.helpFileName = ESUtils.getHelpFileName("", "Administration", SUF);
            afi.init( null, this, ascii_menu.getElementAtStr(selectedItem-1));
            afi.beginScreen();
        } else if (selitem == MENU_ALERTS) {
            if (screen_alerts == null) {
                screen_alerts = new AsciiScreenAlerts();
                screen_alerts.init( null, this, ascii_menu.getElementAtStr(selectedItem-1),
                                       ScreenAlerts.class);
            }
            // Unlike the call log, alerts also set dorefresh so their data is read again on each
            // visit.
            screen_alerts.dorefresh = true;
            screen_alerts.doasciimenu = true;
            screen_alerts.gotoback = false;
            screen_alerts.beginScreen();
        } else if (selitem == MENU_FILTER) {
            AsciiFolderImpl afi = new AsciiFolderImpl();
            afi.helpFileName = ESUtils.getHelpFileName("", "filters", SUF);
            afi.init( null, this, ascii_menu.getElementAtStr(selectedItem-1));
            afi.beginScreen();
        } else if (selitem == MENU_SAS) {
            AsciiFolderImpl afi = new AsciiFolderImpl();
            afi.helpFileName = ESUtils.getHelpFileName("", "sasconnection", SUF);
            afi.init( null, this, ascii_menu.getElementAtStr(selectedItem-1));
            afi.beginScreen();
        } else if (selitem == MENU_TESTTOOLS) {
            AsciiFolderImpl afi = new AsciiFolderImpl();
            afi.helpFileName = ESUtils.getHelpFileName("", "testtools", SUF);
            afi.init( null, this, ascii_menu.getElementAtStr(selectedItem-1));
            afi.beginScreen();
        } else {
            return wrongNumberMsg;
        }
        return "";
    }

    /**
     * Prints only when debug is true, so trace output can stay in place.
     */
    public static void println(String s) {
        if (debug) {
            System.out.println(s);
        }
    }

    public static void main(String[] args) {
        int appMode = AsciiMenu.APP_ADVANCED;
        // Arguments are matched without regard to case, and later ones override earlier ones:
        // "basic advanced" ends in advanced mode.
        for (int i = 0; i < args.length; ++i) {
            if (args[i].equalsIgnoreCase("debug")) {
                debug = true;
            } else if (args[i].equalsIgnoreCase("basic")) {
                appMode = AsciiMenu.APP_BASIC;
            } else if (args[i].equalsIgnoreCase("advanced")) {
                appMode = AsciiMenu.APP_ADVANCED;
            } else if (args[i].equalsIgnoreCase("aix")) {
                OS = "aix";
            } else if (args[i].equalsIgnoreCase("linux")) {
                OS = "linux";
            }
        }

	// Linux is chosen if either the argument or AsciiUtils.os says linux; every other case sets
	// the AIX platform.
	if (OS.equalsIgnoreCase("linux") || AsciiUtils.os.equalsIgnoreCase("linux") ) {
            AsciiUtils.linux = true;
            AsciiUtils.aix = false;
            ESUtils.saPlatform = SAPlatformEnum.HSCLINUXI386;
        } else {
            ESUtils.saPlatform = SAPlatformEnum.AIX;
        }
        // "?" as the flag stops the header from being printed in debug mode.
        new SAUIASCII(debug ? "?" : "", appMode);
        System.exit(0);
    }

}
