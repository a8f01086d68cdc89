/*
 * Shows a sortable table of license entries, one per host, with heartbeat and lock states.
 * _prepareData loads the entries and column layout, convertColumn turns raw status words into
 * readable labels for two columns, and analyzeUserInput adds a view command that opens a host's
 * environment entries and a refresh command.
 */
import com.ibm.ecf.agent.LicenseTableTransformer;
import com.ibm.ecf.entry.License;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.extraNodeInfo;

public class AsciiLicensing
    extends AsciiCallLogTable
{

    static final String COPYRIGHT =
    "(C)Copyright IBM Corp. 1998";

    public AsciiLicensing()
    {
    }

    public int[] getCustomHotKeys()
    {
        return new int[] {UserInputEvent.cmdInt, UserInputEvent.cmdRefresh, UserInputEvent.cmdView};
    }

    public void _prepareData()
    {
        sortOrder = 1;
        sortIndex = 5;

        menuName = "Licensing";
        visibleCols = new int [] {5, 1, 2, 3};
        cols_title = new String[]{"Host Name", "HeartBeat Status", "Lock St.", "Licence"};
        cols_length = new int[] {AsciiUtils.maxLen+2, 20, 10, 10};

        try
        {
            // With no preid the lookup result replaces first_list; otherwise the existing list is
            // cleared and refilled with the License entries under preid.
            if( preid == null ) 
            {
                first_list = ESUtils.getESpace().lookup( new Entry[] { new License() });
            }
            else
            {
                first_list.clear();
                getAllEntries( ESUtils.getESpace(), preid, first_list, new License());
            }
            // The transformer is set only on success; a failed load leaves the error text in
            // status.
            transformer = new LicenseTableTransformer();

        }
        catch( Exception e )
        {
            status = new String[] {e.toString()};
        }
    }
    
    public String convertColumn(int col_ind, String line)
    {
        // Matching trims and lowercases the text, so " GOOD " in column 1 becomes "Active" and
        // "Error" in column 2 becomes "Locked". Any other text, and every other column, is
        // returned unchanged.
        String final_line = line;
        if( col_ind == 1 )
        {
            if( line.trim().toLowerCase().equals("error") )
            {
              final_line = "Down";
            }
            else
            if( line.trim().toLowerCase().equals("good") )
            {
              final_line = "Active";
            }
        }
        else
        if( col_ind == 2 )
        {
            if( line.trim().toLowerCase().equals("error") )
            {
              final_line = "Locked";
            }
            else
            if( line.trim().toLowerCase().equals("good") )
            {
              final_line = "Unlocked";
            }
        }

        return final_line;
    }

    public boolean analyzeUserInput(UserInputEvent uie)
    {
        if( !super.analyzeUserInput( uie  ) )
        {
            return false;
        }
        // cmdView shows the environment, the extraNodeInfo entries, for the first selected row; any
        // further selections are ignored.
        if( uie.isCmd( UserInputEvent.cmdView ) )
        {
            int number = uie.getArg(0);
            // The first argument is a 1-based row number into sortedItems, so row 2 reads
            // sortedItems.get(1).
            ComparableOB slot_cob = (ComparableOB)sortedItems.get( number-1 );

            EntryList fe = slot_cob.getEntryList();
            try
            {
                // The parent ID from the row's ParentContext is used to fetch the extraNodeInfo
                // entry list of the same parent. If either step fails, the error is shown and no
                // view opens.
                EID pareid = ((ParentContext)fe.get(fe.indexOf(new ParentContext()))).parentID;
                fe = (EntryList)(ESUtils.getESpace().lookup( new Entry[] {new extraNodeInfo(), new ParentContext(pareid) })).get(0);
            }
            catch(Exception e)
            {
                status = new String[] {e.toString()};
                return true;
            }
            MCOB gmc = new MCOB(0, "", "", preid, fe);
            // The title comes from object column 5, the same column that is listed first among the
            // visible columns.
            new MachineSubEntries(this, gmc, "Environment of " + slot_cob.getObject()[5].toString(), true).beginMachineSubEntriesDisplay();
        }
        else
        if( uie.isCmd( UserInputEvent.cmdRefresh ) )
        {
            dorefresh = true;
            doasciimenu = true;
        }
        return true;
    }
}
