/*
 * Shows one PMR's fields as an eight-item text menu, lets the user edit a field chosen by its
 * 1-based menu position, and on submit checks that the required fields are filled. The pmr and
 * hostname fields are public, so a caller can preload them before the screen runs and read them
 * back afterwards, together with the cancel flag. browseNext writes into pmr or hostname, and
 * analyzeUserInput reads the same values for validation.
 */
import com.ibm.sa.entry.PMR;

public class AsciiPMRDetails_linux extends SecondScreen {
	public PMR pmr = new PMR();
	public String hostname= "";

	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";

	public boolean prepareAsciiMenu(){
		super.prepareAsciiMenu();
		// The order of these items matches the numbered cases in browseNext, so adding or moving
		// an item means renumbering those cases.
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("","Error Number",pmr.id));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("","Type",pmr.nType));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("","Serial",pmr.nSerial));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("","Model",pmr.nModel));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("","Host Name",hostname));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("","Description",pmr.desc));
        ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("","Error Details",pmr.errorDetails));
        ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("","Error Class",pmr.errClass));
		return true;
	}
	
	public int[] getCustomHotKeys(){
		// cmdGenNoArg submits after the required-field check, cmdCancel cancels and goes back.
		return new int[]{UserInputEvent.cmdInt,UserInputEvent.cmdGenNoArg,UserInputEvent.cmdCancel};
	}

public void browseNext(int pos){
	super.browseNext(pos);

	String extrareq = "";
	switch (pos){
		// Only the Error Class item gets the extra hint, because its value is restricted further
		// down.
		case 8: extrareq = " ([H]ardware [S]oftware)"; break;
	}

	String input = AsciiUtils.readInputStr(this,"Please Enter '" + ascii_menu.getElementAtStr(pos - 1) + "'"+extrareq);
		
	// An empty reply leaves the field unchanged and also skips the redisplay flag at the end.
	if (input.equals(""))
		return;

	switch (pos){
		case 1: pmr.id = input; break;
		case 2: pmr.nType = input; break;
		case 3: pmr.nSerial = input; break;
		case 4: pmr.nModel = input; break;
		case 5: hostname = input; break;
		case 6: pmr.desc = input; break;
        case 7: pmr.errorDetails = input; break;
		case 8: {
					// Keeps only the first character, upper-cased, so 'software' becomes 'S'; the
					// empty check above guarantees at least one character for substring.
					input = input.substring(0,1).toUpperCase();
					if (!input.equals("S") && !input.equals("H")){
						status = new String[]{"ErrorClass accepts only H (Hardware) or S (Software) values"};
						// This break leaves the switch with errClass unchanged, but the menu is
						// still redrawn so the status line appears.
						break;
					}
					pmr.errClass = input;
				}
				break;
	}
	
	doasciimenu = true;
}
	
public boolean analyzeUserInput(UserInputEvent uie){
	if (!super.analyzeUserInput(uie))
		return false;

	if (uie.isCmd(UserInputEvent.cmdCancel)){
		cancel = true;
		gotoback = true;
	}
	else if (uie.isCmd(UserInputEvent.cmdGenNoArg)){
		//check if everything is correct
		int coms = 0;
		String missing = "";
		// Each empty field appends its label, with a comma before every label but the first; Error
		// Number is not checked. Example: Type and Model empty give 'Type, Model' with coms = 2.
		if (pmr.nType.equals("")){
			missing += (coms == 0? "":", ") + "Type";
			coms++;
		}
		if (pmr.nSerial.equals("")){
			missing += (coms == 0? "":", ") + "Serial";
			coms++;
		}
		if (pmr.nModel.equals("")){
			missing += (coms == 0? "":", ") + "Model";
			coms++;
		}
		if (hostname.equals("")){
			missing += (coms == 0? "":", ") + "Host Name";
			coms++;
		}
		if (pmr.desc.equals("")){
			missing += (coms == 0? "":", ") + "Description";
			coms++;
		}
        if (pmr.errorDetails.equals("")){
            missing += (coms == 0? "":", ") + "Error Details";
            coms++;
        }
        if (pmr.errClass.equals("")){
            missing += (coms == 0? "":", ") + "Error Class";
            coms++;
        }
		if (coms > 0){
			// coms picks the singular or plural wording; returning without gotoback keeps the user
			// on this screen to fill the gaps.
			status = new String[] {(coms == 1 ? "The following field is required : ":"The following fields are required : ")+missing};
			return true;
		}
		// All checked fields are present, so the screen is left without setting cancel, which the
		// caller reads as acceptance.
		gotoback = true;
	}
	return true;
}

}
