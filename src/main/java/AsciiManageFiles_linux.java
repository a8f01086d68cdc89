/*
 * Lists the files stored for a chosen machine and external file type, and removes the ones the
 * user selects. prepareData asks the shared space for the paths through a GetFilesAgent and shows
 * only each file name, while realFiles keeps the full path at the same position. prepareAsciiMenu
 * puts the two picker items ahead of the file list, and countStaticItems records how many there
 * are so that selected menu numbers can be mapped back to realFiles. browseNext changes the
 * machine or the type, analyzeUserInput removes the selected files, and both set the refresh flags
 * so the list is read again.
 */
import com.ibm.ecf.agent.GetFilesAgent;
import com.ibm.ecf.agent.RemoveFilesAgent;
import com.ibm.sa.applets.managefiles.JDialogFilesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AsciiManageFiles_linux extends SecondScreen
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";

	/**
	 * Starts on the first entry of typeFiles until the user picks another type.
	 */
	private String eft_str = JDialogFilesManager.typeFiles[0];
	private String hostName = "[select a machine]";

	/**
	 * Set by prepareAsciiMenu and then used both for the argument bounds and for turning a
	 * selected menu number into a realFiles index.
	 */
	private int countStaticItems = 0;
	/**
	 * Holds the full paths in the same order as the file names added to displaylist.
	 */
	private List realFiles = new ArrayList();

	//====================================================
	//========================|  Methods GUI   |
	//====================================================
	public void prepareData()
	{
		super.prepareData();

		// -------->>>
		realFiles.clear();
		// realFiles was cleared just before, so its positions line up with the names added below;
		// any failure is swallowed and leaves whatever was read up to that point.
		try
		{
			// Builds the path from the machine and the lowercased type, so type "Abc" on host "h1"
			// gives "machines/h1/abc/".
			String path = "machines/" + hostName + "/" + eft_str.toLowerCase() + "/";
			Vector files = (Vector) (ESUtils.getESpace().execute(new GetFilesAgent(path)));
			for (int i=0; i<files.size(); i++)
			{
				String str = files.elementAt(i).toString();
				// Shows only the text after the last slash, so "a/b/c.txt" is shown as "c.txt"; a
				// path without a slash is shown whole, because lastIndexOf returns -1.
				displaylist.add(str.substring(str.lastIndexOf("/")+1));
				realFiles.add(files.elementAt(i));
			}
		}
		catch (Exception ex) {}
	}

	public boolean prepareAsciiMenu()
	{
		super.prepareAsciiMenu();

		// Counts the static items as they are added, ending at 2.
		countStaticItems = 1;
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", "Machine", hostName));
		countStaticItems++;
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", "External Files Type", eft_str));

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
		// cmdRemoveFiles is offered only when files are listed; otherwise -1 takes its place.
		return(new int[] {UserInputEvent.cmdInt,
					  (displaylist.size() > 0 ? UserInputEvent.cmdRemoveFiles : -1)}); // Remove
	}


	/**
	 * Only the static items can be browsed, which is 0 to 1 with two items.
	 */
	public int[] getCorrectUserInputArgumentBoundsBrowse() { return(new int[] {0, countStaticItems-1}); }
	/**
	 * Valid selection arguments run from the first item after the static ones to the last menu
	 * item.
	 */
	public int[] getCorrectUserInputArgumentBounds() { return(new int[] {countStaticItems, ascii_menu.size()-1}); }

	public void browseNext(int idxMenuItem) // idxMenuItem - tree node (Grid) start from 1
	{
			super.browseNext(idxMenuItem);

			// -------->>>
			if (idxMenuItem == 1) // Machine
			{
				List machines = new ArrayList();
				try
				{
					List EOBs = ESUtils.getMachinesEOB(null, -1);
					for (int i=0; i < EOBs.size(); i++)
						machines.add(((EOB) EOBs.get(i)).name);
				}
				catch (Exception ex) {}

				FormsListDisplayer flD = new FormsListDisplayer(this, AsciiManageFiles_linux.class, "List", machines);
				// Shows the picker under the current path plus the label of the chosen menu item.
				flD.setHeirarchy(heirarchy + '/' + (ascii_menu.getElementAtStr(idxMenuItem-1)));
				String retval = flD.dispAndGetReply();
				if (retval != null)
				{
					hostName = retval;
					// Choosing a machine forces the file list to be read again and the menu to be
					// rebuilt; cancelling the picker changes nothing.
					dorefresh = doasciimenu = true;
				}
			}
			else if (idxMenuItem == 2) // External Files Type
			{
				FormsListDisplayer flD = new FormsListDisplayer(this, AsciiManageFiles_linux.class, "List", JDialogFilesManager.typeFiles);
				flD.setHeirarchy(heirarchy + '/' + (ascii_menu.getElementAtStr(idxMenuItem-1)));
				String retval = flD.dispAndGetReply();
				if (retval != null)
				{
					eft_str = retval;
					dorefresh = doasciimenu = true;
				}
			}
			//<-----------
	}

	public boolean analyzeUserInput(UserInputEvent uie)
	{
		if (!super.analyzeUserInput(uie)) return(false);

		// -------->>>
		if (uie.isCmd(UserInputEvent.cmdRemoveFiles))
		{
			try
			{
				AsciiWaitThread.startWait();
				Object[] names = new Object[uie.getArgSize()];
				for (int i=0; i<uie.getArgSize(); i++)
				{
					// Subtracts the static item count and one from the menu number, so with two
					// static items argument 3 maps to realFiles index 0.
					int idxReal = uie.getArg(i)-countStaticItems-1;
					names[i] = realFiles.get(idxReal).toString();
				}
				// All selected paths go to the space in a single RemoveFilesAgent call.
				ESUtils.getESpace().execute(new RemoveFilesAgent(names));
				status = new String[] {"Remove - done"};
			}
			catch (Exception ex)
			{
				status = new String[] {ex.toString()};
				ex.printStackTrace();
            }
			finally
			{
				// The wait indicator is stopped in finally, so it also ends when the removal
				// throws.
				AsciiWaitThread.stopWait();
			}
		}
		// The list is re-read after every command, not only after a removal.
		dorefresh = doasciimenu = true;
		//<-----------

		return(true);
	}
}
