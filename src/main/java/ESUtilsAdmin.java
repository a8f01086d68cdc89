/*
 * Application-specific helpers for the text admin screens, working against the entry space
 * returned by ESUtils.getESpace(). getEntriesUnderFolder fills a screen's display list with the
 * named children of a folder, and findEnumStrByIndex and clearEOBListStatus prepare list items for
 * display. createAndInstallMachines adds a NodeInfo node under a parent and copies the folders and
 * instances registered under the NodeInfo factory beneath it. installSpNodes and uninstallSpNodes
 * run the installer or uninstaller for a node's installation type. When FTP access fails, they
 * first prompt for credentials in a loop, and they report the outcome as one of the INSTALL_
 * strings.
 */
import com.ibm.ecf.applet.ZappletFactory;
import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.entry.Factory;
import com.ibm.ecf.entry.FactoryContext;
import com.ibm.ecf.entry.Folder;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.entry.Instance;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.entry.SimpleEnumEntry;
import com.ibm.ecf.entry.Table;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.Name;
import com.ibm.ecf.ui.EntryListWrapper;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.entry.NodeInfoBean;

import java.util.Collections;
import java.util.List;

//--------------------------------------------------------
// ESUtilsAdmin static methods that are application specific
//--------------------------------------------------------
public class ESUtilsAdmin {

	static final String COPYRIGHT = "(C)Copyright Sample Vendor 1998";
	
	/**
	 * Result codes returned by installSpNodes and uninstallSpNodes; callers compare the returned
	 * string against these.
	 */
	public static String INSTALL_SKIP = "skip";
	public static String INSTALL_CANCEL = "cancel";
	public static String INSTALL_FAIL = "fail";
	public static String INSTALL_SUCCESS = "success";

	//-----------------------------------------------------
	// Given an Enum entry object, find out its enum string
	//-----------------------------------------------------
	public static String findEnumStrByIndex(Object ent) {
		// Fallback result, returned when no enum entry matches or when any step throws, including
		// a null ent whose getClass() call fails.
		String def = "<findEnumStrByIndex>";
		try {
			List enumlst = ESUtils.getDisplayableLists(ent.getClass(), "Enums");
			// The object's hash code serves as its enum ID and is matched against each
			// SimpleEnumEntry's getEnumID().
			int idx = ent.hashCode();
			for (int i = 0; i< enumlst.size(); i++) {
				SimpleEnumEntry enment  = (SimpleEnumEntry) enumlst.get(i);
				if (enment.getEnumID() == idx) {
					// The first match wins, so a duplicated ID yields the earliest entry in the
					// list.
					return(enment.toString());
				}
			}
			return(def);
		}catch(Exception e) {
			return(def);
		}
	}

	//-----------------------------------------------------
	// Find all the named entries under the given folder
	// scr.displaylist is a List of COMPOSITEOB
	//-----------------------------------------------------
	public static void getEntriesUnderFolder(Screens scr, String childname )
													throws Exception {
		ESpace espc = ESUtils.getESpace();
		// Takes the first entry list found for a Folder named childname; if none is found, get(0)
		// throws and the exception propagates to the caller.
		EntryList preel = (EntryList) espc.lookup(new Entry[] { new Folder(childname) }).get(0);
		// The folder's ID is kept on the screen as well as being used as the parent for the next
		// lookup.
		scr.preid = preel.getID();
		// Matches every entry list that has a Name and whose parent context is the folder, that
		// is, its direct named children.
		List allel = espc.lookup(new Entry[] { new Name(), new ParentContext(scr.preid) });
		for (EntryList el : (List<EntryList>)allel) {
			Name nm4elist = (Name)el.get(el.indexOf(new Name()));
			EntryListWrapper elistw = new EntryListWrapper(espc, el);
			SAUIASCII.println("ESUtilsAdmin: getEntriesUnderFolder: name; " + nm4elist.name);
			// Names ending in the hidden-node suffix are left out of the display list.
			if (nm4elist.name.endsWith(AbstractBean.hiddenTreeNodeStr)) continue;
			Object ent = nm4elist;
			if (ent instanceof ZappletFactory) {
				// Each kept child becomes a COMPOSITEOB carrying its name, a class and the sort
				// key taken from its wrapper.
				scr.displaylist.add(new COMPOSITEOB(nm4elist.name, 
						Class.forName(((ZappletFactory) ent).appletClass),
						elistw.getSortBy())); }
			else if (ent instanceof AbstractEntry) {
				scr.displaylist.add(new COMPOSITEOB(nm4elist.name, ent.getClass(), elistw.getSortBy()));
			}
			else if (ent instanceof Table) {
				scr.displaylist.add(new COMPOSITEOB(nm4elist.name, ent.getClass(), elistw.getSortBy()));
			}
		}
		// Results are appended to whatever the list already holds, then the whole list is sorted
		// by COMPOSITEOB's natural ordering.
		if (!scr.displaylist.isEmpty()) Collections.sort(scr.displaylist);
	}
	
	/* Set Status in EOB to Empty */
	public static void clearEOBListStatus(List ent) {
		// Elements that are not EOB instances are left untouched; an empty list does nothing.
		for (int i=0; i<ent.size(); i++) {
			if (ent.get(i) instanceof EOB)  
				((EOB) ent.get(i)).setStatus("");
		}
	}

	//------------------------------------------------------------------
	// creates the NodeInfo node under preid and copies the folders and
	// instances defined under the NodeInfo factory as its children.
	//-------------------------------------------------------------------
	public static EID createAndInstallMachines(EID preid, String childname, String nodname,
									String ipaddr, String uid, String pswd, String swportnum, 
									String intport, String remdisc, String rpath, String spath, 
									String netmask, InstallationTypeEnum insttype, String spnodenames,
									String installPath, ESpace espc, AsciiMenu ascii_menu,
									Screens scr) {
							
		// Null is returned if adding the node, or copying its folders and instances, fails.
		EID dressedNode = null;
		// Any exception ends the method with null; entries already added before the failure stay
		// in the entry space.
		try {
			ESpace threadESpaceFinal = ESUtils.getESpace();
			// Adds the new NodeInfo entry with the given connection and path settings as a child
			// of preid; the returned ID becomes the parent for everything copied below.
			dressedNode = threadESpaceFinal.add( new Entry[] { new NodeInfo(nodname, 
															ipaddr, 
															uid, 
															pswd, 
															swportnum,
															intport, 
															remdisc, 
															rpath, 
															spath, 
															netmask, 
															insttype), 
										new ParentContext(preid) }); 
													
			// Finds the factory by its bean class and entry class.
			EntryList factel = (EntryList) threadESpaceFinal.lookup(new Entry[] { new Factory(null, 
									null, NodeInfoBean.class, 
									NodeInfo.class ) }).get(0);
				
			// Takes the first FactoryContext entry list pointing at the NodeInfo factory; its
			// children are the template folders and instances to copy.
			EntryList fcel = (EntryList) threadESpaceFinal.lookup(new Entry[] { new FactoryContext(factel.getID()) }).get(0);
			EID fcid = fcel.getID();
					
			List fcChildren = threadESpaceFinal.lookup(new Entry[] { new ParentContext(fcid) });
			for (int i = 0; i < fcChildren.size(); i++)  {
				EntryList el = (EntryList) fcChildren.get(i);
				int folderidx = el.indexOf(new Folder());
				// A child holding a Folder is copied as a new folder under the new node; indexOf
				// returns -1 when the entry list has no Folder.
				if (folderidx != -1) threadESpaceFinal.add(new Entry[] { (Folder) el.get(folderidx), new ParentContext(dressedNode) });
				else {
					// Otherwise the child is treated as an instance: its FactoryContext leads to
					// the parent entry list, whose Factory names the entry class it makes.
					FactoryContext fc = (FactoryContext) el.get(el.indexOf(new FactoryContext()));
					EntryList fparel = threadESpaceFinal.lookup(fc.parentID);
					Factory fact = (Factory)(fparel.get(fparel.indexOf(new Factory())));
					// A fresh instance of the factory's entry class serves only as a template for
					// indexOf, to pull out the parent's existing entry of that class.
					Entry termNE = (Entry) fparel.get(fparel.indexOf(fact.entryFactory.newInstance()));
					// The copy keeps the instance, its factory context and that entry, but is
					// parented to the new node.
					threadESpaceFinal.add(new Entry[] { (Instance) el.get(el.indexOf(new Instance())), fc, new ParentContext(dressedNode), termNE });
				}
			}
		}catch (Exception e) { return (null); }
		return (dressedNode);
	}

	
	//-----------------------------------------------------------------
	// Installs on the given node with the selected installation type,
	// asking for user id and password when FTP access fails.
	// Returns one of the INSTALL_ status strings.
	//-----------------------------------------------------------------
	public static String installSpNodes(EID preid, String childname, String nodname,
									String rpath, InstallationTypeEnum insttype, ESpace espc, 
									String uid, String pswd, AsciiMenu ascii_menu,
									Screens scr) {
		String node_status[] = { "", "", "" };
		String Status[] = { "" };
		String errorMsg = "";
		try {
			// Credential prompting happens only for FTP and only when the given uid and pswd fail
			// ESUtils.nodeAccess; RSH and DSH go straight to their installers.
			if (insttype.equals(InstallationTypeEnum.FTP) && ESUtils.nodeAccess(espc, nodname, uid, pswd) == false) {
				uidpswd_loop: while (true) {
					String headingAtName = "Working on : " + nodname  + " .... ";
					ascii_menu.showItems(System.out, "", false);
					// readUIDPswd gives the entered user id and password at indexes 0 and 1 and
					// the chosen action at index 2, with cancel and skip offered.
					String[] uidPswd = AsciiUtils.readUIDPswd(scr, headingAtName,
							new int[] {AsciiUtils.UIDPSWD_CANCEL, AsciiUtils.UIDPSWD_SKIP });
					if (uidPswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_CANCEL_STR)) {
						Status[0] = "Canceled";
						// Cancel and skip return at once, so no installer runs for this node.
						return (Status[0] = INSTALL_CANCEL) ;
					} else if (uidPswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_SKIP_STR)) {
						Status[0] = "Skip";
						return (Status[0] = INSTALL_SKIP) ;
					}else {
						errorMsg = "Login Failed for " + nodname + ". Please Try Again.";
						// Wrong credentials repeat the prompt; the loop ends only on cancel, skip
						// or a successful login, which replaces uid and pswd for the installer.
						if (ESUtils.nodeAccess(espc, nodname, uidPswd[0], uidPswd[1]) == false) {
							continue uidpswd_loop;
						} else {
							uid = uidPswd[0];
							pswd = uidPswd[1];
							break uidpswd_loop;
						}// end of else access o.k.
					}// end of else cancel skip
				} // end of uid pswd loop
			} // end of if for FTP type
			if (insttype.equals(InstallationTypeEnum.FTP)) {
				// Each installer is created and joined before the success status is recorded.
				new SpFtpInstaller(espc,
						preid, childname, nodname, rpath, uid, pswd).join();
				Status[0] = INSTALL_SUCCESS;
			} else if (insttype.equals(InstallationTypeEnum.RSH)) {
				new SpRshInstaller(espc,
							preid, childname, nodname, rpath).join();
				Status[0] = INSTALL_SUCCESS;
			} else if (insttype.equals(InstallationTypeEnum.DSH)) {
				new SpDshInstaller(espc,
							preid, childname, nodname, rpath).join();
				Status[0] = INSTALL_SUCCESS;
			}
		} catch (Exception e) {
			System.out.println("Error in installation for the node .." + nodname);
			e.printStackTrace();
			// Any exception from the access check, the prompting or the installer is printed and
			// reported as INSTALL_FAIL.
			return(INSTALL_FAIL);
		}
		// Also reached when insttype is none of FTP, RSH or DSH, in which case no installer runs
		// and success is returned.
		return(INSTALL_SUCCESS);
	}// end of method

	//-----------------------------------------------------------------
	// UnInstalls from the given node with the selected installation
	// type, asking for user id and password when FTP access fails.
	// Returns one of the INSTALL_ status strings.
	//-----------------------------------------------------------------
	public static String uninstallSpNodes(EID preid, String delnodename, String nodname,
									String rpath, InstallationTypeEnum insttype, ESpace espc, 
									String uid, String pswd, AsciiMenu ascii_menu,
									Screens scr) {
		String node_status[] = { "", "", "" }; 
		String Status[] = { "" };
		String errorMsg = "";
		try {
			// Same credential loop as installSpNodes: prompting only for FTP after the given
			// credentials fail, returning on cancel or skip and retrying on bad credentials.
			if (insttype.equals(InstallationTypeEnum.FTP) && ESUtils.nodeAccess(espc, nodname, uid, pswd) == false) {
				uidpswd_loop:
				while(true) {
					String headingAtName = "Working on : " + nodname  + " .... ";
					ascii_menu.showItems(System.out, "", false);
					String[] uidPswd = AsciiUtils.readUIDPswd(scr, headingAtName, 
							new int[] {AsciiUtils.UIDPSWD_CANCEL, AsciiUtils.UIDPSWD_SKIP });
					if (uidPswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_CANCEL_STR)) {
						Status[0] = "Canceled";
						return(Status[0] = INSTALL_CANCEL);
					} else if (uidPswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_SKIP_STR)) {
						Status[0] = "Skip";
						return(Status[0] = INSTALL_SKIP);
					}else{
						errorMsg = "Login Failed for " + nodname + ". Please Try Again.";
						if (ESUtils.nodeAccess(espc, nodname, uidPswd[0], uidPswd[1]) == false) {
							continue uidpswd_loop;
						}else{
							uid = uidPswd[0];
							pswd = uidPswd[1];
							break uidpswd_loop;
						}//end of else access o.k.
					}//end of else cancel skip
				}//end of uid pswd loop
			}
			if (insttype.equals(InstallationTypeEnum.FTP)) {
				// Only the FTP uninstaller takes credentials; RSH and DSH share one uninstaller
				// that needs none.
				new SpFtpUnInstaller(espc,
						preid, delnodename, nodname, rpath, uid, pswd).join();
				Status[0] = INSTALL_SUCCESS;
			} else if (insttype.equals(InstallationTypeEnum.RSH) || insttype.equals(InstallationTypeEnum.DSH)) {
				String tempStr = "UnInstalling on... " + nodname;
				// A wait indicator runs while the RSH or DSH uninstaller is joined and is stopped
				// afterwards.
				AsciiWaitThread.startWait(tempStr);
				new SpRshDshUnInstaller(espc,
							preid, delnodename, nodname).join();
				AsciiWaitThread.stopWait();
				Status[0] = INSTALL_SUCCESS;
			}
		} catch (Exception e) {
			// Stopping the wait indicator here ends it when the uninstaller throws before the stop
			// call above is reached.
			AsciiWaitThread.stopWait();
			System.out.println("Error in uninstallation for the node .." + nodname);
			e.printStackTrace();
			return(INSTALL_FAIL);
		}
		// Also reached for an installation type other than FTP, RSH or DSH, with nothing
		// uninstalled.
		return(INSTALL_SUCCESS);
	}// end of method

}//end of class
