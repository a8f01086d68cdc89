import com.ibm.ecf.css.forwarder.Forwarder;
import com.ibm.ecf.entry.Factory;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.util.URLParser;
import com.ibm.sa.nulldialer.NullDialer;
import com.ibm.sa.nulldialer.NullDialerBean;

/**
 * Console screen that collects field values for a new child entry under preid and adds it on 'S'.
 * A Forwarder factory switches on host-only URL entry.
 */
public class ChildFieldsAdder extends AdderMod {
	/**
	 * Constants
	 */
	static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";

	/**
	 * variables
	 */

	public EntryList cfel; // the EntryList for which this is generated

	public boolean inmenu = true; // whether or not inside menu.

	private boolean saved = false; // wether or not, the adding has succeeded ?

	private boolean forwarder = false; // whether or not, the Entry to be created is a forwarder

	/**
	 * Constructor
	 */
	public ChildFieldsAdder(ChildAdder curscr, EntryList cfel, EID preid,
			String name) {
		this.curscr = curscr;
		this.cfel = cfel;
		this.preid = preid;
		heirarchy = curscr.heirarchy + "/" + name;
		helpFileName = ESUtils.getHelpFileName(ADD, cfel, SUF); // Get the help
		// file name

		// to set
		// the ascii_menu name and title.
		ascii_menu.setName(heirarchy);
		// if the EntryList's factory creates a Forwarder, mark it as a forwarder.
		int factoryInd = cfel.indexOf(new Factory());
		// The factory is compared to the Forwarder class by identity.
		if (factoryInd != -1
				&& ((Factory) cfel.get(factoryInd)).entryFactory == Forwarder.class) { 
			forwarder = true;
		}
	}

	/**
	 * begins the ascii screen...
	 */
	public void beginChildFieldsAdder() {
		// Holds the field number chosen in the menu so that the next non-menu input is stored into
		// that same field.
		int cur = 0;
		canupdate = false;
		// A NullDialer entry list can be saved without edits, so the save key is offered at once.
		if (cfel.indexOf(new NullDialer()) != -1)
			canupdate = true;

		prepareData();
		// The forwarder URL field (number 1) is prefilled, which counts as an edit and allows
		// saving right away.
		if (forwarder) {
			// prefill the first field with the default export URL
			queryForAddUpdate(1, "espace:remote://:1199/ESpaceSrv");
			canupdate = true;
		}
		while (true) {
			if (gototop) // whether or not to jump to topmost screen
				break;
			// determines whether to refresh the whole screen before showing or
			// not...
			String input = "0";
			if (dorefresh) {
				sortJxList(); // Sort the JxList first.
				dorefresh = false;
			}
			if (doasciimenu) {
				showChildFieldsAdder();
				doasciimenu = false;
			}

			// shows the required menu items along with function keys
			if (prompt.length() == 0 && !saved)
				ascii_menu
						.setCustomHotKeys(new int[] {
								(ascii_menu.size() > 0) ? UserInputEvent.cmdInt
										: -1,
								canupdate ? UserInputEvent.cmdSav
										: -1 });
			else
				ascii_menu.setCustomHotKeys(new int[] {});
			// Status is shown once and then cleared, so a message never repeats on the next pass.
			ascii_menu.showItems(System.out, status, inmenu, null);
			status = null;
			input = readInput(prompt); // reads the input
			// System keys take priority over screen commands. Consuming one restarts the loop
			// without reading a field value.
			if (inmenu && ascii_menu.analyzeSystemKeys(this, input)) {
				input = emptyInput;
				continue;
			}

			// For a NullDialer list, Back leaves without the unsaved-changes prompt.
			if ((input.startsWith("B") || input.startsWith("b")) && inmenu) {
				// jumps one level back..
				if (cfel.indexOf(new NullDialer()) != -1) {
					break;
				} else if (canupdate && !saved && // if some updation is done...
						!AsciiUtils.yesNo(this, unsavChngsMsg))
					continue;
				break;
			} else if ((input.startsWith("T") || input.startsWith("t"))
					&& inmenu) {
				// For a NullDialer list, Top is ignored and the user stays on this screen.
				if (cfel.indexOf(new NullDialer()) != -1) {
					continue;
				} else if (canupdate && !saved && // if some updation is done...
						!AsciiUtils.yesNo(this, unsavChngsMsg))
					continue;
				gototop = true;
			} else if ((input.startsWith("S") || input.startsWith("s"))
					&& inmenu && canupdate && !saved) { // if the OK to ADD is
						// pressed.
						status = new String[] { okAdd() };
						// Only a successful save leaves the screen. Any other result is shown as
						// status and editing goes on.
						if (!status[0].equals(savSuccMsg))
							continue;
						else
							break;
					} else if (isAnInt(input) && inmenu && !saved) { // if some
						// number is entered to effect modification..
						cur = Integer.parseInt(input);
						// Menu numbers are 1-based; valid range is 1..ascii_menu.size().
						if (cur <= ascii_menu.size() && cur > 0) {
							COMPOSITEOB cob = (COMPOSITEOB) displaylist
									.get(cur - 1);
							// Read-only fields reject editing before any prompt is set.
							if ((cob.jxinfo != null) && cob.jxinfo.isReadOnly()) {
								status = new String[] { readOnlyField() };
								continue;
							}
							prompt = " Please Enter '" + getPrompt(cur)
									+ "' : ";
							// Leaving the menu makes the next read a field value for cur instead
							// of a command.
							inmenu = false;
							// Clears the menu input so the field query below receives an empty
							// value on this pass.
							input = ChildFieldsAdder.emptyInput;
						} else {
							status = new String[] { wrongNumberMsg };
							continue;
						}
					} else if (inmenu) {
						prompt = "";
						status = new String[] { statusNoCmd(input) };
						continue;
					}
			if (!inmenu) {
				if (forwarder && !input.equals(emptyInput)) { // verify that the
					// entered host forms a valid URL
					try {
						input = "espace:remote://" + input + ":1199/ESpaceSrv";
						URLParser up = new URLParser(input);
					} catch (Exception e) {
						status = new String[] { "Wrong Format of the Forwarder" }; // not
						// a well formed URL
						continue;
					}
				}
				// A status set earlier on this pass blocks the query.
				if (status == null) {
					// ret[0] tells whether the value was accepted. ret[1] tells whether the menu
					// must be redrawn.
					Boolean[] ret = queryForAddUpdate(cur, input.trim());
					if (ret[0].booleanValue()) {
						inmenu = true;
						prompt = ""; // reset...
						doasciimenu = ret[1].booleanValue();
					}
				}
			}
		} // end of while
	}

	/**
	 * Prepares the initial set of data....for child Field Adder
	 */
	public void prepareData() {
		getChildFieldsJx();
		// Failure only prints a warning, and the screen still opens with the unsorted list.
		if (!sortJxList()) { // Sort the JxList first.
			System.out.println("Cannot Sort the JxInfo List... Error... \n");
		}
	}

	/**
	 * populates the displaylist with a list of COMPOSITEOB's, representing the
	 * Fields...
	 */
	public void getChildFieldsJx() {
		// On failure displaylist keeps its previous contents. The wait icon is stopped in every
		// case.
		try {
			AsciiWaitThread.startWait(); // shows the icon..
			displaylist = ESUtils.getChildDetails(cfel);
		} catch (Exception e) {
			System.out
					.println("Exception while getting ESUtils.getChildDetails ... : "
							+ e);
			return;
		} finally { // finally stop the Wait icon
			AsciiWaitThread.stopWait();
		}
	}

	/**
	 * Display the list... like similar methods...
	 */
	public void showChildFieldsAdder() {
		ascii_menu.clear();
		for (int i = 0; i < displaylist.size(); i++) {
			COMPOSITEOB cob = (COMPOSITEOB) displaylist.get(i);

			// if its a LogicalField... or a Java Bean...
			if (!SAUtils1.insertAsciiMenuItem(this, cob, ascii_menu, checkRequired(i))) {
				// Entries with both an empty name and an empty value are skipped so no blank row
				// appears. A null valobj is shown through value below.
				if ((cob.resname.trim()).equals("") && cob.valobj != null
						&& (cob.valobj.toString()).trim().equals("")) {
				} else if (cob.valobj != null) // for displaying values ...
					ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("",
							cob.resname, cob.valobj), checkRequired(i));
				else
					ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("",
							cob.resname, cob.value), checkRequired(i));
			}
		}
		// The forwarder help text goes after the fields, so field numbers 1..n stay aligned with
		// displaylist.
		if (forwarder) {
			addAsciiMenuForwarderInfo(ascii_menu);

		}
	}

	public static void addAsciiMenuForwarderInfo(AsciiMenu ascii_menu) {
		ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
		ascii_menu
				.addAsciiMenuItem(new AsciiMenuItemInfo(
						"Default Export URL : espace:remote://:1199/ESpaceSrv"));
		ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
		ascii_menu
				.addAsciiMenuItem(new AsciiMenuItemInfo(
						"The 'hostname' is excluded, so that, it represents the localhost. When modifying the URL only enter the system's hostname or IPAddress the Forwarder will be exporting or taking the data 'FROM'. The other string parameters depicted will be prefilled automatically."));
	}

	/**
	 * keeps the modifications...
	 */
	public String okAdd() {
		// An empty string from checkRequired means all required fields are filled. Any other text
		// is returned as the status message.
		String ret = checkRequired();

		if (ret.equals(""))
			try {
				Object obtoadd = null;
				// The bean to add is always taken from the first display entry.
				COMPOSITEOB cob = (COMPOSITEOB) displaylist.get(0);
				obtoadd = cob.beanobj;
				// A false result or an exception is a failed add, for every bean.
				if (obtoadd instanceof NullDialerBean) {
					if (ESUtils.addChildToESpace(obtoadd, preid)) {
						ret = addSuccMsg;
						canupdate = false;
						saved = true;
					} else {
						ret = addFailMsg;
					}
				} else {
					if (!ESUtils.addChildToESpace(obtoadd, preid))
						return addFailMsg;
					ret = addSuccMsg;
					canupdate = false;
					saved = true;
				}
			} catch (Exception e) {
				// The exception text becomes the status. The caller sees a result other than
				// savSuccMsg and stays on the screen.
				ret = e.toString();
			}
		return ret;
	}

}
