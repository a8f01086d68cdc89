/*
 * Lists the machines and, for a chosen machine, creates one pending PMR per machine
 * type-model-serial record. Each PMR is prefilled from the record, edited on an
 * AsciiPMRDetails_linux screen, then added to the entry space under the machine's PMR folder. A
 * cancel on any details screen stops the remaining records. When the run ends with no status set,
 * the user may trigger a call-control test signal.
 */
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.util.PMRUtils;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.entry.PMR;
import com.ibm.sa.entry.PMRStatusEnum;
import com.ibm.sa.vpd_microcode.HSC_MTMS;

import java.util.Date;
import java.util.List;

/** this dialog is used to add manual PMRs for the machines of the selected entry
 */
public class AsciiPMRManual_linux extends SecondScreen
{
    static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	
	public void prepareData(){
		try{
			// Any failure here is swallowed, leaving displaylist as it was.
			displaylist = ESUtils.getMachinesEOB(null,-1);
		}
		catch (Exception e){
		}
	}

	public boolean prepareAsciiMenu(){
		super.prepareAsciiMenu();
		ascii_menu.addAsciiMenuItem(displaylist);
		
		return true;
	}

	public int[] getCustomHotKeys(){
		return new int[]{UserInputEvent.cmdGen};
	}

public boolean analyzeUserInput(UserInputEvent uie){
	if (!super.analyzeUserInput(uie))
		return false;

	List selitems = getSelectedItems(uie,0);
	EID folder;
	refreshScreen = false;
	if (uie.isCmd(UserInputEvent.cmdGen)){
		int selAbs = uie.getArg(0);
		//see the preselection context
		EOB eob = (EOB) displaylist.get(selAbs - 1);
		NodeInfo ni = eob.nodeInfo;
	try
	{	folder = PMRUtils.getPMRFolder(ESUtils.getESpace(), eob.pareid).getID();
	}catch(Exception e)
	{	e.printStackTrace();
		// Without the PMR folder nothing can be filed, so the command ends here, before
		// refreshScreen is set back to true.
		return false;
	}
		
		//call the function that gets the list of VPD details for this machine after the user selection of the MachineType Model
		List MTMS = MicroCodeUtils_linux.getMTMSbySelectedHSC(this,selitems,eob,true);
		for (int i = 0;i < MTMS.size();i++){
			HSC_MTMS mtms = (HSC_MTMS)MTMS.get(i);
			PMR pmr = new PMR(new Date(),"resource","",PMRStatusEnum.PENDING,"000-000","Test","000","","statusDetails",null,new Integer(0),"H",mtms.getType(),mtms.getSerial(),mtms.getModel());
			AsciiPMRDetails_linux apd = new AsciiPMRDetails_linux();
			// pmr and hostname are set after init and before beginScreen, then pmr is read back
			// once beginScreen returns.
			apd.init(null,this,"Manual PMR Details",AsciiPMRDetails_linux.class);
			apd.pmr=pmr;
			apd.hostname=ni.name;
			
	      	apd.beginScreen();

			pmr = apd.pmr;
			
			// PMRs already added stay in the entry space; the records after this one get no PMR.
			if (apd.cancel){
				status = new String[] {"The Process was Canceled"};
				break;
			}
		  
	      	try{
	        	//use the folder
	      	  	ESUtils.getESpace().add(new Entry[] {pmr,new ParentContext(folder)});
	      	}
	      	catch (Exception e){
            	// A failed add only records the error and the loop goes on to the next record, but
            	// the set status suppresses the prompt below.
            	status = new String[] {e.toString()};
	      }
		}
		//display a message
		if (MTMS.size() > 0  && status == null){
			status = new String[] {ascii_menu.getElementAtStr(selAbs - 1)+" -> " + "DONE"};
		  	if (AsciiUtils.yesNo(this,"Would you like to Connect to IBM Now?",status)){
				status = null;
				try{
					ESUtils.getESpace().add(new Entry[]{new ECFServiceSignal(ECFService.CALLCTRL,ECFServiceCmd.TEST,null)},300000);
				}
				catch (Exception e){
					status = new String[]{e.toString()};
				}
				// A null status after the signal means the add did not throw.
				if (status == null){
					status = new String[]{"DONE"};
		      	}
      		}
		  	else{
		  		status = null;//the message should not be shown
		  	}
		}
	}
	
	refreshScreen = true;
	doasciimenu = true;
	return true;
}
}
