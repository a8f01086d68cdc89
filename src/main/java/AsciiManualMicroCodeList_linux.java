/*
 * Builds a table of microcode update rows for the files named by a ManualMicroCodeEntry, shows
 * each row that has a readme or latest package, and starts downloads for the rows the user
 * selects. setFiles must run first, because it picks the file count and names and fills the two
 * option lists. prepareData fetches each file's text, turns its tab-separated lines into rows that
 * also carry an MTMS cell and the machine name, and appends each shown row to dataReal in display
 * order. analyzeUserInput maps the selected menu numbers back to dataReal rows, collects distinct
 * readme and package files, records them as entries under the "Changed" network, clears earlier
 * results and starts MicroCodeUtils_linux.DownloadMicroCode. While a download runs, workingStatus
 * and workingThread change the hot keys, the status line and what going back does.
 */
import com.ibm.ecf.agent.GetFileDataAgent;
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.entry.EIDEntry;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.Name;
import com.ibm.sa.entry.ManualMicroCodeEntry;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.vpd_microcode.HSC_MTMS;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AsciiManualMicroCodeList_linux extends SecondScreen
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";

	//-----> MicroCodeUtils Variables <-----
	protected String workingStatus = "";
	/**
	 * Non-null while a download process runs; cancelling or going back stops it through
	 * stopThread.
	 */
	protected MicroCodeUtils_linux.ThreadInterface workingThread = null;

//  ---> Varibles <---	
	private List list_files2Download = new ArrayList();
	private List list_destination = new ArrayList();

	/**
	 * Number of option items at the top of the menu, used to turn a selected menu number into a
	 * dataReal index.
	 */
	private int countDynamicItems = 0;

	
	/**
	 * Full file paths; prepareData expects each to contain "/machines/<machine>/microcode/".
	 */
	public String[] fffilename;
	public int filecount = 0;
//  ---> END Varibles <---	

// ---> Variables <---
	private String str_files2Download;
	private String str_destination;

	/**
	 * The column order here is the order of cells in every row: index 3 is the readme, index 4 the
	 * latest package, and the last two are the MTMS cell and the HSC name.
	 */
	final String[] columnNames =
		{
			"Node             : ",
			"Device/System    : ",
			"Package          : ",
			"Readme           : ",
			"Latest Available : ",
			"Release Date     : ",
			"Need to Update   : ",
			"Impact           : ",
			"Severity         : ",
			"MTMS             : ",
			"HSC Name         : "
		};
	/**
	 * Replaced for each file read, so after prepareData it holds only the last file's rows;
	 * dataReal keeps the rows shown from all files.
	 */
	String[][] data = null;
	/**
	 * Rows appended in the order they are shown, so a row's index here matches its place among the
	 * listed entries.
	 */
	List dataReal = new ArrayList();
//	--- END Variables ---	
	
	
	public boolean setFiles(ManualMicroCodeEntry parent, EntryList mcEntryFromCN, String nUpdatesE)
	{
//	---> All Files <---
		if (parent.ffilecount != null)
		{
			// The ffilecount and fffilename pair takes priority; filecount and ffilename are used
			// only when ffilecount is null.
			filecount = parent.ffilecount.intValue(); 
			fffilename = parent.fffilename;
		}
		else
		{		
			filecount = parent.filecount.intValue(); 
			fffilename = parent.ffilename;
		}
		
//	---> Download Files Options <---
		list_files2Download.add("MicroCode and Readme");
		// The option text is matched later by substring, so "MicroCode and Readme" selects both
		// kinds of file.
		list_files2Download.add("Readme");
		list_files2Download.add("MicroCode");
		
		// These two strings feed the Destination picker; this class shows the chosen one in the
		// menu.
		list_destination.add("Gateway");
		list_destination.add("Client (not implemented for the HSC)");
	
//	---> Selections <---
		str_files2Download = list_files2Download.get(1).toString(); // Readme
		str_destination = list_destination.get(0).toString(); // Gateway

		return (true);
	}
	
	//====================================================
	//======================|  Methods GUI   |
	//====================================================
	public String[] getStatus(String[] status)
	{
		// While a process reports a non-blank workingStatus, that text replaces the normal status
		// lines.
		if (!workingStatus.trim().equals(""))
		{
			return(new String[] { workingStatus });
		}
		return(status);
	}

	public void prepareData()
	{
		super.prepareData();

		// -------->>>
		data = null;
		try
		{
			for (int i = 0; i < filecount; i++)
			{
				Vector strings = new Vector();
				String file = fffilename[i];

				// Takes the machine name from between the two markers, so
				// "/x/machines/hostA/microcode/f.txt" yields "hostA".
				int fromIdx = file.indexOf("/machines/");
				int toIdx = file.indexOf("/microcode/", fromIdx);
	
				String machineName = file.substring(fromIdx + "/machines/".length(), toIdx);

				String context = "";
	
				BufferedReader inputStream = null;
				String dataV = null;
				String retval = null;
	
				// Fetches the whole file as a single string, which is then read line by line.
				retval = (String) ESUtils.getESpace().execute(new GetFileDataAgent(context, file));
	
				StringReader stream = new StringReader(retval);
				inputStream = new BufferedReader(stream);
				
				//-----> MTMS Parser <-----
				HSC_MTMS mtms = null;
				
				// consumes the first line of the file
				while ((dataV = inputStream.readLine()) != null && dataV.equals("\n") && dataV.trim().equals("")) {}
					// The MTMS comes from the file path, not from the file's text, so every row of
					// one file carries the same MTMS cell.
					mtms = HSC_MTMS.parseFileName(file);
				while ((dataV = inputStream.readLine()) != null)
				{
					// Skips blank lines and any line of two characters or fewer.
					if (!(dataV.trim() == null || dataV.equals("\n") || dataV.trim().equals("") || (dataV.length() <= 2)))
					{
						// Adds the MTMS cell and the machine name as two more tab-separated
						// fields, so the last two fields of each line are always these.
						strings.addElement(dataV.trim() + "\t" + mtms.toStringForTableCell() + "\t" + machineName);
					}
				} // END while ((dataV = inputStream.readLine()) != null)

				int j = 0;
				int z = 0;
				// Each row has exactly columnNames.length slots: the line's own fields fill the first
				// nine (extra fields are dropped, a missing or empty one leaves its cell null) and
				// the MTMS cell and machine name always take the last two.
				data = new String[strings.size()][columnNames.length];

				for (int x = 0; x < strings.size(); x++)
				{
					String curr = (String) strings.elementAt(x);
					// Empty fields are kept, so every value stays in its own column.
					String[] fields = curr.split("\t", -1);
					// Copies only the line's own fields, at most nine, leaving blank ones null;
					// for example "n1\tdev\tpkg" plus the two added fields fills cells 0 to 2 and
					// leaves cells 3 to 8 null.
					for (z = 0; z < fields.length - 2 && z < columnNames.length - 2; z++)
					{
						if (!fields[z].trim().equals("")) data[j][z] = fields[z].trim();
  		   	   	} // END for (z...)
					// The two added fields always go to the last two columns, however many fields
					// the line had.
					data[j][columnNames.length - 2] = fields[fields.length - 2];
					data[j][columnNames.length - 1] = fields[fields.length - 1];

	  		   	   	j += 1;
  		   	   	   z=0;

		} // END for (int x=0; x< strings.size(); x++)

		// A row is listed only if its readme or latest package cell has more than three
		// characters, so a value such as "n/a" does not count.
		for (int q = 0; q < strings.size(); q++)
		{
			if ((data[q][3] != null &&
							        !data[q][3].toString().trim().equals("") && data[q][3].toString().length() > 3)
					|| (data[q][4] != null &&
					!data[q][4].toString().trim().equals("") && data[q][4].toString().length() > 3))
			{
				// The node line comes first, followed by one labelled line for each of the other
				// ten columns.
				displaylist.add(columnNames[0] + data[q][0].toString());
				for (int w = 1; w <data[q].length; w++) // skip [0] - hostname
				{
					displaylist.add(new AsciiMenuItemInfo(columnNames[w] + data[q][w])); // print all
				}

				// A blank line separates rows, but none follows the last row taken from this file.
				if (q < strings.size() - 1)
				{
					displaylist.add(new AsciiMenuItemInfo(""));
				}
				// Only listed rows are kept, so the selection arithmetic in analyzeUserInput works
				// on listed rows alone.
				dataReal.add(data[q]);
			}

		} // END for (q=0; q<strings.size(); q++)

	} // END for (int i=0; i<filecount; i++)

		}
		catch (Exception ex)
		{
			// An exception stops all remaining files, while rows already listed stay on the
			// screen.
			ex.printStackTrace(); 
			status = new String[] {ex.toString()} ;
		}
		//<-----------
	}

	public boolean prepareAsciiMenu()
	{
		super.prepareAsciiMenu();

		// Counts the two option items as they are added.
		countDynamicItems = 1;
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString ("", "Download", str_files2Download));
		
		countDynamicItems++;
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString ("", "Destination", str_destination));

		ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
		ascii_menu.addAsciiMenuItem(displaylist);
		//<-----------
		return(true);
	}

	//====================================================
	//===============|  Methods ASCIIMenu   |
	//====================================================
	
	public int[] getCustomHotKeys()
	{
		// An idle screen offers Download; while a process reports status, Call Log and Cancel are
		// offered in its place.
		if (workingStatus.trim().equals(""))
		{
			return(new int[] { UserInputEvent.cmdInt,
						   	   UserInputEvent.cmdDownload}); // Download
		}
		else
		{
			return(new int[] { UserInputEvent.cmdCallLog,                   // Call Log
			   				   UserInputEvent.cmdCancel}); // Cancel
		}
	}

	public int[] getCorrectUserInputArgumentBounds()
	{
		// Only items after the option items can be chosen as arguments.
		return(new int[] { countDynamicItems, ascii_menu.size()-1 });
	}

	public void browseNext(int idx)
	{
		super.browseNext(idx);
		// The screen is not redrawn while the picker dialog is open, and redrawing is turned back
		// on at the end.
		refreshScreen = false;

		// -------->>>
		if (idx == 1) // Download
		{
			FormsListDisplayer flD = new FormsListDisplayer(this, AsciiManualMicroCodeList_linux.class,"List", list_files2Download);
			flD.setHeirarchy(heirarchy + '/' + (ascii_menu.getElementAtStr(idx-1)));
			String retval = flD.dispAndGetReply();
			if (retval != null)
			{
				str_files2Download = retval;

				// Only the menu is rebuilt, because a new option does not change the table.
				doasciimenu = true;

			}
		}
		else if (idx == 2) // Destination
		{
			FormsListDisplayer flD = new FormsListDisplayer(this, AsciiManualMicroCodeList_linux.class,"List", list_destination);
			flD.setHeirarchy(heirarchy + '/' + (ascii_menu.getElementAtStr(idx-1)));
			String retval = flD.dispAndGetReply();
			if (retval != null)
			{
				str_destination = retval;

				doasciimenu = true;
			}
		}
		//<-----------
		
		refreshScreen = true;
	}

	public boolean analyzeUserInput(UserInputEvent uie)
	{
		if (!super.analyzeUserInput(uie)) return(false);

		// -------->>>
		refreshScreen = false;
		if (uie.isCmd(UserInputEvent.cmdDownload)) // Download
		{
			ESpace ess = ESUtils.getESpace();
		// ---------->>>
		
				Vector vHSCNodeName = new Vector(data.length*3);
				Vector vFile = new Vector(data.length*3);
				Vector vMTMS = new Vector(data.length*3);
				Vector vHSCName = new Vector(data.length*3);
				Vector vUniqueFiles = new Vector();
				
				int insertIDX = 0;
				
				for (int i=0; i<uie.getArgSize(); i++)	
				{
					// Turns a menu number into a dataReal index; with two option items, argument 3
					// is row 0.
					int acIDX = uie.getArg(i)-1-countDynamicItems;
					int idxJ = 0;
					// idxJ walks the eleven cells in columnNames order, so each local takes one
					// column.
					String dataCNode = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataDevice = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataMachinePN = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataMachineRN = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataMachineLPN = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataMachineRelDate = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataMachineUPD = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataPoint = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataPointSeverity = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataPointMTMS = ((String[]) dataReal.get(acIDX))[idxJ++];
					String dataPointHSCName = ((String[]) dataReal.get(acIDX))[idxJ++];
					
					// A readme is queued only when it is present, is not the text "null", and the
					// chosen option contains "readme"; the MTMS, HSC name and file key stops the
					// same file from being queued twice for one system.
					if (dataMachineRN != null &&
						!dataMachineRN.trim().equals("null") &&
						str_files2Download.toLowerCase().indexOf("readme") != -1 &&
						!vUniqueFiles.contains(dataPointMTMS + dataPointHSCName + dataMachineRN.trim()))
					{
						vHSCNodeName.insertElementAt(dataCNode.trim(), insertIDX);
						vFile.insertElementAt(dataMachineRN.trim(), insertIDX);
						vMTMS.insertElementAt(dataPointMTMS, insertIDX);
						vHSCName.insertElementAt(dataPointHSCName, insertIDX);
						// The key is stored at the same index as the other vectors, so the five
						// vectors stay parallel.
						vUniqueFiles.insertElementAt(dataPointMTMS + dataPointHSCName + dataMachineRN.trim(), insertIDX);
						insertIDX++;
					}
					// Applies the same rule to the latest package when the chosen option contains
					// "microcode".
					if (dataMachineLPN != null &&
						!dataMachineLPN.trim().equals("null") &&
						str_files2Download.toLowerCase().indexOf("microcode") != -1 &&
						!vUniqueFiles.contains(dataPointMTMS + dataPointHSCName + dataMachineLPN.trim()))
					{
						vHSCNodeName.insertElementAt(dataCNode.trim(), insertIDX);
						vFile.insertElementAt(dataMachineLPN.trim(), insertIDX);
						vMTMS.insertElementAt(dataPointMTMS, insertIDX);
						vHSCName.insertElementAt(dataPointHSCName, insertIDX);
						vUniqueFiles.insertElementAt(dataPointMTMS + dataPointHSCName + dataMachineLPN.trim(), insertIDX);
						insertIDX++;
					}
				}
			
				try
				{
					// The EID of the first entry found for the "Changed" network becomes the
					// parent of every file entry added below.
					EntryList changedNetwork = (EntryList) ess.lookup(new Entry [] {new Network("Changed")}).get(0);
					EID changedNetworkEID = changedNetwork.getID();
			
					for (int i=0; i<vFile.size(); i++)
					{
						String hName = (String) vHSCNodeName.elementAt(i);
						String fileName = (String) vFile.elementAt(i);
						String mtms = (String) vMTMS.elementAt(i);
						String hscName = (String) vHSCName.elementAt(i);
						
						List machineNode = ess.lookup(new Entry [] { new NodeInfo(hName.trim(),
																				  null,
																				  null,
																				  null,
																				  null,
																				  null,
																				  null,
																				  null,
																				  null,
																				  null,
																				  null) });
						// Rebuilds the MTMS from its table cell and attaches the HSC name, so the
						// entry key carries both.
						HSC_MTMS mtmss = HSC_MTMS.parseTableCell(mtms);
						mtmss.setNiName(hscName);
						
						EntryList firstItemNodeInfo = ((EntryList) machineNode.get(0));
						
						// An entry with this key is added only if none exists yet under the same
						// parent, so a repeated download adds no duplicates.
						List cn = ess.lookup(new Entry [] { new ParentContext(changedNetworkEID),
															new EIDEntry("HSC:MicroCodeFile:" + fileName.trim() + "|" + mtmss.toStringAll(), null)});
						if (cn.size() <= 0)
						{
							ess.add(new Entry []
								   {
									   new ParentContext(changedNetworkEID),
									   new EIDEntry("HSC:MicroCodeFile:" + fileName.trim() + "|" + mtmss.toStringAll(), null)
							   	   });		 
						}
					}
				
					// After all file entries are in place, a TEST command is signalled to the call
					// control service.
					ess.add(new Entry [] { new ECFServiceSignal(ECFService.CALLCTRL, ECFServiceCmd.TEST, null) }, 300000L);
				}
				catch (Exception ex)
				{
					// A failure here is shown in the status, but the old results are still cleared
					// and the download still starts.
					status = new String[] {ex.toString()} ;
				}
			
				try
				{
					// Remove previous results
					List lMCFilesResults = ess.lookup(new Entry [] {new Name("MICROCODEDOWNLOADED")});
					// Removes every entry named MICROCODEDOWNLOADED, so the new download starts
					// with no earlier results.
					for (int i=0; i<lMCFilesResults.size(); i++)
					{
						ess.remove(((EntryList) lMCFilesResults.get(i)).getID());
					}
				}
				catch (Exception ex)
				{
					status = new String[] {ex.toString()} ;
				}

				// Start the microcode download
				new MicroCodeUtils_linux.DownloadMicroCode(this);
			}
		else if (uie.isCmd(UserInputEvent.cmdCallLog)) // Call Log - Menu
		{
			try
			{
				// Opens the call log under the current path; finally restores its old name even if
				// the screen throws.
				SAUIASCII.calllog.setNewName(heirarchy + "/CallLog");
				SAUIASCII.calllog.doasciimenu = true;
				SAUIASCII.calllog.beginScreen();
			}
			finally
			{
				SAUIASCII.calllog.setOldName();
			}
		}
		else if (uie.isCmd(UserInputEvent.cmdCancel)) // Cancel
		{
			// ---------->>>
			if (workingThread != null)
			{
				workingThread.stopThread();
			}

			// The cancel message is set even when no process was running.
			status = new String[] {"The Running Process Was Canceled"};
		}
		//<-----------

		refreshScreen = true;
		// Every command ends by rebuilding the menu and allowing the screen to redraw again.
		doasciimenu = true;

		return(true);
	}
	
	public boolean goBack()
	{
		if (workingThread != null)
		{
			// With a process running, a "no" answer returns false and keeps the user on this
			// screen.
			if (!AsciiUtils.yesNo(this, "Would you like to Cancel the Running Process and Go Back?", null)) return(false);
			if (workingThread != null)
				workingThread.stopThread();
		}

		// Returns true, which allows leaving the screen, once nothing is running or the process
		// has been told to stop.
		return(true);
	}

}
