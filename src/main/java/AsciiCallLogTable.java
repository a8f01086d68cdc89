/*
 * Shows call-log entries from the ESpace as a sorted ASCII menu, and opens a details view for the
 * chosen row. Data is loaded once into first_list, and entries that arrive later through notify()
 * go into bufferVector. prepareAsciiMenu merges both sources, turns each entry list into rows with
 * the transformer, sorts the rows and builds the menu text and the matching detail records. The
 * listener is registered once, and browseNext pauses redraws from notify() while a details view is
 * open.
 */
import com.ibm.ecf.agent.AbstractTableTransformer;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.ESpaceEvent;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.espace.RemoteEventListenerTieImpl;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.event.EventRegistration;
import com.ibm.ecf.komo.event.RemoteEvent;
import com.ibm.ecf.komo.event.RemoteEventListener;
import com.ibm.ecf.ui.ESpaceUtils;
import com.ibm.sa.agent.CallLogTableTransformer;
import com.ibm.sa.entry.CallLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class AsciiCallLogTable extends SecondScreen implements RemoteEventListener
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";	

	/**
	 * Scratch list rebuilt on every prepareAsciiMenu: the buffered events come first, then
	 * first_list.
	 */
	private List list = new ArrayList();	
	protected List first_list = new ArrayList();	
	/**
	 * One ComparableOB per transformed row, replaced and re-sorted on every menu build; subclasses
	 * index it by menu option.
	 */
	protected List sortedItems = new ArrayList();	
	
	/**
	 * All titles are blank by default, so no header lines are added unless a subclass fills them
	 * in; cols_length gives the padded width for each column index.
	 */
	public String cols_title[] = new String[]{"","","","",""};	
	public int cols_length[] = new int[]{10,AsciiUtils.maxLen,20,10,10};	
	
	
	protected AbstractTableTransformer  transformer;
	protected String colNameMain;	
	protected int colCount = 10;	
	protected int sortOrder = -1;	
	protected int sortIndex = 1;	
	protected String menuName = "CallLog";	
	/**
	 * The first index picks the column used as the menu text, and any further indices pick
	 * subtitle columns.
	 */
	protected int visibleCols[] = new int[]{1,2};	
	/**
	 * When true, a row is dropped if its text starts with the text of the last menu item already
	 * added.
	 */
	protected boolean removeEqualEvents = false;	
													
	private EventRegistration er = null;		
	
	// newly added call logs received through notify(), newest first
	private Vector bufferVector = new Vector();	

	/**
	 * In basic mode the shared calllog screen is shown under a temporary name, and the finally
	 * block restores the old name even if the screen throws; otherwise the user is asked first,
	 * and a yes jumps to the top and pushes menu choice 2.
	 */
	public static void go_to(Screens screen, String heirarchy_prefix)
	{
		if(AsciiMenu.appMode == AsciiMenu.APP_BASIC)
		{
			try
			{
				SAUIASCII.calllog.setNewName(heirarchy_prefix + "/CallLog");
				SAUIASCII.calllog.doasciimenu = true;
				SAUIASCII.calllog.beginScreen();
			}
			finally
			{
				SAUIASCII.calllog.setOldName();
			}
		}
		else
		{
			if(AsciiUtils.yesNo(screen,"Do You Want To See The CallLog Now?"))
			{
				Screens.gototop = true;
				Screens.pushNextMenu(String.valueOf(2));
			}
		}
	}
	public void init()
	{
		// The match ignores case, so any hierarchy containing "calllog" gets this empty-list
		// message.
		if(heirarchy.toLowerCase().indexOf("calllog") != -1)
			ascii_menu.emptyListMsg = "CallLog is currently empty";
	}
	public void registerListener()
	{
		// The null check registers only once; a failed notify leaves er null, so the next call
		// tries again.
		if(er == null)
		{
			try
			{
				er = ESUtils.getESpace().notify(new Entry[]{new CallLog()}, 6, new RemoteEventListenerTieImpl(this), null, -1);
			}
			catch(Exception e)
			{
			}
		}
	}
	
	// Synchronized like refreshAsciiMenu, so the buffer never changes while prepareAsciiMenu reads
	// it.
	public synchronized void notify(RemoteEvent ree)
	{
		try
		{
			// The new entry goes to index 0, so the newest events are merged ahead of older ones
			// in prepareAsciiMenu.
			EntryList el = ESUtils.getESpace().lookup(((ESpaceEvent)ree).getEID());
			bufferVector.insertElementAt(el, 0);
			doasciimenu = true;
			// The screen is redrawn right away only when it is showing and help is off; otherwise
			// the menu is rebuilt on the next draw because doasciimenu is set.
			if(!refreshScreen)
				return;
			if(AsciiMenu.helpIsOn)
				return;
			refreshAsciiMenu(status, true);
			// The redraw overwrites the prompt, so it is printed again.
			System.out.print(AsciiUtils.USER_INPUT_MSG);
		}
		catch (Exception e)
		{
		}
	}
	public void prepareData()
	{
		super.prepareData();
		_prepareData();
	}
	/**
	 * Subclasses that override this step skip both the duplicate filter and the listener
	 * registration.
	 */
	public void _prepareData()
	{
		removeEqualEvents = true;
		getFirstList();
		registerListener();
	}
	public void getFirstList()
	{
		try
		{
			transformer = new CallLogTableTransformer();
			first_list = ESUtils.getESpace().lookup(new Entry[]{new CallLog()});
		}
		catch (Exception e)
		{
			// transformer was already set before the lookup, so a failed lookup still leaves a
			// usable transformer with an empty first_list.
			status = new String[]{e.toString()};
		}
	}
	public void clearData() 
	{
		first_list.clear();
		bufferVector.removeAllElements();
	}
	public boolean prepareAsciiMenu()
	{
		super.prepareAsciiMenu();
		displaylist.clear();
		list.clear();
		// Nothing to show, so the menu keeps only what the superclass added.
		if(first_list.isEmpty() && bufferVector.size() == 0)
			return true;
		
		for(int i = 0; i < bufferVector.size(); i ++)
			list.add(bufferVector.elementAt(i));
		list.addAll(first_list);
		Object obs[] = new Object[0];
		sortedItems = new ArrayList();
		for(int i = 0; i < list.size() ; i++)
		{
			try
			{
				// A row whose transform or conversion throws is skipped by the empty catch, and
				// the other entries still build.
				List l = transformer.transform((EntryList)list.get(i), ESUtils.getESpace());
				if(l != null && l.size() > 0)
				{
					for(int k = 0; k < l.size(); k++)
					{
						obs = (Object[])l.get(k);
						
						for(int j = 0; j < obs.length; j++)
						{
							if(obs[j] != null)
								obs[j] = convertColumn(j, obs[j].toString());
						}
						sortedItems.add(new ComparableOB(obs, sortIndex, sortOrder, (EntryList)list.get(i)));
					}					
				}
			}
			catch(Exception e){}
		}
		// The column count comes from the last row transformed; if no row was produced, obs is
		// still the empty array and the method stops here.
		colCount = obs.length;
		if (colCount == 0)
			return true;
		
		String colNames[] = new String[colCount];
		colNames[0] = "Source";
		// Names come from resources "c0", "c1" and so on, shifted by one; for 4 columns the names
		// are Source, c0, c1, c2, and a blank name becomes ">".
		for(int i = 1; i < colCount; i++)
		{
			colNames[i] = getResName("c" + (i-1));
			if (colNames[i].trim().equals(""))
				colNames[i] = ">";
		}
		int lmaxst = AsciiUtils.getMaxStrLength(colNames);
		// Used as the label prefix in the details view.
		colNameMain = colNames[visibleCols[0]];
		
		Collections.sort(sortedItems);
		//TABLE COLUMN HEADERS
		String menuItemStr;
		
		
		menuItemStr = "";
		for(int i = 0; i < cols_title.length; i++)
		{
			if (!cols_title[i].trim().equals(""))
				menuItemStr += AsciiUtils.getConstString(cols_title[i].trim(), cols_length[i],' ');
		}
		if(!menuItemStr.equals(""))
		{
			ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(menuItemStr));
			ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(AsciiUtils.getConstString("", menuItemStr.length(), '-')));
		}
		
		
		for(int i = 0; i < sortedItems.size(); i++)
		{
			try
			{
				obs = ((ComparableOB)sortedItems.get(i)).getObject();
				menuItemStr = obs[visibleCols[0]].toString();
				String subTitles = "";
				// A subtitle is added only for a column with a positive width and a non-null
				// value, padded to that width.
				for(int j = 1; j < visibleCols.length; j++)
					if(cols_length[visibleCols[j]] > 0 && obs[visibleCols[j]] != null)
					
						subTitles += AsciiUtils.getConstString(obs[visibleCols[j]].toString(),cols_length[visibleCols[j]],' ');
				boolean didnt_add_anything = false;
				if (menuItemStr.trim().equals(""))
					menuItemStr = "n/a";
				
				String new_menuItem = AsciiUtils.getConstString("", menuItemStr, subTitles);
				
				if(removeEqualEvents)
				{
					if(ascii_menu.size() > 0)
					{
						String lmmiistr = ascii_menu.getElementAtStr(ascii_menu.size()- 1, "`~`");
						if(new_menuItem.trim().startsWith(lmmiistr))
						{
							didnt_add_anything = true;
						}	
					} 
				}
				if(!didnt_add_anything)
				{
					ascii_menu.addAsciiMenuItem(new_menuItem);
					SAUIASCII.println("CallLogTable...asciimenuItemStr = " + new_menuItem);
				
					String ostr = "";
					for(int j = 1; j < obs.length; j++)
					{
						
						String oob = "";
						if(obs[j] != null)
							oob = obs[j].toString();
						oob = oob.trim();
						ostr += AsciiUtils.getConstString(colNames[j], lmaxst, ' ') + " : " + oob + "\n";
						
					}
					// The detail record is added only together with a menu item, so displaylist
					// stays in step with the added rows; its number is i+1 in sortedItems, so
					// numbers can be skipped when duplicates are dropped.
					displaylist.add(new COMPOSITEOB(menuName + " #" + (i+1), ostr));
				}
			}
			catch(Exception e){e.printStackTrace();}
		}
		return true;
	}
	public String convertColumn(int i, String val)
	{
		return val;
	}
	public int[] getCustomHotKeys()
	{
		return new int[]{UserInputEvent.cmdInt};
	}
	public void browseNext(int option)
	{
		super.browseNext(option);
		// Turned off so notify() does not redraw the menu over the details view, and turned back
		// on after it returns.
		refreshScreen = false;
		AsciiViewDetails lad = new AsciiViewDetails(this, colNameMain + " -> " + ascii_menu.getElementAtStr(option-1, ": "), (COMPOSITEOB)displaylist.get(option-1), -1);
		lad.begin();
		refreshScreen = true;
	}
	public boolean analyzeUserInput(UserInputEvent evt)
	{
		if (!super.analyzeUserInput(evt))
			return false;
		return true;
	}
	/**
	 * Searches the tree below preid depth-first: each child entry list that holds the given entry
	 * is appended to first_list, and topology entries are searched in turn.
	 */
	public void getAllEntries(ESpace espace, EID preid, List first_list, Entry entry) throws Exception
	{
		SAUIASCII.println("getAllEntries.parent = " + preid.toString());
		List rList = espace.lookup(new Entry[]{new ParentContext(preid)});
		if (rList.size() == 0)
		{
			return;
		}
			
		int len = rList.size();
		for (int i = 0; i < len; i++)
		{
			EntryList resultList = (EntryList)rList.get(i);
			if (resultList.indexOf(entry) >= 0)
			{
				first_list.add(resultList);
			} else if (ESpaceUtils.isTopologyEntry(resultList)) {
				getAllEntries(espace, resultList.getID(), first_list, entry);
			}
		}	
	}
}
