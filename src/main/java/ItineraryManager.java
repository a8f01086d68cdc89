/*
 * Builds and runs a fixed sequence of setup steps for a text-menu interface. initItinerary fills
 * the itinerary list with a welcome question, a required-fields step, eight topic questions and a
 * final exit confirmation. startItinerary then shows the steps one at a time. Each step's start
 * returns a command code, and the loop turns back and forward codes into moves of the shared
 * currentTask index, bounded by minTaskNoLoop and maxTaskNoLoop. The loop stops on quit or on a
 * confirmed exit. The constructor calls initItinerary before startItinerary, so the list is filled
 * before the loop reads it.
 */
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.applets.connect.ConnectionTest;
import com.ibm.sa.applets.impexp.ImpExp;
import com.ibm.sa.applets.register.Register;
import com.ibm.sa.entry.NodeInfo;

import java.util.ArrayList;
import java.util.List;

public class ItineraryManager extends Screens {

	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	/**
	 * Index into itinerary of the step being shown; initItinerary sets it to 0 and startItinerary
	 * moves it.
	 */
	private int currentTask;
	private List itinerary = new ArrayList();
	/**
	 * These are the lowest index the loop can step back to and the highest it can step forward to.
	 * With the eleven steps built below they are 2 (the Network question) and 10 (the exit
	 * warning).
	 */
	private int minTaskNoLoop;
	private int maxTaskNoLoop;
	
	/**
	 * Does not return until the itinerary loop ends, because startItinerary runs the whole
	 * interaction and then exits the menu system.
	 */
	public ItineraryManager()	{
  	   	initItinerary();
	   	startItinerary();
	}

	public void initItinerary()	
	{
		try	{
  	  	// If reading the gateway throws, the string stays empty and the Gateway step title ends
  	  	// with a bare arrow.
  	  	String tmpGatewayStr="";
  	  	try	{
  	  	   	tmpGatewayStr+=ESUtils.getGateway();
  	  	}	catch (Exception e)	{}



		currentTask=0;		

		// Welcome message
		List menuList = new ArrayList();
		menuList.add("Use the Service Agent Basic ASCII Interface to define monitored "+
		 "machines and configure a communications link to IBM so that Service Agent data "+
		 "can be sent to IBM for problem analysis."+
		 "\n \n"+
		 "You need to update (or take IBM-supplied defaults) to the following prompts in the Service Agent interface:"+
		 "\n \n"+
		 "Network\nGateway\nDialer\nMachines\nImport/Export\nRegistration\nConnection to IBM\nCallLog Information"+
		 "\n \n"+
		 "If you wish to customize Service Agent and enable such functions as paging "+
		 "or e-mail notification of errors, you must work with the Advanced Service Agent ASCII Interface."+
		 "\n \n"+
		 "- Exit the Service Basic ASCII interface"+
		 "\n"+
		 "- Press PF3 to return to the Service Agent Gateway menu"+
		 "\n"+
		 "- Select Advanced Service Agent Configuration"+
		 "\n"+
		 "- Select the ASCII Version");
		// Step 0 passes E instead of the default N as the key for the no answer.
		ItineraryTask task = new ItineraryTaskQuestion("Welcome", menuList,0,"Would you like to continue","E");
		task.setHelpName("welcome");
		task.ascii_menu.enableTop=false;
		// Answering no on the welcome screen returns cmdQuit, which ends the loop in startItinerary.
		task.setExec(new ItineraryExec(task){
			public int noExec()	{
				return UserInputEvent.cmdQuit;
			}
		});
		itinerary.add(task);

		// Step 1 keeps prompting until its list of empty required fields is used up. It returns
		// either cmdForw, which moves the loop on to Network, or cmdExit.
		ItineraryRequired itr = new ItineraryRequired();
		itinerary.add(itr);

		
		// Network
		menuList = new ArrayList();
		// One list holds eight help paragraphs, and each topic step below shows only the paragraph
		// at its selectedMenuIndex, from 0 for Network through 7 for CallLog. The order of these
		// adds must therefore match those indexes.
		menuList.add(
		 "The Network Category allows you to update the following:"+
		 "\n \n"+
		 "- Customer name IBM may contact\n"+
		 "- IBM customer number\n"+
		 "- Contact's phone number\n"+
		 "- Contact's address");
		menuList.add(
		 "The Gateway Host option allows you to update specific data "+
		 "about your designated Gateway machine such as:"+
		 "\n \n"+
		 "- Type of protocol used to communicate with machines you want to monitor\n"+
		 "- System Type\n"+
		 "- Model number\n"+
		 "- Serial numbers\n"+
		 "- Other data about Gateway machine");
		menuList.add(
		 "The Dialer (modem) option allows you to update dialer (modem) parameters "+
		 "pertaining to the modem used by Service Agent to send data to IBM");
		menuList.add(
		 "The Machines option allows you to work with individual machines, "+
		 "departments (groups) of machines, or other gateway machines. "+
		 "Using the Machines option you can:"+
		 "\n \n"+
		 "- Add\n- Remove\n- Modify"+
		 "\n \n"+
		 "entries in the Machines list");
		menuList.add(
		 "The Import/Export option allows you to:"+
		 "\n \n"+
		 "- Add a group of machines from an ASCII input file\n"+
		 "- Output the list of monitored Machines\n"+
		 "- Export the Service Agent database configuration to an ASCII output file\n"+
		 "- Import previously exported ASCII databases"
		);
		menuList.add(
		 "The Registration option allows you to register your machine or machines with IBM. "+
		 "You must register your machine or machines to utilize the full function of Service Agent."+
         "\n \n"+
         "As you register your machine or machines, Service Agent presents the CallLog display "+
		 "showing the status of the current connection to IBM"
		);
		menuList.add(
		 "The Connection option allows you to connect to IBM or disconnect a current connection"+
		 "\n \n"+
		 "If you choose to run the Connect option, Service Agent presents the CallLog display "+
		 "showing the status of the current connection to IBM"
		);
		menuList.add(
		 "The CallLog option displays the result of Connection requests to IBM"+
		 "\n \n"+
		 "Additionally, the current Connection request transactions are displayed allowing you to "+
		 "monitor the status of Service Agent messages being sent to IBM"
		);

		task = new ItineraryTaskQuestion("Network",menuList,0,"Would you like to update Network Data");
		task.setHelpName("network");
		task.ascii_menu.enableTop=false;
		task.setExec(new ItineraryExec(task){
			public int exec()	{
				// Shows the property list read-only under this step's title. Returning -1 tells
				// ItineraryTaskQuestion that the action finished without a command of its own.
				PropertyListDisplayer pld=new PropertyListDisplayer(this,null,getMenuStr());
				pld.readonly_this=true;
				pld.beginPropertyListDisplayer();
				return -1;
			}
		});
		itinerary.add(task);



		// gateway
		task = new ItineraryTaskQuestion("Gateway Host -> "+tmpGatewayStr,menuList,1,"Would you like to update the Gateway Host Data");
		task.setHelpName("gateway");
		task.ascii_menu.enableTop=false;
		task.setExec(new ItineraryExec(task){
			public int exec()	{
				try	{
					EOB leob=null;
					try	{
						// If this lookup throws, leob stays null and the next line throws. The
						// outer catch prints that error, so the step still returns -1.
						leob=(EOB)ESUtils.getMachinesEOB(null,ESUtils.MACH_ONLY_GATEWAY).get(0);
					}	catch (Exception e)	{e.printStackTrace();}

					// Wraps the gateway's parent ID and entry list in an MCOB with serial 0 and
					// empty type and name, so its sort key is empty.
					MCOB lmcob=new MCOB(0,"","",leob.pareid,leob.el);
					MachineSubEntries mse = new MachineSubEntries(this,lmcob,this.getMenuStr(),false);
					mse.classLimit=NodeInfo.class;
					mse.beginMachineSubEntriesDisplay();
				}	catch (Exception e)	{e.printStackTrace();}
				return -1;
			}
		});
		itinerary.add(task);


		// dialer
		task = new ItineraryTaskQuestion("Dialer Parameters",menuList,2,"Would you like to update the Dialer data");
		task.setHelpName("dialer_main");
		task.ascii_menu.enableTop=false;
		task.setExec(new ItineraryExec(task){
			public int exec()	{
				try	{
					List lelst = null;
					EntryList el=null;
					EID ldup=null;
					try	{
						// Looks up the connection manager under the first gateway's parent ID and
						// keeps the ID of its first entry list. On any failure ldup stays null,
						// and the dialer lookup below still runs with it.
						List lelstpot=ESUtils.getConnectionManager(((EOB)ESUtils.getMachinesEOB(null,ESUtils.MACH_ONLY_GATEWAY).get(0)).pareid , Boolean.TRUE);
						if (lelstpot!=null && lelstpot.size()>0 )	{
							el=(EntryList)lelstpot.get(0);
							ldup=el.getID();
						}
					}	catch (Exception e)	{e.printStackTrace();}
					lelst=ESUtils.getDialer(ldup);
					// Only the first dialer found is edited; when none is found, an information
					// screen is shown instead.
					if ( lelst!=null && lelst.size()>0 )	{
						el=(EntryList)lelst.get(0);
						MCOB lmcob=new MCOB(0,"","",ldup,el);
						MachineSubEntries mse = new MachineSubEntries(this,lmcob,getMenuStr(),false);
						mse.beginMachineSubEntriesDisplay();
					} else {
						AsciiViewDetails avd = new AsciiViewDetails(this,"Dialer Parameters","Dialer","There is no Dialer Installed.\n \nIf you want to install a new Dialer, please use the Advanced Service Agent.");
						avd.begin();
					}
				}	catch (Exception e)	{e.printStackTrace();}
				return -1;
			}
		});
		itinerary.add(task);


		// machines
		task = new ItineraryTaskQuestion("Machines",menuList,3,"Would you like to update the Machine list");
		task.setHelpName("machines_main");
		task.ascii_menu.enableTop=false;
		task.setExec(new ItineraryExec(task){
			public int exec()	{
				AsciiMachines am = new AsciiMachines();
				am.init(null,this,this.getMenuStr(),null);
				am.helpFileName=ESUtils.getHelpFileName(ADD,"machine","1");
				am.beginScreen();
				return -1;
			}
		});
		itinerary.add(task);

		// Import/Export Options
		task = new ItineraryTaskQuestion("Import / Export",menuList,4,"Would you like to use the Import/Export");
		task.setHelpName("impexp_main");
		task.ascii_menu.enableTop=false;
	 	task.setExec(new ItineraryExec(task){
			public int exec()	{
				AsciiImpExp screen=new AsciiImpExp();
	   			screen.init(null,this,this.getMenuStr(), ImpExp.class );
 				screen.beginScreen();
				return -1;
			}
		});
		itinerary.add(task);

		// Register Machines
		task = new ItineraryTaskQuestion("Registration Process",menuList,5,"Would you like to Register Machines");
		task.setHelpName("register_main");
		task.ascii_menu.enableTop=false;
	 	task.setExec(new ItineraryExec(task){
			public int exec()	{
				AsciiRegister screen=new AsciiRegister();
  				screen.init(null,this,this.getMenuStr(), Register.class );
 				screen.beginScreen();
				return -1;
			}
		});
		itinerary.add(task);

		// Connection to IBM
		task = new ItineraryTaskQuestion("Connection to IBM",menuList,6,"Would you like to select the Connection option");
		task.setHelpName("sasconnection_main");
		task.ascii_menu.enableTop=false;
	 	task.setExec(new ItineraryExec(task){
			public int exec()	{
				AsciiConnectionTest screen=new AsciiConnectionTest();
  				screen.init(null,this,this.getMenuStr(), ConnectionTest.class);
 				screen.beginScreen();
				return -1;
			}
		});
		itinerary.add(task);


		// Calllog Information
		task = new ItineraryTaskQuestion("CallLog Information",menuList,7,"Would you like to display the CallLog");
		task.setHelpName("calllogtable_main");
		task.ascii_menu.enableTop=false;
		task.setExec(new ItineraryExec(task){
			public int exec()	{
				try	{
					// The call log screen is one shared static instance, so it is renamed to this
					// step's title for the visit. The finally block restores its old name even if
					// beginScreen throws.
					SAUIASCII.calllog.setNewName(getMenuStr());
					SAUIASCII.calllog.doasciimenu=true;
					SAUIASCII.calllog.beginScreen();
				}	finally	{
					SAUIASCII.calllog.setOldName();
				}
				return -1;
			}
		});
		itinerary.add(task);

		
		// quit
		menuList = new ArrayList();
		menuList.add("You are at the bottom of the selection list.\n \nEntering [Y]es will exit the program.");
		// The final step uses its own one-paragraph list. Its index, 10, is also maxTaskNoLoop, so
		// a forward code here leaves the loop on this step.
		task = new ItineraryTaskQuestion("Warning",menuList,0,"Do you really want to Exit"); 
		task.ascii_menu.enableTop=false;
		task.setExec(new ItineraryExec(task){
			public int exec()	{
				// Confirming on the last step returns cmdQuit and exits the program.
				return UserInputEvent.cmdQuit;
			}
		});
		itinerary.add(task);


		// Back moves are allowed only above index 2, so once on Network the user cannot return to
		// the welcome or required-fields steps.
		minTaskNoLoop=2;
		maxTaskNoLoop=itinerary.size()-1;


 		}	finally	{
 			// Stops the wait indicator whether building the steps finished or threw.
 			AsciiWaitThread.stopWait();
 		}
	}



	/**
	 * Runs until a task returns cmdQuit, or returns cmdExit and the user confirms exit. cmdBack
	 * moves back, cmdForw moves forward, and any other code shows the same step again.
	 */
	public void startItinerary()	{

		int retVal;

		while (true)	{
			gototop=false;

			ItineraryTask task = (ItineraryTask)itinerary.get(currentTask);


			// Back is enabled only above minTaskNoLoop, and forward only for steps 0 and 1.
			// ItineraryTaskQuestion turns a finished yes action into cmdForw only when forward is
			// enabled. So from Network on, a yes answer whose action returns -1 shows the same
			// step again, while a no answer whose noExec returns -1 moves forward.
			retVal = task.start(currentTask > minTaskNoLoop, currentTask < 2);
			// Example: cmdBack at index 3 moves to 2, but at index 2 it is ignored and the step is
			// shown again.
			if ( retVal==UserInputEvent.cmdBack && currentTask > minTaskNoLoop )	{
				currentTask--;
			}
			else if ( retVal==UserInputEvent.cmdForw && currentTask < maxTaskNoLoop )	{
				currentTask++;
			}
			// Quit and exit are checked after the move, and only back and forward codes cause a
			// move, so these two never shift currentTask.
			if ( retVal == UserInputEvent.cmdQuit )	{
				break;
			}
			else if ( retVal == UserInputEvent.cmdExit )	{
				// Points this screen's menu at the current step's menu before asking for
				// confirmation; answering no keeps the loop on the same step.
				ascii_menu = task.ascii_menu;
				if ( AsciiUtils.yesNo(this,"Do You Really Want to Exit?") )	{
					break;
				}
			}
		}


		/////////////
		// Exit the Program
		/////////////
		AsciiMenu.exitAsciiMenu(false);
	}


}
