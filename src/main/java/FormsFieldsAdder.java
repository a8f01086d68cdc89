/*
 * Text screen that edits the fields of one form and adds the filled form under preid. It
 * alternates between a menu mode, where a number picks a field and letters go back, go to the top
 * or save, and an entry mode, where the chosen field's value is read and handed to
 * queryForAddUpdate. Field rows come from ESUtils.getFormsDetails and are sorted before display,
 * and the dorefresh and doasciimenu flags control when the list is re-sorted and when the menu is
 * rebuilt. Leaving with unsaved changes asks for confirmation, and once okAdd succeeds, saved
 * blocks further edits.
 */
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;

public class FormsFieldsAdder extends AdderMod {

	static final String COPYRIGHT = "(C)Copyright Sample Vendor 1998";

	public EntryList ffel;
	/**
	 * True while choosing from the menu, false while prompting for one field's value.
	 */
	public boolean inmenu = true;
	private boolean 	saved = false;

    public FormsFieldsAdder (FormsAdder curscr, EntryList ffel, EID preid, String curchname) {
		this.curscr = curscr;
        this.ffel = ffel;
        this.preid = preid;
		this.heirarchy = curscr.heirarchy + "/" + curchname;
		this.helpFileName = ESUtils.getHelpFileName(ADD, ffel, SUF);
		this.ascii_menu.setName(heirarchy);
    }

	public void beginFormsFieldsAdder() {
		int sel = 0;
		// Starts false, so the save key and the unsaved-changes question stay off until something
		// sets it.
		canupdate = false;
		prepareData();
		loop: while (!gototop) {
			if (dorefresh) {
				sortJxList();
				dorefresh = false;
			}
			if (doasciimenu) {
					showFormsFieldsAdder();
					doasciimenu = false;
			}
			// Hot keys are offered only at the menu prompt before saving; the save key only when
			// there are changes to save.
			if (prompt.length() == 0 && ! saved) {
				// When canupdate is false the save key is replaced by -1.
				ascii_menu.setCustomHotKeys(new int[] {UserInputEvent.cmdInt, (canupdate? UserInputEvent.cmdSav:-1)});
			}else{
				ascii_menu.setCustomHotKeys(new int[] {});
			}
			ascii_menu.showItems(System.out, status, inmenu, null);
			status = null;
			String input = readInput(prompt);
			if (inmenu && ascii_menu.analyzeSystemKeys(this, input)) {
				input = emptyInput;
				continue loop;
			}
			if ((input.startsWith("B") || input.startsWith("b")) && inmenu) {
				// With unsaved changes, a No answer stays on this screen and Yes leaves without
				// saving.
				if (canupdate && !saved) {
					if (!AsciiUtils.yesNo(this, Screens.unsavChngsMsg)){
						continue loop;
					}else{
						break loop;
					}
				}
				break loop;
			}else if ((input.startsWith("T") || input.startsWith("t")) && inmenu) {
				if (canupdate && !saved) {
					if (!AsciiUtils.yesNo(this, Screens.unsavChngsMsg)){
						continue loop;
					}else{
						gototop = true;
						continue loop;
					}
				} else {
					gototop = true;
					continue loop;
				}
			} else if ((input.startsWith("S") || input.startsWith("s")) && inmenu && canupdate && !saved) {
				status = new String[] { okAdd() };
				// The loop ends only when okAdd's result equals the save-success message; any
				// other result stays shown as the status.
				if (!status [0].equals(Screens.savSuccMsg)) {
					continue loop;	
				} else {
					break loop;
				}
			} else if(isAnInt(input) && inmenu && !saved) {
				sel = Integer.parseInt(input);
				if (sel > displaylist.size() || sel <= 0) {
					status = new String[] { wrongNumberMsg };
					continue loop;
				}
				COMPOSITEOB cmb = (COMPOSITEOB) displaylist.get(sel - 1);
				// Read-only fields cannot be chosen for entry.
				if (cmb.jxinfo != null && cmb.jxinfo.isReadOnly()) { 
					status = new String[]{Screens.readOnlyField() };
					continue loop;
				} else {
					prompt = " Please Enter '" + getPrompt(sel) + "' : ";
					// Leaving menu mode falls through to the entry block below in this same pass,
					// with emptyInput as the input.
					inmenu = false; 
					input = emptyInput;
				}
			} else if (inmenu) {
				prompt = "";
				status = new String[] { Screens.statusNoCmd(input) };
				continue loop;
			}
			if (!inmenu) {
				// bl[0] true returns to menu mode and bl[1] says whether the menu must be rebuilt;
				// otherwise the prompt stays for another try.
				Boolean bl[] = queryForAddUpdate(sel, input.trim());
				if (bl[0].booleanValue()) {
					inmenu = true;
					prompt = "";
					doasciimenu = bl[1].booleanValue();
				}
				continue loop;
			}
		}// end out while
	}

	public void prepareData() {
		getFormsFieldsJx();
		// A sort failure is only reported; the screen still opens with the unsorted rows.
		if (!sortJxList()) {
			System.out.println("Cannot Sort the JxInfo List... Error... \n");
		}
	}

	public void getFormsFieldsJx() {
		try {
			displaylist = ESUtils.getFormsDetails(ffel);
		}catch (Exception e) {
			System.out.println("Exception while getting ESUtils.getFormsDetails ... : " + e);
		}
	}

	public void showFormsFieldsAdder() {
		ascii_menu.clear();
		COMPOSITEOB cmb = null;
		for (int i = 0; i < displaylist.size(); i++) {
			cmb = (COMPOSITEOB) displaylist.get(i);
			// When SAUtils1 does not insert the row, a label is built from resname and valobj, or
			// from value when valobj is null.
			if (!SAUtils1.insertAsciiMenuItem(this, cmb, ascii_menu, checkRequired(i))) {
				if (cmb.valobj != null) {
					ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", cmb.resname, cmb.valobj), checkRequired(i));
				} else {
					ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", cmb.resname, cmb.value), checkRequired(i));
				}
			}
		}
	}

	public String okAdd() {
		String err = "";
		// checkRequired returns an empty string when nothing required is missing, and otherwise a
		// message that is returned to the caller.
		err = checkRequired();
		if (err.equals("")) {
			String strsaved = null;
			try {
				// The bean object is taken from the first row, so an empty list throws here and
				// the exception text becomes the status.
				Object beanobj = ((COMPOSITEOB)displaylist.get(0)).beanobj;
				Object fcb = null;
				if (!ESUtils.addFormToESpace(beanobj, preid))
					return Screens.addFailMsg;
				strsaved = Screens.addSuccMsg;
				// Clearing canupdate and setting saved hides the save key and blocks further field
				// selection and the Back/Top confirmation.
				canupdate = false;
				saved = true;
			}catch (Exception e) {
				strsaved = e.toString();
			}
			err = strsaved;
		}
		return err;
	}

}//end of class
