/*
 * Shows a sortable table of internal error entries read from the ESpace. _prepareData fills
 * first_list and sets the transformer and column layout, browseNext opens the sub-entries of one
 * chosen row, and analyzeUserInput adds a refresh command to the ones the base table handles.
 */
import com.ibm.ecf.agent.InternalErrTableTransformer;
import com.ibm.ecf.entry.InternalErr;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;

public class AsciiInternalErrs
    extends AsciiCallLogTable
{

    static final String COPYRIGHT =
    "(C)Copyright IBM Corp. 1998";

    public AsciiInternalErrs()
    {
    }

    public int[] getCustomHotKeys()
    {
        return new int[] {UserInputEvent.cmdInt, UserInputEvent.cmdRefresh};
    }

    public void _prepareData()
    {
        sortOrder = 1;
        sortIndex = 1;

        menuName = "Internal Errors";
        visibleCols = new int [] {1, 2, 3};
        cols_title = new String[]{"", "Host Name", "Timestamp", "Error #"};
        cols_length = new int[] {10,  AsciiUtils.maxLen+2, 20, 10};

        try
        {
            // With no preid the lookup result replaces first_list; otherwise the existing
            // first_list is cleared and refilled with the entries under preid, so it must already
            // be non-null in that branch.
            if( preid == null ) 
            {
                first_list = ESUtils.getESpace().lookup( new Entry[] { new InternalErr() });
            }
            else
            {
                first_list.clear();
                getAllEntries( ESUtils.getESpace(), preid, first_list, new InternalErr());
            }
            // The transformer is set only when loading succeeds; on failure the exception text
            // goes to status instead.
            transformer = new InternalErrTableTransformer();

        }
        catch( Exception e )
        {
            status = new String[] {e.toString()};
        }
    }

    public void browseNext( int selected_index )
    {
        // Automatic refresh stays off while the sub-entry screen is open and is turned back on
        // once it returns.
        refreshScreen = false;
        // Row numbers are 1-based, so choosing row 3 reads sortedItems.get(2).
        ComparableOB slot_cob = (ComparableOB)sortedItems.get( selected_index-1 );
        EntryList fe = slot_cob.getEntryList();

        try
        {
            // The row's parent ID comes from its ParentContext entry and is used to fetch the full
            // InternalErr entry list under that parent. Any failure is ignored, and fe keeps the
            // row's own entry list.
            EID pareid = ((ParentContext)fe.get(fe.indexOf(new ParentContext()))).parentID;
            fe = (EntryList)(ESUtils.getESpace().lookup( new Entry[] {new InternalErr(), new ParentContext(pareid) })).get(0);
        }
        catch(Exception e) 
        {
        }

        MCOB gmc = new MCOB(0, "", "", preid, fe);
        new MachineSubEntries(this, gmc, slot_cob.getObject()[1].toString(), true).beginMachineSubEntriesDisplay();
        refreshScreen = true;
    }

    public boolean analyzeUserInput(UserInputEvent uie)
    {
        if( !super.analyzeUserInput( uie  ) )
        {
            return false;
        }

        // cmdRefresh reloads the data and redraws the menu.
        if( uie.isCmd(UserInputEvent.cmdRefresh) )
        {
            dorefresh = true;
            doasciimenu = true;
        }
        return true;
    }
}
