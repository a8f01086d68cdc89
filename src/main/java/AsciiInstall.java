import com.ibm.ecf.agent.GenerateTicketAgent;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.server.ESpaceBridge;
import com.ibm.ecf.espace.server.ESpaceServer;
import com.ibm.ecf.espace.server.ForwarderImpl_Stub;
import com.ibm.ecf.util.URLParser;

import java.net.InetAddress;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RemoteObjectCheat;
import java.rmi.server.RemoteStub;

import sun.rmi.server.UnicastRef;
import sun.rmi.server.UnicastRefCheat;
import sun.rmi.transport.LiveRef;
import sun.rmi.transport.LiveRefCheat;
import sun.rmi.transport.tcp.TCPEndpoint;

/**
 * Screen that installs or uninstalls on the listed machines, either directly from this console or
 * relayed through a chosen forwarder machine.
 */
public class AsciiInstall
    extends SecondScreen
{

    static final String COPYRIGHT =
    "(C)Copyright IBM Corp. 1998";

    /**
     * Starts as an EOB with no nodeInfo, which means "no forwarder chosen"; analyzeUserInput then
     * works directly from this console instead of going through a forwarder.
     */
    EOB forwarderMC = new EOB();

    public AsciiInstall()
    {
    }

    public void prepareData()
    {
        super.prepareData();
        // The forwarder goes in first, so displaylist index 0 is always the forwarder and the
        // machines start at index 1.
        displaylist.add(forwarderMC);
        try
        {
            // A failed machine lookup leaves only the forwarder entry in the list; the error is
            // shown in status.
            displaylist.addAll( ESUtils.getMachinesEOB(null, ESUtils.MACH_NO_GATEWAY));
        }
        catch( Exception e )
        {
            status = new String[]{e.toString()};
        }
    }

    public boolean prepareAsciiMenu()
    {
        //First Call The Super Then Do the Rest ..
        //Screen internal displaying mechanism..
        super.prepareAsciiMenu();

        String forwarder_str = ESUtils.getResourceName(resBundle, "forwarder");
        ascii_menu.addAsciiMenuItem( AsciiUtils.getConstString("", forwarder_str , forwarderMC.name));
        // Separator width is the larger of the standard column width and the label length, so the
        // dashes always reach at least as far as the label.
        ascii_menu.addAsciiMenuItem( new AsciiMenuItemInfo(AsciiUtils.getConstString("",Math.max(AsciiUtils.maxLen,forwarder_str.length()),'-')));

        ascii_menu.addAsciiMenuItem( displaylist );
        return true;
    }

    public int[] getCustomHotKeys()
    {
        // cmdInst and cmdUnInst pick install or uninstall in analyzeUserInput; cmdInt is passed on
        // to the parent screen.
        return new int[] {UserInputEvent.cmdInst, UserInputEvent.cmdUnInst, UserInputEvent.cmdInt};
    }

    /**
     * Returns the lower and upper selectable numbers, from 1 to the last menu row.
     */
    public int[] getCorrectUserInputArgumentBounds()
    {
        //0 is the forwarder..
        return new int[] {1,ascii_menu.size()-1};
    }

    public void browseNext(int selected_index)
    {
        super.browseNext( selected_index );
        // Any number above the lower bound is rejected here, so only the forwarder row can open
        // the forwarder picker.
        if(  selected_index > getCorrectUserInputArgumentBounds()[0] )
        {
            status = new String[] {wrongNumberMsg};
        }
        else
        {
            try
            {
                FormsListDisplayer fldlg =
                 new FormsListDisplayer(this,
                                        Class.forName("com.ibm.ecf.css.forwarder.Forwarder"),
                                        "Forwarder");

                // The selected row's text is added to the breadcrumb path shown by the picker.
                fldlg.setHeirarchy(heirarchy +"/"+ ascii_menu.getElementAtStr( selected_index-1 ) );
                String index = fldlg.dispAndGetReply();

                // A non-numeric reply, such as a back or cancel, leaves the current forwarder
                // unchanged.
                if( AsciiUtils.isAnInt(index) )
                {
                    forwarderMC =  (EOB) fldlg.cfl.get(Integer.parseInt(index));
                    // Statuses from earlier runs are cleared, because a new forwarder makes them
                    // out of date.
                    ESUtilsAdmin.clearEOBListStatus(displaylist);
                    doasciimenu = true;
                }
            }
            catch(Exception excp)
            {
                excp.printStackTrace();
            }
        }
    }

    public boolean analyzeUserInput( UserInputEvent uie )
    {
        if( !super.analyzeUserInput( uie ) )
        {
            return false;
        }

        // cmdInst installs and cmdUnInst uninstalls. Both share the same login and forwarder logic
        // and differ only in the final call.
        if( uie.isCmd( UserInputEvent.cmdInst ) ||
            uie.isCmd( UserInputEvent.cmdUnInst ) )
        {
            EOB leob;
            int number;
            // Credentials entered once are tried again on later FTP nodes in the same command, so
            // the user is prompted only when reuse fails.
            boolean logged_in = false;
            boolean switched = false;
            // Reset for every target, so only the current target's "Cannot Reach" note is moved
            // into status below.
            String unreachable_machs = "";


            //clear status
            ESUtilsAdmin.clearEOBListStatus( displaylist );

            for( int i = 0; i < uie.getArgSize() ; i++ )
            {
                switched = false;
                unreachable_machs = "";
                number = uie.getArg(i);
                // Row 1 is the forwarder, so only numbers from 2 to the menu size are targets. Any
                // number out of range drops the rest of the selection.
                if(number < 2 || number > ascii_menu.size() ) return false;
                // Menu number n maps to displaylist index n-1, because the forwarder sits at index
                // 0.
                leob = (EOB)displaylist.get(number-1);
                progress( "Working on "+leob.nodeInfo.name+" ...", false );

                //both sides here should be the same.. 
                if(forwarderMC.nodeInfo == null)
                {
                    try
                    {
                        //ping machine
                        boolean reachable = ESUtils.canPing(leob.nodeInfo.name);

                        if( reachable )
                        {
                            //but if it is an ftp one make sure to make everything ready to do this...
                            if( leob.nodeInfo.installationType.equals(InstallationTypeEnum.FTP) )
                            {
                                //may be things are not ok, so check if already logged in
                                if( !logged_in ||
                                    !ESUtils.nodeAccess(ESUtils.getESpace(), leob.nodeInfo.name, uid_pswd[0], uid_pswd[1]) )
                                {
                                    String msg = "Working on "+leob.name+" ...";

                                    // Keeps prompting until login succeeds. Cancel stops the whole
                                    // command, and skip moves on to the next target.
                                    while( true )
                                    {
                                        //gather uid and pswd, if not return...
                                        uid_pswd = AsciiUtils.readUIDPswd( this, msg, new int[] {AsciiUtils.UIDPSWD_CANCEL, AsciiUtils.UIDPSWD_SKIP});
                                        //we've been canceled
                                        if(uid_pswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_CANCEL_STR))
                                        {
                                            status = new String[] {"Canceled"};
                                            // Cancel returns straight away, so any targets left in
                                            // the selection are not processed.
                                            return true;
                                        }
                                        //oops the user wishes to skip this one
                                        if(uid_pswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_SKIP_STR) )
                                        {
                                            leob.setStatus(new String[] {"Skipped"});
                                            prepareAsciiMenu();
                                            switched = true;
                                            break;
                                        }

                                        //ok may be try to login.
                                        logged_in = true;
                                        // Prepared before the attempt, so the next prompt says the
                                        // login failed if this try does not succeed.
                                        msg = "Login Failed for "+leob.name+". Please Try Again.";
                                        if( ESUtils.nodeAccess( ESUtils.getESpace(), leob.nodeInfo.name, uid_pswd[0], uid_pswd[1]) )
                                        {
                                            break;
                                        }
                                    }
                                    //jump to the next one...
                                    if(switched) continue;
                                }
                            }
                            //we can do everything ok...
                            if( uie.isCmd( UserInputEvent.cmdInst ) )
                            {
                                status = new String[]{ESUtils.fdrinstall( leob.nodeInfo, leob.pareid, ESUtils.getESpace(), leob.nodeInfo.name, uid_pswd[0], uid_pswd[1])};
                            }
                            else
                            {
                                status = new String[]{ESUtils.fdruninstall( leob.nodeInfo, leob.pareid, ESUtils.getESpace(), leob.nodeInfo.name, uid_pswd[0], uid_pswd[1])};
                            }
                        }
                        else
                        {
                            status = new String[] {"Cannot Reach"};
                            unreachable_machs = status[0]+" "+leob.name;
                        }
                    }
                    catch(Exception ex)
                    {
                        status = new String[]{ex.toString()};
                    }
                        
                }
                else
                {
                    ESpace other_espace = null;



                //install to someone else from this forwarder...
                    try
                    {
                        //might need to get a new buddy..
                        try
                        {
                            // This result and the local host name below are both discarded. Only
                            // their exceptions have any effect, and those are swallowed.
                            new URLParser(forwarderMC.nodeInfo.serverPrimary).getHost();
                        }
                        catch(Exception e)
                        {
                            InetAddress.getLocalHost().getHostName();
                        }

                        //can we verify the forwarder address to make sure it is up and running? maybe when adding a machine to this list?

                        //this is it. in a different server
                        if( forwarderMC.nodeInfo.name.equals( leob.nodeInfo.name ) )
                        {
                            status = new String[] {"Target Node "+leob.nodeInfo.name+" and the Forwarder Machine "+forwarderMC.nodeInfo.name+" cannot be the same "};
                            continue;
                        }

                        AsciiWaitThread.startWait("Working on "+leob.nodeInfo.name+" ...");

                        //we need to use the server port..
                        ESpaceServer server = (ESpaceServer) LocateRegistry.getRegistry(forwarderMC.nodeInfo.name, 1199).lookup("ESpaceSrv");

                        new ESpaceBridge( server );
                            
                        //hack here: rebuild the stub so it points at the forwarder's host name
                        UnicastRef wasRef = (UnicastRef)RemoteObjectCheat.getRef((RemoteStub)server);
                        LiveRef liveRef= UnicastRefCheat.getRef(wasRef);
                        TCPEndpoint ep = (TCPEndpoint)LiveRefCheat.getEndpoint(liveRef);
                        ForwarderImpl_Stub imposterServer =
                            new ForwarderImpl_Stub(new
                                                        UnicastRef(new LiveRef(liveRef.getObjID(),
                                                             new TCPEndpoint(forwarderMC.nodeInfo.name, ep.getPort()),
                                                                   false)));
                        other_espace = new ESpaceBridge( imposterServer );

                        // stopWait runs here on success; if an exception is thrown above, the catch
                        // below stops the wait indicator.
                        AsciiWaitThread.stopWait();

                        //if it is an ftp one, log in to the target node through the forwarder
                        if( leob.nodeInfo.installationType.equals(InstallationTypeEnum.FTP) )
                        {
                            //may be things are not ok, so check if already logged in
                            if( !logged_in ||
                                !ESUtils.nodeAccess(other_espace, leob.nodeInfo.name, uid_pswd[0], uid_pswd[1]) )
                            {
                                String msg = "Working on "+leob.name+" ...";


                                while( true )
                                {
                                    //gather uid and pswd, if not return...
                                    uid_pswd = AsciiUtils.readUIDPswd( this, msg, new int[] { AsciiUtils.UIDPSWD_CANCEL, AsciiUtils.UIDPSWD_SKIP });
                                    if(uid_pswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_CANCEL_STR)) {
                                        status = new String[]{"Canceled"};
                                        return true;   
                                    }
                                    if(uid_pswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_SKIP_STR) )
                                    {
                                        leob.setStatus(new String[] {"Skipped"});
                                        prepareAsciiMenu();
                                        switched = true;
                                        break;
                                    }

                                    //ok may be try to login.
                                    logged_in = true;
                                    msg = "Login Failed for "+leob.name+". Please Try Again.";
                                    if( ESUtils.nodeAccess( other_espace, leob.nodeInfo.name,
                                            uid_pswd[0],
                                            uid_pswd[1]) )
                                    {
                                        break;
                                    }
                                }
                                //jump to the next one...
                                if(switched) continue;
                            }
                        }

                        //dsh nodes get a ticket generated through the forwarder
                        if(leob.nodeInfo.installationType.equals(InstallationTypeEnum.DSH))
                        {
                          try
                          {
                            other_espace.execute( new GenerateTicketAgent() );
                          }
                          catch( Exception e )
                          {
                            System.out.println("Failed to Generate Ticket for the node .. "+ leob.nodeInfo.name );
                          }
                        }

                        //we can do everything ok...
                        if( uie.isCmd( UserInputEvent.cmdInst ) )
                        {
                            status = new String[]{ESUtils.fdrinstall( leob.nodeInfo, leob.pareid, other_espace, leob.nodeInfo.name, uid_pswd[0], uid_pswd[1])};
                        }
                        else
                        {
                            status = new String[]{ESUtils.fdruninstall( leob.nodeInfo, leob.pareid, other_espace, leob.nodeInfo.name, uid_pswd[0], uid_pswd[1])};
                        }
                    }
                    catch(Exception ex)
                    {
                        AsciiWaitThread.stopWait();
                        status =new String[]{ex.toString()};
                    }
                }

                // A null status means no step reported anything, so the entry is marked "Done".
                leob.setStatus( (status==null) ? new String[] {"Done"} : status );

                // The unreachable note replaces the per-entry status for the screen-level message.
                if( !unreachable_machs.trim().equals("") ) status = new String[] {unreachable_machs};

                //first display status...
                prepareAsciiMenu();

                // Reset so the next target's "Done" check does not pick up this target's status.
                status = null;
            }
        }
        return true;
    }
}
