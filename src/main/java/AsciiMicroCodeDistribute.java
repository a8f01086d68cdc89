/*
 * Copies microcode files to a destination host. prepareData fetches the master file list and the
 * host's pre-determined list through agents. prepareAsciiMenu shows three editable settings (host,
 * directory, installation type) followed by both lists, and collects the bare file names in
 * displaylist. Distribute either logs in with a user id and password and uses rexec plus FTP, or
 * generates a ticket and uses remote commands, depending on installation type; remove deletes one
 * listed file through an agent. setProperties must supply the NodeInfo before prepareData, which
 * reads it.
 */
import com.ibm.ecf.agent.GenerateTicketAgent;
import com.ibm.ecf.agent.MasterListAgent;
import com.ibm.ecf.agent.MicroListAgent;
import com.ibm.ecf.agent.MicroListAgentAll;
import com.ibm.ecf.agent.RemoveFilesAgent;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.util.MicroFtp;
import com.ibm.ecf.util.RemoteCommand;
import com.ibm.ecf.util.Rexec;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.entry.NodeInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AsciiMicroCodeDistribute extends SecondScreen {
	static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";

	/**
	 * Number of leading setting items that are not file selections; prepareAsciiMenu sets it to 3,
	 * so browsing covers indices 0 to 2 and file selections start at 3.
	 */
	private int countDynamicItems = 0;
	/**
	 * Default target directory, editable through menu item 2.
	 */
	private String destDir = "/var/svcagent/ibmmicrocode";
	private Vector masterList;
	private Vector nodeList;
	private NodeInfo ni;
	private NodeInfoBean nibean;

	public void setProperties(NodeInfo ni) {
		this.ni = ni;
	}

	public void prepareData() {
		super.prepareData(); 

		// single pass; 'break' skips the node list when no host is set
		do {
			try {
				try {
					// Has its own catch so a failed master list still lets the node list be
					// fetched.
					masterList = (Vector) ESUtils.getESpace().execute(new MasterListAgent());
				} catch (Exception e) {
				}
				// Leaves the single-pass loop, skipping the node list when the host name is blank.
				if (ni.name.trim().equals(""))
					break;
				// With the linux flag, a per-machine directory is listed instead: host "hostA"
				// gives "/var/svcagent/machines/hostA/". If neither flag is set, nodeList stays
				// null here.
				if (AsciiUtils.aix)
					nodeList = (Vector) ESUtils.getESpace().execute(new MicroListAgent(ni.name, ""));
				else if (AsciiUtils.linux) {
					nodeList = (Vector) ESUtils.getESpace().execute(new MicroListAgentAll("/var/svcagent/machines/" + ni.name + "/"));
				}
			} catch (Exception e) {
			}
		} while (false);
		// Null lists become empty vectors so later size() calls work.
		if (masterList == null)
			masterList = new Vector();
		if (nodeList == null)
			nodeList = new Vector();
		// The installation type setting is read and changed through this bean.
		nibean = new NodeInfoBean();
		nibean.makeLink(ni);
	}
	 
	public boolean prepareAsciiMenu() {
		super.prepareAsciiMenu();
		// Refilled below with the bare name of every listed file, master files first, then
		// pre-determined ones.
		displaylist.clear();

		countDynamicItems = 1;
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", "Destination Host Name", ni.name));
		++countDynamicItems;
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", "Destination Directory", destDir));
		++countDynamicItems;
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", "Installation Type", ESUtilsAdmin.findEnumStrByIndex(nibean.getInstallationType())));
		
		// Blank spacer lines are wrapped items rather than file entries.
		ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
		if (masterList.size() > 0)
    		for (int i = 0; i < masterList.size(); ++i) {
				String file = "Master List    : " + masterList.elementAt(i).toString();
				ascii_menu.addAsciiMenuItem(file);
				displaylist.add(masterList.elementAt(i).toString());
    		}
    	else
			ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo("There are No Master Files Available"));
		ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));

		if (nodeList.size() > 0)
    		for (int i = 0; i < nodeList.size(); ++i) {
				String file = "Pre-Determined : " + nodeList.elementAt(i).toString();
				ascii_menu.addAsciiMenuItem(file);
				displaylist.add(nodeList.elementAt(i).toString());
			}
    	else
			ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo("There are No Pre-Determined Files Available"));
		return true;
	}
	
	/**
	 * The distribute key is offered only when some file is listed; otherwise its slot is -1.
	 */
	public int[] getCustomHotKeys() {
		// mc_distributeMC2: distribute, only offered when there are files; cmdRemove: remove
		return new int[] { UserInputEvent.cmdInt, (masterList.size() > 0 || nodeList.size() > 0)?  UserInputEvent.mc_distributeMC2 : -1, UserInputEvent.cmdRemove };
	}
	
	/**
	 * Browsing is limited to the three setting items, indices 0 to 2.
	 */
	public int[] getCorrectUserInputArgumentBoundsBrowse() {
		return new int[] { 0, countDynamicItems - 1 };
	}
	
	/**
	 * Selections run from the first item after the settings to the last item.
	 */
	public int[] getCorrectUserInputArgumentBounds() {
		return new int[] { countDynamicItems, ascii_menu.size() - 1 };
	}
	
	public void browseNext(int selectedItem) {
		super.browseNext(selectedItem);
		// Refresh is turned off while prompting and turned back on after the switch.
		refreshScreen = false;
		switch (selectedItem) {
			case 1: // Destination Host Name
			case 2: // Destination Directory
				String o = AsciiUtils.readInputStr(this, "Please Enter '" + ascii_menu.getElementAtStr(selectedItem - 1) + "'");
				// Blank input leaves the setting unchanged.
				if (!o.trim().equals("")) {		
					if (selectedItem == 1) {
						ni.name = o;
						// The screen title path gains the new host name.
						heirarchy = curscr.heirarchy + "/Distribute to " + ni.name ;
						ascii_menu.setName(heirarchy);
					} else if (selectedItem == 2) {
						destDir = o;
					}
					doasciimenu  = true; 
				}
				break;
				
			case 3:// Installation Type
				FormsListDisplayer flp = new FormsListDisplayer(this, InstallationTypeEnum.class, "Enums");
				flp.setPrompt("Please Enter '" + ascii_menu.getElementAtStr(selectedItem - 1) + "':");
				flp.setHeirarchy(heirarchy + '/' + ascii_menu.getElementAtStr(selectedItem - 1));
				String s = flp.dispAndGetReply();
				// A null reply means no choice, so the type is left as it was.
				if (s == null)
					return;
				nibean.setInstallationType((InstallationTypeEnum) ESUtils.getConvertedType(InstallationTypeEnum.class, s));
				doasciimenu  = true; 
				break;
		}
		refreshScreen = true;
		return;
	}
	
	public boolean analyzeUserInput (UserInputEvent e) {
		if (!super.analyzeUserInput(e))
			return false;
		status = null;
		// countDynamicItems keeps the three setting rows out of the selected files.
		List selitems = getSelectedItems(e, countDynamicItems);
		if (e.isCmd(UserInputEvent.mc_distributeMC2)) {
			boolean cancel = false;
			// A null installation type is handled as FTP, which needs a user id and password.
			if (ni.installationType == null
			|| ni.installationType.equals(InstallationTypeEnum.FTP)) {
				uid_pswd = AsciiUtils.readUIDPswd(this, "Working on " + ni.name + " ...", new int[]{ AsciiUtils.UIDPSWD_CANCEL });
				// Element 2 of the reply carries the cancel marker; elements 0 and 1 hold the user
				// id and password.
				if (uid_pswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_CANCEL_STR)) {
					status = new String[]{ "Canceled" };
					cancel = true;
				}
				if (!cancel) {
					AsciiWaitThread.startWait();
					// The login is checked before any copying starts.
					if (!ESUtils.nodeAccess(ESUtils.getESpace(), ni.name, uid_pswd[0], uid_pswd[1])) {
						status = new String[]{ "Login Failed" };
						cancel = true;
					}
				}
			}
			AsciiWaitThread.startWait();
			if (!cancel) {
				// Non-FTP types copy through remote commands, which need a ticket first.
				if (ni.installationType != null
				&& !ni.installationType.equals(InstallationTypeEnum.FTP)) {
					try {
						ESUtils.getESpace().execute(new GenerateTicketAgent());
					} catch (Exception exc1) {
						// Without a ticket the remote commands cannot work, so nothing is copied.
						status = new String[]{ "Ticket Failed : " + exc1.getMessage() };
						cancel = true;
					}
				}
			}
			if (!cancel) {
				String fsep = System.getProperty("file.seperator");
				if (fsep == null)
					fsep = "/";
				try {
					// If creating the directory fails, the status is set but copying still goes
					// ahead.
					if (ni.installationType != null
					&& !ni.installationType.equals(InstallationTypeEnum.FTP)) {
						try {
							RemoteCommand.createDir(ni.name, destDir);
						} catch (Exception exc1) {
							status = new String[]{ exc1.getMessage() };
						}
					} else {
						try {
							// Quoting keeps a directory name with spaces or quotes as one argument
							// to mkdir -p.
							new Rexec(ni.name, uid_pswd[0], uid_pswd[1], "mkdir -p " + shellQuote(destDir));
						} catch (Exception exc1) {
							status = new String[]{ "Mkdir Failed : " + exc1.getMessage() };
						}
					}
					
					for (int k = 0; k < selitems.size(); ++k) {
						String file2Dwnld = selitems.get(k).toString();
						String shortName = file2Dwnld;
						// "/a/b/m.bin" gives shortName "m.bin"; a bare "m.bin" becomes
						// "/var/svcagent/ibmmicrocode/m.bin" with shortName "m.bin".
						int ndx = file2Dwnld.lastIndexOf(fsep);
						if (ndx >= 0) {
							shortName = file2Dwnld.substring(ndx + 1);
						} else
							file2Dwnld = "/var/svcagent/ibmmicrocode/" + file2Dwnld;
						if (ni.installationType != null
						&& !ni.installationType.equals(InstallationTypeEnum.FTP)) {
							try {
								RemoteCommand.copyFile(ni.name, file2Dwnld, destDir);
							} catch (Exception exc) {
								// Each failure overwrites the status and the loop continues, so
								// only the last failure is shown.
								status = new String[]{ "RCP FAILED (" + ni.name + " - " + file2Dwnld + ")" };
							}
						} else {
							try {
								new MicroFtp(ni.name, uid_pswd[0], uid_pswd[1], file2Dwnld, destDir, shortName);
							} catch (Exception exc) {
								status = new String[]{ "FTP FAILED (" + ni.name + " - " + shortName + ")" };
							}
						}
					}
					// "Done" appears only when no step set a status.
					if (status == null) {
						status = new String[]{ "Done" };
				 	}
				} catch (Exception excc) {
					status = new String[] { excc.getMessage() };
				}
			}
			AsciiWaitThread.stopWait();
		} else if (e.isCmd(UserInputEvent.cmdRemove)) {
			// Only the first argument is used, as a 1-based menu position.
			int idx = e.getArg(0);
			String item = ascii_menu.getElementAtStr(idx - 1, "[null]").toString();
			// Keeps the text after the first colon: "Master List    : m.bin" gives "m.bin"; with
			// no colon, indexOf gives -1 and the whole item is kept.
			String fileItem = item.substring(item.indexOf(":") + 1).trim();
			if (AsciiUtils.yesNo(this, "Remove '" + fileItem + "' ?")) {
				try {
					List v = new ArrayList();
					v.add(fileItem);
					ESUtils.getESpace().execute(new RemoveFilesAgent(v.toArray()));
					// Asks for the screen data to be reloaded so the removed file drops off the
					// list.
					dorefresh = true;
					status = new String[] { "Done" };
				} catch (Exception eee) {
					status = new String[] { "Remove Failed : " + eee.getMessage() };
				}
			}
		}
		// Both flags are set after every command, including ones that did nothing.
		refreshScreen = true;
		doasciimenu  = true; 
		return true;
	}

	/**
	 * Wraps the text in single quotes and writes each embedded quote as '\'' (close, escaped
	 * quote, reopen): it's becomes 'it'\''s'.
	 */
	private static String shellQuote(String s) {
		StringBuffer sb = new StringBuffer("'");
		for (int i = 0; i < s.length(); ++i) {
			char c = s.charAt(i);
			if (c == '\'')
				sb.append("'\\''");
			else
				sb.append(c);
		}
		return sb.append('\'').toString();
	}
}
