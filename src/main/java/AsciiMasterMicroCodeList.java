/*
 * Builds a tree of microcode entries by parsing a text source with MicroCode2 into blocks, H3 and
 * H4 headings, tables and rows, and shows one level of that tree at a time as a text menu.
 * Choosing an item opens a new screen of this class on that child node. When decorated, leaf nodes
 * are tagged with filePrefix, and the download command accepts only tagged items: it registers
 * each file under the "Changed" network context in the ESpace and posts a timed service signal.
 * setObject must run before prepareAsciiMenu, because the menu is built from the children of top.
 */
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
import com.ibm.sa.applets.manualmicrocode.MicroCode2;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Title: Microcode Menu
 */

public class AsciiMasterMicroCodeList extends SecondScreen {
	static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";
	/**
	 * Marks download candidates, and analyzeUserInput strips it to recover the name: "FILE ->
	 * m.bin" yields "m.bin".
	 */
	public static String filePrefix = "FILE -> ";
	private List list_files2Download = new ArrayList();
	private List list_destination = new ArrayList();
	/**
	 * Nothing in this class changes this from 0, so menu argument n maps straight to menu element
	 * n-1.
	 */
	private int countDynamicItems = 0;
	/**
	 * Root of the tree shown; its direct children are this screen's menu items.
	 */
	private DefaultMutableTreeNode top;
	/**
	 * Parser used by makeTree and passed on to addTableNodes.
	 */
	private MicroCode2 mc = new MicroCode2();

	/**
	 * Accepts either an existing subtree node, as browseNext passes, or any other object, whose
	 * toString text is parsed into a fresh tree under a node named "root".
	 */
	public void setObject (Object source, boolean decorate) {
		if (source instanceof DefaultMutableTreeNode) {
			top = (DefaultMutableTreeNode) source;
		} else {
			top = new DefaultMutableTreeNode("root");
			makeTree(top, source.toString());
		}
		
		// Given a 'top' Node
		// Add the actual file name to the file entries
		// and only the file entries
		if (decorate) {
			// getNextNode walks in preorder, and starting after top keeps the root itself from
			// being prefixed; it gives null when top has no children.
			DefaultMutableTreeNode curNode = top.getNextNode();
			if (curNode != null)
				do {
					// Only leaves are tagged, which here are the html and bin link nodes or
					// headings with nothing below them; a leaf whose text is null becomes "FILE ->
					// null", which the download check rejects.
					if (curNode.isLeaf())
						curNode.setUserObject(filePrefix + curNode.getUserObject());
				} while ((curNode = curNode.getNextNode()) != null);
		}
	}
	
	public void prepareData() {
		super.prepareData(); 
	}
	 
	public boolean prepareAsciiMenu() {
		super.prepareAsciiMenu();
		// Children are added in tree order, so menu item n (1-based) is the nth child of top,
		// which browseNext relies on.
		ascii_menu.addAsciiMenuItem(top.children());
		return true;
	}
	
	public int[] getCustomHotKeys() {
		// cmdDownload: start download, cmdLicAgr: view agreement
		return new int[] { UserInputEvent.cmdInt, UserInputEvent.cmdDownload, UserInputEvent.cmdLicAgr};
	}
	
	public void browseNext(int selectedItem) {
		super.browseNext(selectedItem);
		AsciiMasterMicroCodeList next = new AsciiMasterMicroCodeList();
		// selectedItem is 1-based while menu elements are 0-based, hence the -1 to fetch the
		// chosen item's text.
		next.init(null, this, ascii_menu.getElementAtStr(selectedItem -1), AsciiMasterMicroCodeList.class);
		// Try to find out what object the user was referring to.
		int index = 1;
		// Counts children from 1 to match the selection; choosing 3 picks the third child. The
		// subtree is passed undecorated because its leaves were already prefixed when the root
		// screen was decorated.
		for (Enumeration e = top.children(); e.hasMoreElements(); ) {
			DefaultMutableTreeNode dmn = (DefaultMutableTreeNode) e.nextElement();
        	if (selectedItem == index++) {
				next.setObject(dmn, false);
				break;
			}
		}		
		next.beginScreen();
	}

	//---------------------------------------------------------------------
	// analyzeUserInput
	//---------------------------------------------------------------------
	public boolean analyzeUserInput (UserInputEvent e) {
		if (!super.analyzeUserInput (e))
			return false;

		status = null;
		if (e.isCmd(UserInputEvent.cmdDownload)) {
			AsciiWaitThread.startWait();
	 		ESpace espace = ESUtils.getESpace();
			// Register each selected file for download
			for (int i = 0; i < e.getArgSize(); ++i) {
				// Arguments are 1-based menu positions; with countDynamicItems at 0, argument 2
				// gives element 1.
				int ndxEntry = e.getArg(i) - 1 - countDynamicItems;
				String entry = ascii_menu.getElementAtStr(ndxEntry).toString().trim();
				// Headings carry no prefix; the first such selection stops the loop, and files
				// registered earlier in this loop stay registered.
				if (!entry.startsWith(filePrefix)) {
					status = new String[]{"To Download Please Select a File Item"};
					break;
				}
				// Takes the text after the prefix, so "FILE -> m.bin" gives "m.bin".
				String file2Dwnld = entry.substring(entry.indexOf(filePrefix) + filePrefix.length()).trim();
				// The literal "null" comes from a leaf whose user object was null when the prefix
				// was added.
				if (file2Dwnld.equals("null")) {
					status = new String[]{"You Cannot Download an empty File"};
					break;
				}
				try {
					// Add the MicrocodeFile entry only once
					EID change = ((EntryList) espace.lookup(new Entry[]{new Network("Changed")}).get(0)).getID();
					java.util.ArrayList al = espace.lookup(new Entry[]{new ParentContext(change), new EIDEntry("MasterMicroCodeFile:" + file2Dwnld, change)});
					// The lookup keeps a file selected twice from being added twice.
					if ( al.size()  <= 0 ) 
						espace.add(new Entry[]{new ParentContext(change), new EIDEntry("MasterMicroCodeFile:" + file2Dwnld, change)});
					// One signal is posted per selected file, with the extra argument 5 * 60 *
					// 1000 = 300000 ms, five minutes.
					espace.add(new Entry[]{new ECFServiceSignal(ECFService.CALLCTRL, ECFServiceCmd.TEST, null)}, 5 * 60 * 1000L);
				} catch (Exception exc) {
					// A failure only sets the status and the loop goes on, so a later failure
					// overwrites an earlier message.
					status = new String[]{exc.toString( ) }; 
				}
    		}
			// The started message appears only when no step set a status.
			if (status == null) {
				status = new String[]{"The Downloading Process was Started..."};
			}
			return true;
		} else if (e.isCmd(UserInputEvent.cmdLicAgr)) {
			List agreement = AsciiUtils.getFileLines(AsciiUtils.pathAgreements + AsciiUtils.fileMachineCodeAgreement, true, true);
			(new ItineraryTaskView("RS/6000 License Agreement for Machine Code", agreement, -1)).start(true, true);
		}
		return true;
	}
    
    /**
     * For each block, the first H3 heading becomes a node under parent; each H4 heading becomes a
     * node under it with its tables below, and blocks with no H4 headings hang their tables
     * straight on the H3 node.
     */
    private void makeTree(DefaultMutableTreeNode parent, String s) {
    	
    	Vector v = null;
    	DefaultMutableTreeNode child = null;
    	DefaultMutableTreeNode grandchild = null;
    	DefaultMutableTreeNode greatgrandchild = null;
    	String blk = null;
    	v = mc.getBlocks(s);
    	for (int i = 0; i < v.size(); i++) {
    		blk = (String) v.elementAt(i);
    		Vector h3 = mc.getH3s(blk);
    		int j = 0;
    		// Only the first H3 of a block is used; if a block has none, child still holds the
    		// previous block's node and the content joins that heading.
    		if (j < h3.size()) {
    			String h3s = (String) h3.elementAt(j);
    			child = new DefaultMutableTreeNode(h3s);
    			parent.add(child);
    		}
    		Vector h4 = mc.getH4s(blk);
    		Vector h4Blocks = mc.getH4Blocks(blk);
    		// H4 headings and H4 blocks are paired by index k.
    		for (int k = 0; k < h4Blocks.size(); k++) {
    			// Assumes h4 has at least as many entries as h4Blocks.
    			String h4s = (String) h4.elementAt(k);
    			grandchild = new DefaultMutableTreeNode(h4s);
    			child.add(grandchild);
    			String h4Block = (String) h4Blocks.elementAt(k);
    			addTableNodes(mc, h4Block, child, grandchild, greatgrandchild) ;
    		}
    		// Blocks without H4 headings hang their tables directly under the H3 node (no grandchild,
    		// not even one left from an earlier block).
    		if (h4.size() <= 0) {
    			addTableNodes(mc, blk, child, null, greatgrandchild);
    		}
    	}
    }
	
    /**
     * For every row of every table, each name from getNodes becomes a node with two children, the
     * row's html link then its bin link; the node goes under grandchild when given, else under
     * child.
     */
    public void addTableNodes(MicroCode2 mc1, String blk, DefaultMutableTreeNode child, DefaultMutableTreeNode grandchild, DefaultMutableTreeNode greatgrandchild) {
    
    	Vector tables = mc1.getTables(blk);
    	for (int i = 0; i < tables.size(); i++) {
    		String table = (String) tables.elementAt(i);
    		String binLink = null;
    		String nodeName = null;
    		String htmlLink = null;
    		Vector rows = mc1.getRows(table);
    		for (int j = 0; j < rows.size(); j++) {
    			String row = (String) rows.elementAt(j);
    			htmlLink = mc1.getHtmlNode(row);
    			binLink = mc1.getBinNode(row);
    			Vector nodes = mc1.getNodes(row);
    			// All names in one row share that row's links: a row naming A and B gives A{html,
    			// bin} and B{html, bin}.
    			for (int k = 0; k < nodes.size(); k++) {
    				nodeName = (String) nodes.elementAt(k);
    				DefaultMutableTreeNode grandchild1 = null;
    				DefaultMutableTreeNode greatgrandchild1 = null;
    				if (grandchild != null) {
    					greatgrandchild1 = new DefaultMutableTreeNode(nodeName);
        				grandchild.add(greatgrandchild1);
        				DefaultMutableTreeNode greatgrandchild2 = new DefaultMutableTreeNode(htmlLink);
        				DefaultMutableTreeNode greatgrandchild3 = new DefaultMutableTreeNode(binLink);
    					greatgrandchild1.add(greatgrandchild2);
    					greatgrandchild1.add(greatgrandchild3);
        			} else {
        				grandchild1 = new DefaultMutableTreeNode(nodeName);
        				child.add(grandchild1);
        				DefaultMutableTreeNode grandchild3 = new DefaultMutableTreeNode(htmlLink);
        				DefaultMutableTreeNode grandchild4 = new DefaultMutableTreeNode(binLink);
    					grandchild1.add(grandchild3);
    					grandchild1.add(grandchild4);
        				grandchild = null;
        			}
    			}
    		}
    	}
    }
}
