/*
 * Shows the machine list from getMachinesEOB with the MACH_NO_GATEWAY option and lets the user add
 * or delete machines. prepareData fills displaylist, prepareAsciiMenu prints it, and
 * analyzeUserInput runs the Add dialog or deletes one selected machine. After either command,
 * dorefresh and doasciimenu are set so the list is reloaded and redrawn.
 */
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.entry.NodeInfoBean;

public class AsciiMachines
    extends SecondScreen
{

    static final String COPYRIGHT =
    "(C)Copyright IBM Corp. 1998";

    public AsciiMachines()
    {
    }

    public void init()
    {
        // Shown when no machines are defined, pointing the user to the Add command.
        ascii_menu.emptyListMsg = "Machine List is empty\n \nSelect [A]dd to define a machine";
    }

    public void prepareData()
    {
        super.prepareData();
        // If the machine lookup fails, displaylist is left empty and the error text is shown in
        // status.
        try
        {
            displaylist.addAll(ESUtils.getMachinesEOB(null, ESUtils.MACH_NO_GATEWAY));
        }
        catch(Exception e)
        {
            status = new String[] {e.toString()};
        }
    }

    public boolean prepareAsciiMenu()
    {
        //First Call The Super Then Do the Rest ..
        //Screen internal displaying mechanism..
        super.prepareAsciiMenu();

        ascii_menu.addAsciiMenuItem(displaylist);
        return true;
    }
    
    public int[] getCustomHotKeys()
    {
        return new int[] {UserInputEvent.cmdAdd, UserInputEvent.cmdDel};
    }

    public boolean analyzeUserInput( UserInputEvent uie )
    {
        if( !super.analyzeUserInput( uie ) )
        {
            return false;
        }
        if( uie.isCmd( UserInputEvent.cmdAdd ) )
        {
            MachineAdder dmw =
            new MachineAdder(this, Screens.nweid, "Add New Machine",
                    NodeInfo.class,
                    NodeInfoBean.class);

            // The refresh flags below are set once the add dialog returns, whether or not a
            // machine was really added.
            dmw.beginaddMachine();

            //Mark this for refreshing
            dorefresh = true;
            //return to screen.
            doasciimenu = true;
        }
        else
        if( uie.isCmd( UserInputEvent.cmdDel ) )
        {
            // Only the first argument is used. It is a 1-based row number, so row 1 is
            // displaylist.get(0) and menu element 0.
            int number = uie.getArg(0);
            try
            {
                EOB leob = (EOB)displaylist.get(number-1);

                // The text returned by deleteMachine is shown as the status. If any exception
                // occurs it is swallowed, and the refresh flags stay unset.
                status =  new String[]{CurrentScreen.deleteMachine(leob,
                                       ascii_menu.getElementAtStr(number-1))};
                dorefresh = true;
                doasciimenu = true;
            }
            catch(Exception e)
            {
            }
        }
        return true;
    }
}
