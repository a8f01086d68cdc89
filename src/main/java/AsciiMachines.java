public class AsciiMachines
    extends SecondScreen
{

    static final String COPYRIGHT =
    "(C)Copyright IBM Corp. 1998";

    public AsciiMachines()
    {
    }

    static Class nodeInfoClass;
    static Class nodeInfoBeanClass;

    public void init()
    {
        // Shown when no machines are defined, pointing the user to the Add command (7).
        ascii_menu.emptyListMsg = "Machine List is empty\n \nSelect [A]dd to define a machine";
    }

    public void prepareData()
    {
        super.prepareData();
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
        return new int[] {7, 8};
    }

    public boolean analyzeUserInput( UserInputEvent uie )
    {
        if( !super.analyzeUserInput( uie ) )
        {
            return false;
        }
        if( uie.isCmd( 7 ) )
        {
            // The NodeInfo classes are loaded by name the first time they are needed and then
            // cached in static fields.
            MachineAdder dmw =
            new MachineAdder(this, Screens.nweid, "Add New Machine",
                    (nodeInfoClass==null)?
                        (nodeInfoClass = loadClass("com.ibm.sa.entry.NodeInfo")): nodeInfoClass,
                    (nodeInfoBeanClass==null)?
                        (nodeInfoBeanClass = loadClass("com.ibm.sa.entry.NodeInfoBean")): nodeInfoBeanClass);

            dmw.beginaddMachine();

            //Mark this for refreshing
            dorefresh = true;
            //return to screen.
            doasciimenu = true;
        }
        else
        if( uie.isCmd( 8 ) )
        {
            int number = uie.getArg(0);
            try
            {
                EOB leob = (EOB)displaylist.get(number-1);

                // The delete result text becomes the status. An exception leaves the screen
                // unrefreshed and shows no message.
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

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the cached class
     * lookups above need no checked-exception handling.
     */
    static Class loadClass(String cname)
    {
        try
        {
            return Class.forName(cname);
        }
        catch (ClassNotFoundException ex)
        {
            NoClassDefFoundError err = new NoClassDefFoundError(ex.getMessage());
            throw err;
        }
    }
}
