/*
 * Shows a text menu of machines and runs microcode commands on them from hot keys: take inventory,
 * retrieve microcode lists, retrieve the master list, show the last retrieved files, distribute to
 * a node, open the call log and cancel. analyzeUserInput runs the chosen command and keeps its log
 * text in the static lastLog. prepareAsciiMenu then puts numbered dynamic items above the machine
 * list, and browseNext opens whichever dynamic item was picked. The static workingStatus and
 * workingThread are shared with background work: while workingStatus is not blank it replaces the
 * status line and only the call log and cancel hot keys are offered.
 */
import com.ibm.ecf.agent.GetFileDataAgent;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.ManualMicroCodeEntry;
import com.ibm.sa.entry.MasterMicroCodeEntry;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.vpd_microcode.HSC_MTMS;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class AsciiManualMicroCode_linux extends SecondScreen {

	static final String COPYRIGHT = "(C)Copyright Acme Systems 1998";

	/**
	 * Menu positions of the dynamic items, or -1 when an item is absent; countDynamicItems is how
	 * many items sit above the machine list, so every machine position is offset by it.
	 */
	private int cmdLogIndex = -1,	cmdMicroCodeList = -1, cmdMasterMicroCodeList = -1, countDynamicItems = 0;
	/**
	 * Static, so the last log and the working status outlive this screen instance and are seen by
	 * every instance.
	 */
	public static String lastLog = "", workingStatus = "";
	public static MicroCodeUtils_linux.ThreadInterface workingThread = null;

	EntryList mclist = null;
	AbstractEntry mce = null;

	public void prepareData() {
		super.prepareData();
		try {
			displaylist.addAll( ESUtils.getMachinesEOB(null,-1) );
		} catch (Exception ee) {}
	}

	public boolean prepareAsciiMenu() {
		super.prepareAsciiMenu();
		// Reset on each rebuild so that an old position can't match a choice in browseNext. For
		// example, with a log and a manual entry the log gets 1, the report gets 2 and
		// countDynamicItems becomes 2.
		cmdLogIndex = cmdMicroCodeList = cmdMasterMicroCodeList = -1;
		countDynamicItems = 0;
		if (!lastLog.equals("")) { ascii_menu.addAsciiMenuItem("Latest Executed Command Results" ); cmdLogIndex = ++countDynamicItems; }
		if (mclist != null) {
			if (mce instanceof ManualMicroCodeEntry) {
				ascii_menu.addAsciiMenuItem("MicroCode Discovery Service Report"); cmdMicroCodeList = ++countDynamicItems;
			} else if (mce instanceof MasterMicroCodeEntry) {
				ascii_menu.addAsciiMenuItem("Master MicroCode List"); cmdMasterMicroCodeList = ++countDynamicItems;
			}
		}
		// The blank separator is added only when at least one dynamic item exists.
		if (countDynamicItems>0) ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
		ascii_menu.addAsciiMenuItem(displaylist); 
		return true;
	}

	public String[] getStatus(String[] status2return) {  
		return (workingStatus.trim().equals("")) ? status2return : new String[] { workingStatus }; 
	}

	public int[] getCustomHotKeys() {
		// The first slot is -1 when there are no dynamic items, so no item-selection key is
		// offered.
		return (workingStatus.trim().equals("")) ? new int[] {  countDynamicItems>0?UserInputEvent.cmdInt:-1,
			UserInputEvent.mc_getInventory, UserInputEvent.mc_retrMC,
			UserInputEvent.mc_retrMasterMC,
			UserInputEvent.mc_displayLastMC,
			UserInputEvent.mc_distributeMC1, 
		} : new int[] { 
			 countDynamicItems>0?UserInputEvent.cmdInt:-1, 
			 UserInputEvent.cmdCallLog, 
			 UserInputEvent.cmdCancel,
		}; 
	} 

	/**
	 * Browsing covers only the dynamic items; with none the range is {0,-1}, which is empty.
	 */
	public int[] getCorrectUserInputArgumentBoundsBrowse() { return new int[] { 0,countDynamicItems-1 }; } 
 	public int[] getCorrectUserInputArgumentBounds() { return new int[] { countDynamicItems,ascii_menu.size()-1 }; }

	public void browseNext(int pos) {
		super.browseNext(pos);
		// Kept false while a sub-screen runs and set back to true once the chosen item has been
		// handled.
		refreshScreen = false;

		if (pos == cmdLogIndex) { // Executed Commands
			// Menu positions start at 1, so the item text used as the title is at pos-1.
			new AsciiViewDetails(this,ascii_menu.getElementAtStr(pos-1), "log sequence",lastLog).begin(); 

		} else if (pos == cmdMicroCodeList) {
		  	try {
		      	AsciiManualMicroCodeList_linux amlist = new AsciiManualMicroCodeList_linux();
		      	amlist.init(null, this, ascii_menu.getElementAtStr(pos-1), AsciiManualMicroCodeList_linux.class );
		      	amlist.setFiles((ManualMicroCodeEntry)mce, mclist, null );
			  	amlist.beginScreen();
		  	} catch( Exception e ) { e.printStackTrace(); }
		   
		} else if (pos == cmdMasterMicroCodeList){
				AsciiMasterMicroCodeList amlist = new AsciiMasterMicroCodeList();
				amlist.init( null, this, ascii_menu.getElementAtStr(pos-1), AsciiMasterMicroCodeList.class ); 
				Object data = null;

				// The serialized tree is preferred and the plain output field is the fallback. If
				// reading fails, data stays null, so the status ends as the not-available message.
				if ( ((MasterMicroCodeEntry)mce).outputbin != null) { // Serialized tree object
					try {
						ByteArrayInputStream bis = new ByteArrayInputStream(((MasterMicroCodeEntry)mce).outputbin);
						ObjectInputStream ois = new ObjectInputStream(bis);
						// The cast throws if the bytes hold some other type, and the catch above
						// handles it.
						data = (DefaultMutableTreeNode)ois.readObject();
						ois.close();
						bis.close();
					} catch (Exception ee) { status = new String[] { ee.toString() }; }
				} else if ( ((MasterMicroCodeEntry)mce).output != null)  data = ((MasterMicroCodeEntry)mce).output; // This is old handling

				if (data != null) {
					amlist.setObject( data, true );
					amlist.beginScreen();
				} else status = new String[] { "MasterMicroCodeList is not available" };
			}
		refreshScreen = true;
	}

	public boolean analyzeUserInput(UserInputEvent uie) {
		if ( !super.analyzeUserInput(uie) ) return false;
		List<HSC_MTMS> mhscs = null;	String err = ""; 
		// Picks the chosen machines, with positions shifted past the dynamic items.
		List<EOB> selist = getSelectedItems(uie, countDynamicItems);

		// Any command other than call log or cancel clears earlier results, so the dynamic items
		// vanish at the next menu rebuild.
		if (!uie.isCmd(UserInputEvent.cmdCallLog) && !uie.isCmd(UserInputEvent.cmdCancel)) { 
				lastLog = ""; mclist = null; mce = null;
		}

		refreshScreen = false;
		if (uie.isCmd(UserInputEvent.mc_getInventory)) {
			mhscs = MicroCodeUtils_linux.getMTMSbySelectedHSC(this, selist); 
			// A background thread starts only when at least one HSC was found for the selection.
			if (mhscs.size() > 0) new MicroCodeUtils_linux.TestProgress( this, ESUtils.getESpace(),mhscs ).startThread();
				
		} else if (uie.isCmd(UserInputEvent.mc_retrMC)) {
			mhscs = MicroCodeUtils_linux.getMTMSbySelectedHSC(this, selist); 
			if (mhscs.size()>0) lastLog = MicroCodeUtils_linux.getMicroCodeList(this, mhscs);

		} else if (uie.isCmd(UserInputEvent.mc_retrMasterMC)) {
			lastLog = MicroCodeUtils_linux.getMasterMicroCodeList( this, selist );

		} else if (uie.isCmd(UserInputEvent.mc_displayLastMC)) {
			try {
				AsciiWaitThread.startWait();  
				// filestoget has 500 slots. cnt counts only the fetches that did not throw, so the
				// slots after cnt stay null, and a 501st success would throw into the outer catch.
				int cnt = 0; String mymasterfile;    String[] filestoget = new String[500]; String treenamenoslash = ""; 				
				mhscs = MicroCodeUtils_linux.getMTMSbySelectedHSC(this, selist);

				for (HSC_MTMS m : mhscs) {
					// After the loop this holds the last machine's name, which is then passed to
					// setFiles.
					treenamenoslash = m.getNiName(); 
					mymasterfile = "/var/svcagent/machines/"+treenamenoslash+"/microcode/filelist" + m.toStringForFileName();  
					try {  
						ESUtils.getESpace().execute(new GetFileDataAgent(treenamenoslash,mymasterfile));
						filestoget[cnt++] = mymasterfile;
					}  catch (Exception ee) {}  
				}

				List tmplist = ESUtils.getESpace().lookup(new Entry[] { new ManualMicroCodeEntry() });
				// The first existing entry is updated in place; otherwise a new entry is added
				// that carries the file names and the count.
				if (tmplist.size() > 0) { // Add the files to the existing record
					EntryList newlist = (EntryList)tmplist.get(0);
					int index = newlist.indexOf(new ManualMicroCodeEntry()); 
					ManualMicroCodeEntry newmce = (ManualMicroCodeEntry)newlist.get(index);
					newmce.ffilecount = new Integer(cnt); 
					newmce.fffilename = filestoget;
					newmce.ffgo = new Boolean(true); 
					newlist.set(index,newmce);
				} else {
					EID eid = ESUtils.getESpace().add(new Entry[] { new ManualMicroCodeEntry(null, null,null,new Integer(cnt), filestoget,Boolean.TRUE) });
					EntryList newlist = ESUtils.getESpace().lookup(eid);
					int index = newlist.indexOf(new ManualMicroCodeEntry());
					ManualMicroCodeEntry newmce = (ManualMicroCodeEntry)newlist.get(index);
					newlist.set( index, newmce ); // This is to rebuid the table (we rebuild it using its old values)
				}

				// This error message is used if there is no entry or setFiles returns false.
				err = "No MicroCode Retreived yet";
				tmplist = ESUtils.getESpace().lookup(new Entry[] { new ManualMicroCodeEntry() }); 
		    		if (tmplist.size()>0) {
					EntryList mylist = (EntryList)tmplist.get(0);
					ManualMicroCodeEntry newmce = (ManualMicroCodeEntry)mylist.get(mylist.indexOf(new ManualMicroCodeEntry()));
				  	AsciiManualMicroCodeList_linux amlist = new AsciiManualMicroCodeList_linux();
				  	amlist.init(null, this, "Latest MC List Retreived", AsciiManualMicroCodeList_linux.class );
				  	if (amlist.setFiles(newmce, mylist, treenamenoslash)) amlist.beginScreen(); else status = new String[] { err };
				} else status = new String[] { err };

			} catch (Exception ee) { status = new String[] { ee.toString() }; }
			finally { AsciiWaitThread.stopWait(); }

		} else if (uie.isCmd(UserInputEvent.mc_distributeMC1)) {
			try {	
				NodeInfo ni;
				AsciiWaitThread.startWait(); 
				int s = uie.getArg(0);
				// The argument is a menu position from 1, so subtracting 1 and countDynamicItems
				// gives the displaylist index; for example, position 4 with 2 dynamic items gives
				// index 1. -1 means no argument, and a placeholder node named "[empty]" is used.
				ni = (s != -1) ? ((EOB)displaylist.get(s-1-countDynamicItems)).nodeInfo 
				 	: new NodeInfo("[empty]","","","","","","","","","",InstallationTypeEnum.FTP);

				// Distribution to the gateway node is refused before any screen opens.
				if (ni.name.equals(ESUtils.getGateway())) status = new String[] { "You Cannot Distribute to the Gateway" };
				else {
					AsciiMicroCodeDistribute amd = new AsciiMicroCodeDistribute(); 
					amd.init(null, this, "Distribute to "+ni.name,AsciiMicroCodeDistribute.class);
					amd.setProperties(ni);
					amd.beginScreen();
				}
			} catch (Exception e) { status = new String[] { e.toString() }; e.printStackTrace(); }
			finally { AsciiWaitThread.stopWait(); }

		} else if (uie.isCmd(UserInputEvent.cmdCallLog)) { // Call Log in Debug Mode
			try {
				// Shows the call log under this screen's hierarchy; the finally block restores its
				// name even if beginScreen throws.
				SAUIASCII.calllog.setNewName(heirarchy+"/CallLog");
				SAUIASCII.calllog.doasciimenu = true;
				SAUIASCII.calllog.beginScreen();
			} finally { SAUIASCII.calllog.setOldName(); }

		} else if (uie.isCmd(UserInputEvent.cmdCancel)) {
			// The thread is stopped only if one is registered, but the canceled message is shown
			// either way.
			if (workingThread != null) workingThread.stopThread();
			status = new String[] { "The Running Process Was Canceled" };
		}

		refreshScreen = true;	
		// Makes the menu rebuild so that the dynamic items reflect the new lastLog.
		doasciimenu = true;
		return true; 
	}

	public synchronized void onLeaving() {
		super.onLeaving();
		// Flags this screen to refresh and rebuild its menu when it is shown again.
		dorefresh = true;
		doasciimenu = true;
	}
}
