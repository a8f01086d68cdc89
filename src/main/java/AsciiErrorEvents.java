/*
 * Call-log table that lists Incident entries instead, sorted by column 2, either across the whole
 * ESpace or only below preid. Because _prepareData is replaced, this screen registers no listener
 * and keeps removeEqualEvents false. Selecting a row opens its sub-entries, and the refresh key
 * reloads the data.
 */
import com.ibm.ecf.entry.Incident;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.agent.PMRTableTransformer;

public class AsciiErrorEvents extends AsciiCallLogTable 
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";	
	
	public int[] getCustomHotKeys()
	{
		return new int[]{UserInputEvent.cmdInt, UserInputEvent.cmdRefresh};
	}
	public void _prepareData()	
	{
		sortOrder = 1;
		sortIndex = 2;
		menuName  = "Error Event";
		try
		{
			// With no parent, every Incident is listed; otherwise only those found by walking the
			// tree below preid.
			if (preid == null)
			{
				first_list = ESUtils.getESpace().lookup(new Entry[]{new Incident()});
			}
			else
			{
				first_list.clear();
				getAllEntries(ESUtils.getESpace(), preid, first_list, new Incident());
			}
			
			transformer = new PMRTableTransformer();
			
		}
		catch (Exception e)
		{
			status = new String[]{e.toString()};
		}
	}
	
	public boolean analyzeUserInput(UserInputEvent uie)
	{
		if (!super.analyzeUserInput(uie))
			return false;
		// cmdRefresh reloads the data and redraws the menu.
		if (uie.isCmd(UserInputEvent.cmdRefresh))
		{
			dorefresh = true;
			doasciimenu = true;
		}
		return true;
	}

	public void browseNext(int option)
	{
		// No rows are dropped as duplicates here, so the menu option lines up with the sorted row
		// list.
		ComparableOB lmmii = (ComparableOB)sortedItems.get(option - 1);
		EntryList parent = lmmii.getEntryList();
		MCOB lmcob = new MCOB(0,"","",preid,parent);
		// Column 1 of the row is used as the title of the sub-entry view.
		new MachineSubEntries(this, lmcob, lmmii.getObject()[1].toString(),true).beginMachineSubEntriesDisplay();
	}	
}
