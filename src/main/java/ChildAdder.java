/*
 * Lists the child types that ESUtils.getChildNames returns for a node type and opens the screen
 * that adds the chosen one under preid. beginAllChild loads the list once, then loops showing the
 * menu and reading input: B leaves, T sets gototop, and a number picks the displaylist entry in
 * the same position. Network and HostGroup node types branch by child name to a machine,
 * department or subnode handler. Other node types must pass single-instance checks for call
 * controllers, connection managers and dialers before ChildFieldsAdder opens.
 */
import com.ibm.ecf.css.callcontroller.CallController;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.connectionmanager.ConnectionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChildAdder extends Screens
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	public String ndtype;
	public List badformat = new ArrayList();
	
	public ChildAdder(AddFormChildScreen curscr,EID preid, String nodetype,String heirname)
	{	 
		 this.curscr = curscr;
		 this.preid=preid;
		 this.ndtype = nodetype;
		 heirarchy = curscr.heirarchy + "/" + heirname;

		
		 // The help file is looked up by "child" plus the node type, such as "childNetwork".
		 helpFileName = ESUtils.getHelpFileName(ADD,"child"+nodetype,SUF);
		 ascii_menu.setName(heirarchy);
	}
		
	public void beginAllChild()
	{
		String input;
		getAllChildList();		
		while(gototop != true)
		{
			// The items are rebuilt only when doasciimenu is set, and the flag is then cleared, so
			// later passes redraw the same items.
			if (doasciimenu) {showAllChildScreen();doasciimenu = false;}

			 ascii_menu.setCustomHotKeys(new int[]{UserInputEvent.cmdInt});
			 ascii_menu.showItems(System.out,status,true,null);
			 status = null;
			 input = readInput();

			 if(ascii_menu.analyzeSystemKeys(this,input))
			 {
					 input = emptyInput;
					 continue;
			 }

			 if (input.startsWith("B") || input.startsWith("b")) 
			 {
					break;
			 }
			 else if (input.startsWith("T") || input.startsWith("t"))
			 {
				   gototop = true;
			 }
			  else if(isAnInt(input)) 
			 {
				 int selection=Integer.parseInt(input);
				 // Menu numbers start at 1 while displaylist starts at 0, so input "2" picks
				 // displaylist.get(1); this works because showAllChildScreen adds the items in
				 // list order.
				 if(selection <= ascii_menu.size() && selection > 0)
				 {
					 if(ndtype.startsWith("Network") || ndtype.startsWith("HostGroup")){
						CHILDOB chob = (CHILDOB) displaylist.get(selection-1);
						if(chob.childbeanname.startsWith("Machine")){
							
							MachineAdder mchchildscr = new MachineAdder(this, preid, ascii_menu.getElementAtStr(selection-1),chob.eclass, chob.bclass);
							status = new String []{mchchildscr.beginaddMachine()};
						} else if(chob.childbeanname.startsWith("Department"))
						{
							String deptnm = AsciiUtils.readInputStr(this,"Enter Department Name", "Department");  
							// A blank name adds nothing and leaves the status empty.
							if(!deptnm.trim().equals(""))
							{
								try
								{
									if(ESUtils.addDepartment(deptnm, preid))
									{
										status = new String []{addSuccMsg};
									
									}
									else
									{
										status = new String []{addFailMsg};
									}
								}
								catch(Exception ex)
								{
									status = new String []{ex.toString()};
								}
							}
						} else if(chob.childbeanname.startsWith("SubNode"))
						{
							// The first Machine entry supplies the entry and bean classes for
							// SubNodeAdder, while the label still comes from the selected item;
							// with no Machine entry nothing opens.
							for(int m=0;m<displaylist.size();m++)
							{
								CHILDOB chob1 = (CHILDOB) displaylist.get(m);
								if (chob1.childbeanname.startsWith("Machine"))
								{
									SubNodeAdder chscr = new SubNodeAdder(preid,chob1.eclass,chob1.bclass);
									chscr.init(preid,this, ascii_menu.getElementAtStr(selection-1),null);
									status = chscr.beginScreen();
									break;
								}
							}
						}
					}	 
					 else{
					CHILDOB chob = (CHILDOB) displaylist.get(selection-1);
	
					// check for telephony basic configuration
					try{
						CHILDOB tmpchob = chob;
						// Starts from a fresh instance of the entry class and swaps in the
						// matching element of celist when one exists.
						Entry tmpent = (Entry) tmpchob.eclass.newInstance();
						int index = tmpchob.celist.indexOf(tmpent);
						if(index != -1)
							tmpent = (Entry) tmpchob.celist.get(index);
						
						SAUIASCII.println("ChildAdder: bean: "+chob.eclass.getName());
						SAUIASCII.println("ChildAdder: entrylist: "+chob.celist);
						
						if(chob.eclass.getName().endsWith("CallController"))
						{
							List ccLi = espace.lookup(new Entry[]{new CallController()});
							// More than one existing call controller blocks the add; continue
							// skips ChildFieldsAdder and redraws the menu with the message.
							if(ccLi != null && ccLi.size() > 1)
								{
									status = new String[]{ccAlreadyExists};
									continue;
								}	
						}
						
						if(chob.eclass.getName().endsWith("ConnectionManager"))
						{
							ConnectionManager conMgr=(ConnectionManager)tmpent; 
							List cmLi = espace.lookup(new Entry[]{new ConnectionManager()});
							if(cmLi != null && cmLi.size() > 1)
							{
								status = new String[]{cmAlreadyExists};
								continue;
							}
							
						} else if(chob.eclass.getName().endsWith("Dialer"))
						{
							if(ESUtils.chkIfBeanExists(ESUtils.CHECK_FOR_DIALER))
							{
								status = new String[]{dialerAlreadyExists};
								continue;
							}
							if(ESUtils.chkIfBeanExists(ESUtils.CHECK_FOR_DIALER_NULL))
							{
								status = new String[]{dialerAlreadyExists};
								continue;
							}
						} else if(chob.eclass.getName().endsWith("CallController"))
							{
								if(ESUtils.chkIfBeanExists(ESUtils.CHECK_FOR_CALLCONTROLLER))
								{
									status = new String[]{ccAlreadyExists};
									continue;
								}
							}
						
					}
					catch(Exception ex)
					{
						// A failed check is only printed, and the field screen below still opens.
						ex.printStackTrace();
					}
					ChildFieldsAdder chdscr = new ChildFieldsAdder(this, chob.celist,preid, ascii_menu.getElementAtStr(selection-1));
					chdscr.beginChildFieldsAdder();
					
				}}
				 else status = new String[]{wrongNumberMsg};
			 }
			 else {  status = new String[]{ statusNoCmd(input)};}
		}
	}	
	
	public void getAllChildList()
	{
		try
		{
			displaylist = ESUtils.getChildNames(ndtype);
			
		}
		catch(Exception ex)
		{
			System.out.println("Exception while getting ESUtils.getChildNames ... : "+ ex);
		}
		finally
		{AsciiWaitThread.stopWait();}
	}

	public void showAllChildScreen()
	{
		ascii_menu.clear();
		for(Iterator it = displaylist.iterator();it.hasNext();)
		{
			CHILDOB chob = (CHILDOB) it.next();
			String chbname = chob.childbeanname;
			ascii_menu.addAsciiMenuItem(chbname);
		}
		
	}
}
