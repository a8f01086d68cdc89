/*
 * Lists the machines and, for a chosen machine, files one pending test PMR per machine
 * type-model-serial record, with no edit step. Each PMR's text names the host and the record, and
 * it is added to the entry space under the machine's PMR folder. If every add succeeds, the user
 * may trigger a call-control test signal.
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

public class AsciiPMRTest_linux extends SecondScreen
{
    static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	
	public void prepareData()
	{
		try
		{
			// Exceptions are ignored, leaving displaylist unchanged.
			displaylist = ESUtils.getMachinesEOB(null,-1);
		}
		catch (Exception e)
		{
		}
	}
	public boolean prepareAsciiMenu()
	{
		super.prepareAsciiMenu();
		ascii_menu.addAsciiMenuItem(displaylist);
		return true;
	}
	public int[] getCustomHotKeys()
	{
		return new int[]{UserInputEvent.cmdGen};
	}

public boolean analyzeUserInput(UserInputEvent uie)
{
	if (!super.analyzeUserInput(uie))
		return false;

	List selitems = getSelectedItems(uie,0);
	EID folder;
	refreshScreen = false;
	if (uie.isCmd(UserInputEvent.cmdGen))
	{
		int selAbs = uie.getArg(0);
		//see the preselection context
		EOB eob = (EOB) displaylist.get(selAbs - 1);
		NodeInfo ni = eob.nodeInfo;
	try
	{	folder = PMRUtils.getPMRFolder(ESUtils.getESpace(), eob.pareid).getID();
	}catch(Exception e)
	{	e.printStackTrace();
		// No folder means no place to file the PMRs, so processing stops and refreshScreen stays
		// false.
		return false;
	}
		// Each PMR's text starts with this line and ends with the record's table-cell form in
		// parentheses.
		String errText = "THIS IS A SERVICE AGENT CALL PLACEMENT TEST FROM HOST "+ni.name;
		String extra = "\nPLEASE NOTE: Response Contact for Registration Test Calls Will ONLY be made during normal IBM working hours (8am-5pm)";
		//call the function that gets the list of VPD details for this machine after the user selection of the MachineType Model
		List MTMS = MicroCodeUtils_linux.getMTMSbySelectedHSC(this,selitems,eob);
		for (int i = 0;i < MTMS.size();i++)
		{	HSC_MTMS mtms = (HSC_MTMS)MTMS.get(i);
		  	// A failed add sets status and moves on to the next record, so one bad record does not
		  	// stop the others, but it does suppress the prompt below.
		  	try
		  	{   String text = errText + " (MTMS = "+mtms.toStringForTableCell()+")";
				//create the PMR entry
		  	  	ESUtils.getESpace().add(new Entry[] {new PMR(new Date(),"resource",
		  	  		"AIX Service Agent Call Placement Test",PMRStatusEnum.PENDING,"000-000",
		  	  		"Test","000",text,"statusDetails",null,new	Integer(0),"H",
		  	  		mtms.getType(),mtms.getSerial(),mtms.getModel()),
		  	  		new ParentContext(folder)});
		  	}
		  	catch (Exception e)
		  	{   status = new String[] {e.toString()};
		  	}
		}

		//display a message
		if (MTMS.size() > 0  && status == null)
		{	status = new String[] {ascii_menu.getElementAtStr(selAbs - 1)+" -> " + "DONE"};
		  	// The DONE line is passed to the yes/no dialog as context; answering no clears it so
		  	// nothing is shown.
		  	if (AsciiUtils.yesNo(this,"Would you like to Connect to IBM Now?",status))
		  	{	status = null;
				try
				{	ESUtils.getESpace().add(new Entry[]{new ECFServiceSignal(ECFService.CALLCTRL,ECFServiceCmd.TEST,null)},300000);
				}
				catch (Exception e)
				{   status = new String[]{e.toString()};
				}
				// Status stays null only when the signal add did not throw.
				if (status == null)
				{	status = new String[]{"DONE"};
		      	}
      		}
		  	else status = null;//the message should not be shown
		}
	}
	
	refreshScreen = true;
	doasciimenu = true;
	return true;
}
}
