/*
 * Lists the known machines and, on the Enroll hot key, enrolls each selected row. For a row whose
 * type and serial number are both non-blank, it looks up the standard template under the machine's
 * parent, sets it to PENDING with an empty comment, and writes it back. It then adds one
 * enrollment transaction per VPD microcode entry. Each row gets a status message and the menu is
 * rebuilt. After all rows it offers an immediate call-controller signal, then moves to the call
 * log table.
 */
import com.ibm.ecf.css.callcontroller.CallController;
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.entry.LicenseStatusEnum;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.util.EnrollUtils;
import com.ibm.sa.standard.StandardTemplate;
import com.ibm.sa.vpd_microcode.VPDMicrocode;
import com.ibm.sa.vpd_microcode.VPDMicrocodeUtils;

import java.util.List;

/**
 * Screen that marks chosen machines for enrollment: the Enroll hot key sets each machine's standard
 * template to pending and queues a transaction per VPD microcode entry.
 */
public class AsciiRegister extends SecondScreen {
	final static String COPYRIGHT = "(C)Copyright Northwind Ltd. 1998";
	
	
	/**
	 * The machine list is appended after the superclass has prepared the data. A failed lookup is
	 * ignored and leaves the list as it was.
	 */
	public void prepareData() {
		super.prepareData();
		try {
			displaylist.addAll(ESUtils.getMachinesEOB(null
				, -1));
		} catch (Exception e) {
		}
	}
		
	/**
	 * Called again after each enrolled row, so the per-row statuses set with setStatus appear in
	 * the rebuilt menu.
	 */
	public boolean prepareAsciiMenu() {
		super.prepareAsciiMenu();
		ascii_menu.addAsciiMenuItem(displaylist);
		return true;
	}
	
	public int[] getCustomHotKeys() {
		return new int[] { UserInputEvent.cmdEnroll };
	}
	
	public boolean analyzeUserInput(UserInputEvent input) {
		// A false result from the superclass ends handling here and is passed on to the caller.
		if (!super.analyzeUserInput(input)) {
			return false;
		}
		
		if (input.isCmd(UserInputEvent.cmdEnroll)) {
			// Old statuses are cleared first, so only the rows handled in this command show a
			// message.
			ESUtilsAdmin.clearEOBListStatus(displaylist);
			try {
				for (int i = 0; i < input.getArgSize(); i++) {
					AsciiWaitThread.startWait();
					int t = input.getArg(i);
					// Arguments are 1-based row numbers; for example, argument 3 selects
					// displaylist index 2.
					EOB leob = (EOB) displaylist.get(t - 1);
					if (leob.nodeInfo.type.trim().length() == 0
						|| leob.nodeInfo.serialNo.trim().length() == 0) {
						status = new String[] { "Type & Serial Number of the Machines Should be Defined Before Enrollment" };
					} else {
						// Enroll the Standard :
						StandardTemplate s_template = new StandardTemplate();
						// The lookup matches entry lists that hold both a standard template and
						// this parent context, and the first match is used. indexOf then finds the
						// template inside that list.
						EntryList es_list = (EntryList) ESUtils.getESpace().lookup(
							new Entry[] { s_template, new ParentContext(leob.pareid)
							}).get(0);
						int index = es_list.indexOf(s_template);
						s_template = (StandardTemplate) es_list.get(index);
											
						s_template.status = LicenseStatusEnum.PENDING;
						s_template.comment = "";
											
						// Writes the changed template back at the index it was read from.
						es_list.set(index, s_template);
												
						List vpds = VPDMicrocodeUtils.getAllVPDMicrocode(ESUtils.getESpace()
							, leob.pareid);
						
						EntryList es_temp; 
						// Each element of vpds is an entry list holding a VPDMicrocode, and one
						// transaction is added per element using its type, serial and model.
						for (int k = 0; k < vpds.size(); k++) {
							es_temp = (EntryList) vpds.get(k);
							VPDMicrocode local = (VPDMicrocode) es_temp.get(es_temp.indexOf(new VPDMicrocode()));
							EnrollUtils.addTransaction(ESUtils.getESpace(), leob.pareid, local.machType, local.machSerial, local.machModel, "", "MOBJ", false);	
						}
					}
					
					// A null status means this row raised no error, so the success message is
					// shown.
					leob.setStatus(status == null ? 
							new String [] { "SvcAgent will try to Enroll the machine during the Connection to Northwind!" } 
						: status);
					prepareAsciiMenu();
					if (i < input.getArgSize() - 1) { 
						ascii_menu.showItems(System.out, "", false);
					}
					// Reset so the next row's check starts from null.
					status = null; 
				}
				
				EntryList es_temp = (EntryList) ESUtils.getESpace().lookup(new Entry[] { new CallController() }).get(1);
				EntryList ccs = (EntryList) ESUtils.getESpace().lookup(new Entry[] { new CallController() }).get(0);
				long timer = ((CallController) es_temp.get(es_temp.indexOf(new CallController()))).pendingTimerInMinutes.longValue();	
					
				// The connection signal is sent only on a yes answer; a failure of that signal is
				// ignored and the wait indicator is stopped either way.
				if (AsciiUtils.yesNo(this, " Would you like to Connect to Northwind Now?")) {
					try {
						AsciiWaitThread.startWait();
						ESUtils.getESpace().add(new Entry[] { new ECFServiceSignal(ECFService.CALLCTRL, ECFServiceCmd.TEST, null)}, 300000);
					} catch (Exception e) {
					} finally {
						AsciiWaitThread.stopWait();
					}
				}
			
				AsciiCallLogTable.go_to(this, this.heirarchy);
				
			} catch (Exception t) {
				// Any failure ends the loop over the remaining rows and shows the exception text.
				status = new String[] { t.toString() };
			} finally {
				AsciiWaitThread.stopWait();
			}
		}
		return true;
	}	
			
}
