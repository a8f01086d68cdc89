/*
 * Shows a numbered text menu of selectable items and returns the user's choice as text. The
 * constructors either fill the shared list cfl or leave it empty. dispAndGetReply first calls
 * getFCList, which loads cfl only while it is still empty, then uses the prefix of ltype to choose
 * the method that fills ascii_menu from cfl. In the input loop, B returns null, T goes to the top
 * and C checks a forwarder. A valid row number n is turned by getKeyValues(n-1) into the returned
 * text, whose format also depends on ltype and on the class of the element.
 */
import com.ibm.ecf.entry.Country;
import com.ibm.ecf.entry.SimpleEnumEntry;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.entry.IGNPhoneNumber;
import com.ibm.sa.entry.Modem;
import com.ibm.sa.entry.TTYPortEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class FormsListDisplayer extends Screens{
	static final String COPYRIGHT = "(C)Copyright Sample Software 1998";

	/**
	 * Entry class; getFCList compares it by identity to decide where the list is loaded from.
	 */
	public Class ldis_;
	/**
	 * Items shown in the menu, in menu order, so row n maps to index n-1.
	 */
	public List  cfl = new ArrayList();
	/**
	 * Its prefix (Enums, List, Show, Forwarder) selects the display method and the reply format.
	 * For entry lists, its suffix (Country, Modem, IGNPhoneNumber) selects the entry read from
	 * each EntryList. It also names the help file.
	 */
	public String ltype; 
	/**
	 * When true, the C command and its hot key check a forwarder given by its menu number.
	 */
	private boolean checkForwarder = false;

	
	public FormsListDisplayer(Screens curscr, Class ldis, String ltype, 
                              boolean checkForwarder)
	{
		this(curscr,ldis,ltype);
		this.checkForwarder = checkForwarder;
	} 
	/**
	 * The given list object becomes cfl itself rather than a copy, and getFCList keeps it unless
	 * it is empty.
	 */
	public FormsListDisplayer(Screens curscr, Class ldis, String ltype, 
                              List lst)
	{
		this(curscr,ldis,ltype);
		cfl = lst;
	} 
	/**
	 * Appends the array elements in order to the initially empty cfl.
	 */
	public FormsListDisplayer(Screens curscr, Class ldis, String ltype, 
                              Object[] lst)
	{
		this(curscr,ldis,ltype);
		for ( int i=0; i < lst.length; i++)
			cfl.add(lst[i]);
	} 
    
	public FormsListDisplayer(Screens curscr, Class ldis, String ltype)
	{
		this.curscr = curscr;
		this.ldis_ = ldis;
		this.ltype = ltype;
                
		// The help file name is derived from the list type.
		helpFileName = ESUtils.getHelpFileName("",ltype,SUF);
	}

	public void setHeirarchy(String hrc)
	{
		heirarchy = hrc;
		// The hierarchy string also becomes the menu's name.
		ascii_menu.setName(heirarchy);
	}

	public void setPrompt(String prmpt)
	{
		prompt = prmpt;
	}

	public String dispAndGetReply()
	{
       		return dispAndGetReply(null);
	}

    
	/**
	 * Returns the reply for the chosen row. Returns null when loading stopped early, or when the
	 * user goes back or to the top. If msgstr is given, it replaces the status shown on the first
	 * display.
	 */
	public String dispAndGetReply(String[] msgstr)
	{
		String result = null;
		String ss = emptyInput;
		int cfloffs = 0;
	       
		status = getFCList();
		// getFCList returns an empty array when no country was picked. That non-null result ends
		// the screen with null before any menu is shown.
		if (status != null) return result;
		if (msgstr != null) status = msgstr;
		// Loops until gototop is set, for example by T, and then returns null.
		while ( !gototop )
		{
			if ( doasciimenu )
			{
				if (ltype.startsWith("Enums")) displayEnums();
				else if (ltype.startsWith("List")) displayLists();
				else if (ltype.startsWith("Show")) showBool();
				else if (ltype.startsWith("Forwarder")) showForwarder();
				// The rows are rebuilt only while doasciimenu is set. Clearing it lets later
				// rounds reuse them.
				doasciimenu = false;
			}

			// The Check Forwarder hot key is offered only when forwarder checking was asked for; -1
			// leaves that slot empty.
			ascii_menu.setCustomHotKeys(new int[]
				{UserInputEvent.cmdInt,(checkForwarder?UserInputEvent.cmdChkForw:-1)});
			// Status messages are shown once and then cleared so they do not repeat.
			ascii_menu.showItems(System.out, status, true, null); status = null;
			ss = readInput(prompt);
			// Input consumed by the shared system-key handling just starts a new round.
			if ( ascii_menu.analyzeSystemKeys(this, ss) ) 
				{ss = emptyInput; continue;}
			if ( ss.startsWith("B") || ss.startsWith("b") ) return result;
			else if ( ss.startsWith("T") || ss.startsWith("t") ) 
				{gototop = true;continue;}
			else if ( ss.startsWith("C") || ss.startsWith("c") )
			{
				// Without forwarder checking, a C input falls through to the number test below.
				if (checkForwarder)
				{
					String cha = "";
					// The command has the form "C n": the first token is the letter and the second
					// is the row number. If there is no second token, cha stays empty.
					StringTokenizer st = new StringTokenizer(ss);
					if (st.hasMoreTokens()) 
					{
						st.nextToken();
						if (st.hasMoreTokens())
							cha = st.nextToken();
					}
					if ( isAnInt(cha) )
					{
						int j = Integer.parseInt(cha);
						// Accepts rows 1 to the menu size.
						if (j > ascii_menu.size() || j<1) 
						{
							status = new String[]{wrongNumberMsg}; 
							continue;
						}
						try {
							AsciiWaitThread.startWait("Checking...");
							// Row j maps to index j-1 of cfl; the element is cast to EOB and its
							// name is checked.
							String forw = ((EOB)cfl.get(j-1)).name;
							String stat = SubNodeAdder.checkForwarderSpace(forw);
							// An empty string from the check means success and produces "<name> Is
							// Active".
							if (!stat.equals("")) 
								status = new String[]{stat};
							else
								status = new String[]
									{forw+" Is Active"};
						} finally {
							// Stops the wait indicator even if the check throws.
							AsciiWaitThread.stopWait();
						}
						continue;
					}
					// A non-numeric row after C gives the wrong-number message.
					status = new String[]{wrongNumberMsg};
					continue;
				}
			}
			if ( isAnInt(ss) ) 
			{
				int j;
				// If parseInt rejects text that isAnInt accepted, the loop starts a new round
				// without a message.
				try {j = Integer.parseInt(ss);} catch (NumberFormatException e) {continue;}
				if (j > 0 && j <= ascii_menu.size())
				{
					// Rows are shown 1-based, so input 3 returns the reply for element 2 of cfl.
					result = getKeyValues(j-1);
				 	return result;
				}
				else status = new String[]{wrongNumberMsg};
			}
			else
				status = new String[]{statusNoCmd(ss)};
		}
		return result;
	}

	/**
	 * Fills cfl when it is empty and returns null, or an empty array when the country browser
	 * returned no selection. Errors are printed, and items added before the failure stay in cfl.
	 */
	public String[] getFCList()
	{
		String[] result = null;
            
		try{
			// A list given at construction or loaded earlier is kept unchanged.
			if (cfl != null && cfl.size() > 0 )
				return result;
			AsciiWaitThread.startWait("Getting Displayable List...");
 
			// The comparison with the class is by identity.
			if( ldis_ == IGNPhoneNumber.class )
			{
				// For phone numbers, the user first picks a country in a file browser. The choice,
				// lower-cased with spaces replaced by underscores, names a .cty file: "United
				// Kingdom" becomes united_kingdom.cty. The lines of that file become the list.
				AsciiShowDirContent asdc = new AsciiShowDirContent(this, "Countries", AsciiUtils.pathPhoneLst, AsciiUtils.fileCountriesAll);
				asdc.helpFileName = ESUtils.getHelpFileName("","country_dialer","1");
				asdc.beginScreen("Please Select Country : ");
				String sel = asdc.browseResult.trim().toLowerCase();
				// An empty selection stops before any file is read.
				if( sel.equals("") ) return new String[0];
				String fname = AsciiUtils.replaceStr(sel," ", "_");
				cfl = AsciiUtils.getFileLines(AsciiUtils.pathPhoneLst+fname+".cty",false,true);
			}
			else if( ldis_ == Country.class )
			{
				List flines =  AsciiUtils.getFileLines(AsciiUtils.pathLists+AsciiUtils.fileCountry,false,true);
           
				// lines are "key|name"; lines starting with '*' are skipped
				for ( int i=0; i< flines.size(); i++)
				{
					String sline = flines.get(i).toString();
					if ( sline.startsWith("*") ) continue;
					// For "GB|United Kingdom", the key is GB and str is United Kingdom. A line
					// without '|' throws and ends loading through the catch below.
					int p = sline.indexOf('|');
					String key, str;
					str = sline.substring(p+1).trim();
					key = sline.substring(0,p).trim();
					cfl.add(new Country(str,key));
				}
			}
			else if( ldis_ == Modem.class )
			{
				List flines =  AsciiUtils.getFileLines(AsciiUtils.pathLists+AsciiUtils.fileModems,false,true);
				// fixed-column layout: description, reset string, init string
				for ( int i=0; i< flines.size(); i++)
				{
					String sline = flines.get(i).toString();
					if ( sline.startsWith("*") ) continue;
					String desc, rst, init;
					// Columns 0-42 hold the description, 44-50 the reset string, and 52 onward the
					// init string. A line shorter than 52 characters throws and ends loading.
					desc = sline.substring(0,43).trim();
					rst  = sline.substring(44,51).trim();
					init = sline.substring(52).trim();
					cfl.add(new Modem(desc,rst,init,new Boolean(false)));
				}
			}
			else
				cfl = ESUtils.getDisplayableLists(ldis_, ltype);
              
		} catch (Exception e) {
			System.out.println("Exception while getting ESUtils.getDisplayableLists ... : " + e);
		} finally {
			AsciiWaitThread.stopWait();
		}

		return result;
	}

	/**
	 * Builds the reply for element id of cfl. For List types: strings return their menu text, a
	 * Country gives "value;key", a Modem gives "description,reset,init", and an EntryList supplies
	 * the entry matching the ltype suffix. Enums and Forwarder return the index; Show returns the
	 * Boolean's text. Returns null if no branch matches.
	 */
	public String getKeyValues(int id)
	{
		String result = null;
		if (ltype.startsWith("List"))
		{
			if (cfl.get(id) instanceof String)
				return ascii_menu.getElementAtStr(id).toString();
			else if (cfl.get(id) instanceof Country)
			{
				Country stl = (Country)cfl.get(id);
				return stl.value+";"+stl.key;
			}
			else if (cfl.get(id) instanceof Modem)
			{
				Modem stl = (Modem)cfl.get(id);
				return stl.description+","+stl.resetString+","+stl.initString;
			}
			EntryList el = ((EntryList)cfl.get(id));
			if ( ltype.endsWith("Country") )
			{
				// A new empty Country is the lookup key for indexOf, so the entry found is the one
				// that Country equality matches.
				Country key = (Country)el.get(el.indexOf(new Country()));
				result = key.value+";"+key.key;

			} else if ( ltype.endsWith("Modem") ) {

				Modem key = (Modem)el.get(el.indexOf(new Modem()));
				result = key.description+","+key.resetString+","+key.initString;
			} else if ( ltype.endsWith("IGNPhoneNumber") ) {
				IGNPhoneNumber key = (IGNPhoneNumber)el.get(el.indexOf(new IGNPhoneNumber()));
				result = key.description+"; "+key.phoneNumber;
			}
		}
		else if (ltype.startsWith("Enums"))
			result = String.valueOf(id);
		else if (ltype.startsWith("Show"))
			result = ((Boolean)cfl.get(id)).toString();
		else if (ltype.startsWith("Forwarder"))
			result = String.valueOf(id);

		return result;
	}

	/**
	 * Labels each SimpleEnumEntry by its name. After a TTYPortEnum entry is seen, pref is never
	 * reset, so every later row also carries "TTY ".
	 */
	public void displayEnums()
	{
		ascii_menu.clear();
		int w = 1;
		String pref = "";
       
		for ( int i = 0; i < cfl.size(); i++)
		{
            SimpleEnumEntry se = (SimpleEnumEntry)cfl.get(i);
            if (se.enum_ instanceof TTYPortEnum) pref = "TTY ";
                   
            ascii_menu.addAsciiMenuItem(pref+se.name);
		}
	}

	/**
	 * Fills the rows with the same per-class choices that getKeyValues uses for replies, so row
	 * text and reply refer to the same element.
	 */
	public void displayLists()
	{
		ascii_menu.clear();
         
		for ( int i = 0; i < cfl.size(); i++)
		{
			if (cfl.get(i) instanceof String)
				ascii_menu.addAsciiMenuItem(cfl.get(i));

			else if (cfl.get(i) instanceof Country)
			{
				Country stl = (Country)cfl.get(i);
				ascii_menu.addAsciiMenuItem(stl.value);
			}
                        
			else if (cfl.get(i) instanceof Modem)
			{
				Modem stl = (Modem)cfl.get(i);
				ascii_menu.addAsciiMenuItem(stl.description);
			}
			else
			{
				EntryList el = ((EntryList)cfl.get(i));

				if ( ltype.endsWith("Country") )
				{
					Country cstl = (Country)el.get(el.indexOf(new Country()));
					ascii_menu.addAsciiMenuItem(cstl.value);

				} else if ( ltype.endsWith("Modem") ) {

					Modem mstl = (Modem)el.get(el.indexOf(new Modem()));
					ascii_menu.addAsciiMenuItem(mstl.description);
				} else if ( ltype.endsWith("IGNPhoneNumber") ) {
					IGNPhoneNumber istl = (IGNPhoneNumber)el.get(el.indexOf(new IGNPhoneNumber()));
					// Phone rows show the description and the number separated by three spaces.
					ascii_menu.addAsciiMenuItem(istl.description+"   "+istl.phoneNumber);
				}
			}
		}
	}

	/**
	 * Each element must be a Boolean; its text becomes the row.
	 */
	public void showBool()
	{
		ascii_menu.clear();

		for ( int i = 0; i < cfl.size(); i++)
		{
			Boolean istl = (Boolean)cfl.get(i);
			ascii_menu.addAsciiMenuItem(istl.toString());
		}
	}

	public void showForwarder()
	{
		ascii_menu.clear();
         
		// The whole list is passed to the menu in one call rather than item by item.
		ascii_menu.addAsciiMenuItem(cfl);
		
	}
}
