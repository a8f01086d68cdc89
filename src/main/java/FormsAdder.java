/*
 * Text screen that lists the forms available for one node type and opens a field editor for the
 * form the user picks. The list comes from ESUtils.getFormNames into displaylist, and the menu is
 * rebuilt from it in the same order on each pass, so menu number n selects displaylist element
 * n-1. Choosing a form hands its entry list and the parent ID to FormsFieldsAdder, whose screen
 * runs before this menu is shown again.
 */
import com.ibm.ecf.espace.EID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FormsAdder extends Screens {

	static final String COPYRIGHT = "(C)Copyright Sample Vendor 1998";

	public EID parent;
	public String ndtype;
	public List reqd = new ArrayList();
	public List badformat = new ArrayList();
	public AddFormChildScreen afmd_;

    public FormsAdder (AddFormChildScreen afmd_, EID parent, String ndtype, String curchname) {
		this.afmd_ = afmd_;
        this.parent = parent;
        this.ndtype = ndtype;
		// The breadcrumb path extends the calling screen's path with this screen's label, and the
		// help file is chosen per node type.
		this.heirarchy = afmd_.heirarchy + "/" + curchname;
		this.helpFileName = ESUtils.getHelpFileName(ADD, "form"+ndtype, SUF);
		this.ascii_menu.setName(heirarchy);
    }

	public void beginAllForms() {
		String input = "";
		int sel = 0;
		getAllFormsList();
		// The loop runs until Back breaks it or Top sets gototop.
		loop: while (!gototop) {
			showAllFormsScreen();
			// The select hot key is offered on this menu.
			ascii_menu.setCustomHotKeys(new int[] { UserInputEvent.cmdInt });
			ascii_menu.showItems (System.out, status, true, null);
			status = null;
			input = readInput();
			if(ascii_menu.analyzeSystemKeys(this, input)) {
				input = emptyInput;
				continue loop;
			}
			if (input.startsWith("B") || input.startsWith("b")) {
				break loop;
			} else if (input.startsWith("T") || input.startsWith("t")) {
				gototop = true;
				continue loop;
			} else if (isAnInt(input)) { // add
				sel = Integer.parseInt(input);
				// Numbers are 1-based; 0, negatives and values past the menu size give the
				// wrong-number message.
				if (sel > ascii_menu.size() || sel <= 0) {
					status = new String[] { wrongNumberMsg };
					continue loop;
				}
				FORMSOB fb = (FORMSOB) displaylist.get(sel - 1);
				new FormsFieldsAdder(this, fb.felist, parent,
							ascii_menu.getElementAtStr(sel - 1)).beginFormsFieldsAdder();
			} else {
				status = new String[] { Screens.statusNoCmd(input) };
				continue loop;
			}
		}//end of while
	} //end of add

	public void getAllFormsList() {
		try {
			// On failure the exception is printed and displaylist keeps its previous contents.
			displaylist = ESUtils.getFormNames(ndtype);
		}catch (Exception e) {
			System.out.println("Exception while getting ESUtils.getFormNames ... : " + e);
		}
	}

	public void showAllFormsScreen() {
		ascii_menu.clear();
		Iterator iter = displaylist.iterator();
		while (iter.hasNext()) {
			ascii_menu.addAsciiMenuItem(((FORMSOB) iter.next()).formsbeanname);
		}
	}

}
