import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.extraNodeInfo;
import com.ibm.sa.standard.StandardTemplate;

public class AsciiLockout
    extends SecondScreen
{

    static final String COPYRIGHT =
    "(C)Copyright IBM Corp. 1998";

    public AsciiLockout()
    {
    }

    public void prepareData()
    {
        super.prepareData();
        try
        {

            // -1 passes no machine filter here, unlike the MACH_NO_GATEWAY filter used by other
            // screens.
            displaylist.addAll(ESUtils.getMachinesEOB(null, -1));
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

        //Locked machines are shown colored.
        for(int i=0; i < displaylist.size(); i++)
        {
            EOB leob = (EOB)displaylist.get(i);
            int colored_ind = -1;
            try
            {
                // Locked machines get colour -1 when they are not locked or when reading the
                // lockout flag throws an error.
                if( leob.exNodeInfo != null && leob.exNodeInfo.lockout_ )
                {
                    colored_ind = AsciiMenu.LOCKED;
                }
            }
            catch(Exception e)
            {
            }

            ascii_menu.addAsciiMenuItem( leob, colored_ind);
        }
        return true;
    }
    
    public int[] getCustomHotKeys()
    {
        return new int[] {UserInputEvent.cmdLock, UserInputEvent.cmdUnLock};
    }

    public boolean analyzeUserInput( UserInputEvent uie )
    {
        if( !super.analyzeUserInput( uie ) )
        {
            return false;
        }


        //clear status
        ESUtilsAdmin.clearEOBListStatus(displaylist);

        EOB leob;
        int  number;
        StandardTemplate std_template = new StandardTemplate();

        //loop through all the selected items
        for(int i = 0; i < uie.getArgSize(); i++)
        {
            number =  uie.getArg(i);
            leob = (EOB)displaylist.get( number-1 );

            // cmdLock locks the machine and cmdUnLock unlocks it. Locking turns off the health check,
            // error, diagnostic and VPD collection in the machine's standard template.
            if( uie.isCmd( UserInputEvent.cmdLock ) || 
                uie.isCmd( UserInputEvent.cmdUnLock ) )
            {
                boolean set_lockout = uie.isCmd( UserInputEvent.cmdLock );
                try
                {
                    AsciiWaitThread.startWait();

                    //get a standard template with eid parenteid
                    EntryList slot_list = (EntryList)(ESUtils.getESpace().lookup( 
                            new Entry[] {std_template, new ParentContext(leob.pareid)})).get(0);

                    //get std template
                    int std_index = slot_list.indexOf(std_template);
                    StandardTemplate slot_template = (StandardTemplate)slot_list.get(std_index);

                    //set enabled or disabled...
                    slot_template.hcEnabled   = new Boolean(!set_lockout);
                    slot_template.errEnabled  = new Boolean(!set_lockout);
                    slot_template.diagEnabled = new Boolean(!set_lockout);
                    slot_template.vpdEnabled  = new Boolean(!set_lockout);

                    //set std template back
                    slot_list.set( std_index, slot_template);


                    //get the extra node info with eid parenteid
                    slot_list = (EntryList)(ESUtils.getESpace().lookup( 
                            new Entry[] {new extraNodeInfo(), new ParentContext(leob.pareid)})).get(0);

                    //get extra node info
                    std_index = slot_list.indexOf(new extraNodeInfo());

                    // The cached exNodeInfo is updated before it is written back, so the menu
                    // colouring matches even before a refresh.
                    leob.exNodeInfo.lockout_ = new Boolean(set_lockout);

                    //set extra node info back
                    slot_list.set( std_index, leob.exNodeInfo);
                }
                catch( Exception ex )
                {
                    status =  new String[] {ex.toString()};
                }
                finally
                {
                    AsciiWaitThread.stopWait();
                }

                // A null status means both writes succeeded. Otherwise the exception text is shown
                // for this machine.
                leob.setStatus( (status==null ? new String[] {set_lockout ? "Locked" : "Unlocked"} : status ));
                prepareAsciiMenu();
                // The menu is reprinted between items so progress shows, but not after the last
                // item, which is redrawn by the normal flow.
                if(i < uie.getArgSize()-1)
                {
                    ascii_menu.showItems(System.out, "", false);
                }
                // Cleared so the next machine's success check is not affected.
                status = null;
            }
        }
        return true;
    }
}
