/*
 * Builds a paged, numbered text menu for a console and handles the navigation keys typed at it.
 * The addAsciiMenuItem overloads turn each entry into numbered selectable lines or indented
 * AsciiMenuItemInfo text lines, all kept in one list. showItems sizes a page from the screen
 * height and draws the header, the menu name, the visible slice, the key hints and the status
 * lines. find, nextItems and prevItems move firstVisibleItem and currentScreen, which the next
 * showItems call reads, and analyzeSystemKeys maps typed input to these moves, to help or to exit.
 * The application mode, the help flag and the last search are static, so every menu shares them.
 */
import com.ibm.ecf.apps.SAversion;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

public class AsciiMenu
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";

	/**
	 * True only while showHelp runs; it blanks the [H]elp hint and makes an "h" input return false
	 * instead of opening help again.
	 */
	protected static boolean helpIsOn = false;
	
	private String optionsConstStr = "~Options ->";

	/**
	 * Last non-empty search text, kept so that a bare "F" repeats the previous search.
	 */
	private static String globalFindStr = "";
	/**
	 * 1-based list position of the last find hit; the next showItems draws '>' in that row's first
	 * column and then resets it to -1, so the marker appears once.
	 */
	private static int globalFindIndex = -1;

	public static final int APP_BASIC = 1;
	public static final int APP_ADVANCED = 2;
	public static int appMode = APP_ADVANCED;
	public static String appModeBASStr = "Basic";
	public static String appModeADVStr = "Advanced";
	public static String appModeStr = appModeADVStr;
	/**
	 * Flag codes for the readonly argument of addAsciiMenuItem, giving the row prefixes "r ", "*
	 * ", "l " and "->"; any other value, such as 0 or -1, gives two spaces.
	 */
	public static int READONLY = 1;
	public static int REQUIRED = 2;
	public static int LOCKED = 3;
	public static int SELECTED = 4;

	/**
	 * A menu whose name equals this, ignoring case, shows no Top or Back hint.
	 */
	public static String nameOfRootMenu = ".";
	
	/**
	 * Counts only numbered selectable rows, not info lines, and supplies each new row's number;
	 * allSize counts every stored line.
	 */
	private int size = 0;
	/**
	 * Display rows built by setCustomHotKeys; each row counts toward the footer height in
	 * showItems.
	 */
	private List customHotKeys = new ArrayList(); //string kinds
	private int[] customHotCmds; //array of ints describing hotkeys
	private List asciiMenuItems;
	private String name = " ";
	/**
	 * 1-based index into asciiMenuItems of the top row shown; it moves in steps of
	 * countVisibleItemsWithoutStatusLine, together with the 1-based currentScreen.
	 */
	private int firstVisibleItem = 1;
	/**
	 * Both page sizes are recomputed on each showItems call; paging and find step by
	 * countVisibleItemsWithoutStatusLine.
	 */
	private int countVisibleItems = 10;
	private int countVisibleItemsWithoutStatusLine = 10;
	private int currentScreen = 1;

	boolean enableTop = true;
	boolean enableBack = true;
	boolean enableForw = true;
	public boolean stripHtmlTags = true;
	public String emptyListMsg = "There are no Available Items";
	
	public AsciiMenu(String name)
	{
		asciiMenuItems = new ArrayList();
		this.name = name;
	}

	/**
	 * Any value other than the two mode constants is still stored, but the label becomes "Unknown
	 * Mode".
	 */
	public static void setAppMode(int appMode)
	{
		AsciiMenu.appMode = appMode;
		if(appMode == AsciiMenu.APP_ADVANCED)
			appModeStr = appModeADVStr;
		else
		if(appMode == AsciiMenu.APP_BASIC)
			appModeStr = appModeBASStr;
		else
			appModeStr = "Unknown Mode";
	}
	public int[] getCustomHotCmds()
	{
		return(customHotCmds);
	}
	public String getName()
	{
		return(name);
	}
	public void setName(String name)
	{
		this.name=name;
	}
	public int size()
	{
		return(size);
	}
	public int allSize()
	{
		return(asciiMenuItems.size());
	}
	/**
	 * Restarts numbering at 1 but leaves firstVisibleItem and currentScreen where they were.
	 */
	public void clear()
	{
		size = 0;
		asciiMenuItems.clear();
	}

	/**
	 * Adds each element with flag -1 (blank prefix), a one-space info indent and no line trimming;
	 * wrapping is left to the caller.
	 */
	public void addAsciiMenuItemInfoTrim(List line, boolean wrap)
	{
		if(line!=null)
			for(int i=0; i<line.size(); i++)
				addAsciiMenuItem(line.get(i), -1, false, false, wrap);
	}
	/**
	 * Same as addAsciiMenuItemInfoTrim, but wrapping is always on.
	 */
	public void addAsciiMenuItemInfo(List line)
	{
		if(line!=null)
			for(int i=0; i<line.size(); i++)
				addAsciiMenuItem(line.get(i), -1, false, false, true);
	}
	/**
	 * Each element becomes a numbered row with no flag; a null list adds nothing, and the same
	 * holds for the Enumeration overload.
	 */
	public void addAsciiMenuItem(List line)
	{
		if(line!=null)
			for(int i=0; i<line.size(); i++)
				addAsciiMenuItem(line.get(i), 0);
	}
	public void addAsciiMenuItem(Enumeration line)
	{
		if(line!=null)
			while(line.hasMoreElements())
				addAsciiMenuItem(line.nextElement(),0);
	}
	public void addAsciiMenuItem(Object line)
	{
		addAsciiMenuItem(line, 0);
	}
	public void addAsciiMenuItem(Object line, int readonly)
	{
		addAsciiMenuItem(line, readonly, true);
	}
	public void addAsciiMenuItem(Object line, int readonly, boolean wrap)
	{
		addAsciiMenuItem(line, readonly, wrap, true, true);
	}
	/**
	 * Plain objects are trimmed, optionally stripped of HTML and split by str2MultiStr. Each part
	 * that is not info becomes a numbered row, while info parts become indented info lines. An
	 * AsciiMenuItemInfo input is split on spaces, with the indent width reserved, and added only
	 * as info lines.
	 */
	public void addAsciiMenuItem(Object line, int readonly, boolean wrap, boolean indentOfInfo, boolean trimLines)
	{
		String offSet = " ";
		// Info lines get seven spaces of indent under numbered items, or one space when
		// indentOfInfo is false.
		if(indentOfInfo) offSet = "       ";
		if(!(line instanceof AsciiMenuItemInfo))
		{
			String tmpTitle = line.toString().trim();
			if(stripHtmlTags)tmpTitle = AsciiUtils.stripHtmlTags(tmpTitle);
			ArrayList tmpLst = AsciiUtils.str2MultiStr(tmpTitle,wrap);
			boolean anyInfoInTheList = false;	
			for(int k=0; k<tmpLst.size(); k++)
			{
				if(!(tmpLst.get(k) instanceof AsciiMenuItemInfo))
				{
					// Incremented before the row is built, so the first row is numbered 1 and
					// numbers run on across calls until clear().
					size++;
					
					String tmpStr = "  ";
					if(readonly == READONLY)
						tmpStr = "r ";
					else
						if(readonly == REQUIRED)
							tmpStr = "* ";
					else
						if(readonly == LOCKED)
							tmpStr = "l ";
					else
						if(readonly == SELECTED)
							tmpStr = "->";
					// Row layout: a 2-char flag prefix, the number padded by toRight to 3 columns,
					// then ". " and the text. With READONLY, item 5 starts with "r " and then the
					// padded 5. getElementAtStr relies on this fixed width.
					asciiMenuItems.add(tmpStr + AsciiUtils.toRight(size,3,' ') + ". " + tmpLst.get(k).toString().trim());
				}
				else
				if(tmpLst.get(k) instanceof AsciiMenuItemInfo)
				{
					asciiMenuItems.add(new AsciiMenuItemInfo(offSet + tmpLst.get(k).toString()));
					anyInfoInTheList = true;
				}
			}
			// A blank info line follows any info text that came out of a plain entry, separating
			// it from the next item.
			if(anyInfoInTheList == true) asciiMenuItems.add(new AsciiMenuItemInfo(""));
		}
		else
		if(line instanceof AsciiMenuItemInfo)
		{
			List tmpLst = new ArrayList();
			// Empty or blank info text still produces one blank line instead of being dropped.
			if(line.toString().trim().equals(""))
				tmpLst.add("");
			else
			{
				if(stripHtmlTags)tmpLst = AsciiUtils.str2MultiStr(AsciiUtils.stripHtmlTags(line.toString(),trimLines),' ',wrap,offSet.length(),trimLines);
				else tmpLst = AsciiUtils.str2MultiStr(line.toString(),' ',wrap,offSet.length(),trimLines);
			}
			for(int k=0; k< tmpLst.size(); k++)
				if(trimLines)
					asciiMenuItems.add(new AsciiMenuItemInfo(offSet + tmpLst.get(k).toString().trim()));
				else
					asciiMenuItems.add(new AsciiMenuItemInfo(offSet + tmpLst.get(k).toString()));
		}
	}

	/**
	 * The index is 0-based and counts every stored line, info lines included.
	 */
	public Object getElementAt(int index)
	{
		return(asciiMenuItems.get(index));
	}
	public String getElementAtStr(int index)
	{
		return(getElementAtStr(index, ":"));
	}
	/**
	 * The index is 0-based and counts only numbered rows. The text is cut at the first separator
	 * when that separator lies past position 0, before the first newline and before
	 * screenWidth-12. substring(6) then drops the prefix, number and dot. Example: a row "   12.
	 * Name: x" gives "   12. Name", then " Name", then "Name". A not-found index returns a fixed
	 * marker string.
	 */
	public String getElementAtStr(int index, String separator)
	{
		int k = 0;
		for(int i = 0; i < asciiMenuItems.size(); i++)
		{
			if(!(asciiMenuItems.get(i) instanceof AsciiMenuItemInfo))
			{
				if(k == index)
				{
					String tmpStr = asciiMenuItems.get(i).toString();
					int b = tmpStr.indexOf( (char) 0x0000000a);
					// With no newline in the row, the separator search is bounded by
					// screenWidth-12 alone.
					if(b < 0) b = AsciiUtils.screenWidth - 12;
					int a = tmpStr.indexOf(separator);

					if(a>0 && a<b && a<(AsciiUtils.screenWidth - 12)) tmpStr = tmpStr.substring(0,a);

					return( tmpStr.substring(6).trim() );
				}
				else
					k++;
			}
		}
		return( "<AsciiMenu didn't find>" );
	}

	//VERSION INFORMATION
	public static void showHeader()
	{
		if (AsciiUtils.linux) {
			AsciiUtils.printlnCenteredText(System.out,"IBM Electronic Service Agent for HMC");
		}else{
			AsciiUtils.printlnCenteredText(System.out,"IBM Electronic Service Agent for pSeries and RS/6000");
		}
		AsciiUtils.printlnCenteredText(System.out, AsciiUtils.sauiasciiVersion + "version " + SAversion.VERSION + " (" + appModeStr + ")");
	}

	private void showName()
	{
		int separator = ' ';
		if(appMode == AsciiMenu.APP_ADVANCED) separator = '/';
		// In advanced mode the name is wrapped at '/', otherwise at spaces; an empty result still
		// gets one row so the frame keeps its shape.
		ArrayList nameLst = AsciiUtils.str2MultiStr(getName(),(char) separator,true,1);
		if(nameLst.isEmpty()) nameLst.add("");

		PrintStream stream = System.out;
		AsciiUtils.printRow(stream,'+',AsciiUtils.toRight(((appMode == AsciiMenu.APP_ADVANCED)?" current menu -":""),AsciiUtils.screenWidth,'-',false),' ');
		for(int i=0; i<nameLst.size(); i++)
			AsciiUtils.printRow(stream,'|'," "+nameLst.get(i),' ');
		// Page count is lines divided by page size, at least 1, plus one for any remainder.
		// Example: 25 lines at 10 per page gives 2, and since 20 < 25 the count becomes 3.
		int countScreen = Math.max( this.asciiMenuItems.size()/this.countVisibleItemsWithoutStatusLine, 1 );
		if(countScreen*this.countVisibleItemsWithoutStatusLine < this.asciiMenuItems.size())
			countScreen++;
		AsciiUtils.printRow(stream,'+',AsciiUtils.toRight(" screen "+currentScreen+" of "+countScreen+" -",AsciiUtils.screenWidth,'-',false),' ');
	}

	public void showItems(PrintStream stream)
	{
		showItems(stream, null, true);
	}
	public void showItems(PrintStream stream, String statusStr, boolean showArrayOfHotKeys)
	{
		showItems(stream, new String[]{statusStr}, showArrayOfHotKeys, null);
	}
	public void showItems(PrintStream stream, Object[] statusStr, boolean showArrayOfHotKeys, Object useRawMode)
	{
		// The useRawMode argument is not used; the same flag drives both the standard and the
		// custom key rows.
		showItems(stream, statusStr, showArrayOfHotKeys, showArrayOfHotKeys);
	}
	public void showItems(PrintStream stream, Object[] statusStr, boolean showArrayOfHotKeys, boolean showCustomHotKeys)
	{
		// The wait indicator is stopped first so its output does not mix with the drawn screen.
		AsciiWaitThread.stopWait();
		if(statusStr!=null && statusStr.length>0)
		{
			List tmpStatusStr = new ArrayList();
			for(int k=0; k<statusStr.length; k++)
				if(statusStr[k]!=null)
					tmpStatusStr.addAll(AsciiUtils.str2MultiStr(statusStr[k].toString(), ' ', false, optionsConstStr.length()+2));
			statusStr = tmpStatusStr.toArray();
		}
		// Rows above the list: 2 header lines, a divider, the name lines, a divider and a blank
		// row.
		int startingFrom = 2;//the Header
		startingFrom++;//divide line
		startingFrom += AsciiUtils.str2MultiStr(getName(),'/',true,1).size();
		startingFrom++;//divide line
		startingFrom += 1;//1 line empty
		// Rows below the list: 3 fixed rows, the key row plus custom rows, any status lines plus
		// their closing divider, and a blank row. Example: height 24, a one-line name and no
		// custom keys or status give 6 + 5, so 13 rows are visible.
		int finishingAt = 3;//bottom lines
		finishingAt += (1+customHotKeys.size());//hot keys
		int countLinesInStatusStr = 0;
		if(statusStr!=null)
		{
			for(int k=0; k<statusStr.length; k++)
			{
				if(statusStr[k]==null || statusStr[k].toString().trim().equals("")) continue;
				countLinesInStatusStr += 1;
			}
			if(countLinesInStatusStr>0) countLinesInStatusStr++;
			finishingAt += countLinesInStatusStr;
		}
		finishingAt += 1;//1 line empty at the bottom
		countVisibleItems = AsciiUtils.screenHeight - (startingFrom+finishingAt);
		// A screen too short to fit the frame still shows one row.
		if(countVisibleItems<0) countVisibleItems = 1;
		// The paging step includes the status lines, so status rows do not change how far P and N
		// move.
		countVisibleItemsWithoutStatusLine = countVisibleItems + countLinesInStatusStr;
		if(countVisibleItemsWithoutStatusLine<0) countVisibleItemsWithoutStatusLine = 1;

		// The clear, the header and the name go to System.out whatever stream was passed.
		AsciiUtils.clrScr(System.out);
		showHeader();
		showName();
		AsciiUtils.printRow(stream,'|',"",' ');

		// The empty message is stored as an info line, so after the first empty display allSize is
		// 1.
		if(allSize()==0) addAsciiMenuItem(new AsciiMenuItemInfo(this.emptyListMsg));

		Object asciiMenuItemsAsObject[] = asciiMenuItems.toArray();
		// i is a 1-based list position; rows past the end are printed blank so the frame keeps its
		// height.
		for(int i = this.firstVisibleItem; i < this.firstVisibleItem + this.countVisibleItems; i++)
		{
			if(i > asciiMenuItems.size())
			{
				AsciiUtils.printRow(stream,'|',"",' ');
			}
			else
			{
				// Only rows longer than one character can carry the find marker, which replaces
				// their first character.
				if(asciiMenuItemsAsObject[i-1].toString().length() > 1)
				{
					char replaceCursorWith = asciiMenuItemsAsObject[i-1].toString().charAt(0);
					if(globalFindIndex == i)
					{
						replaceCursorWith = '>';
					}
					AsciiUtils.printRow(stream,'|',replaceCursorWith + asciiMenuItemsAsObject[i-1].toString().substring(1),' ');
				}
				else
				{
					AsciiUtils.printRow(stream,'|',asciiMenuItemsAsObject[i-1].toString(),' ');
				}
			}
		}
		globalFindIndex = -1;

		showFindAndHelpKeys(stream, showArrayOfHotKeys);
		showHotKeys(stream, showArrayOfHotKeys, showCustomHotKeys, statusStr);

		// Only the first non-blank status line gets the "Status  ->" label, later lines are
		// indented to match, and a closing divider appears only if something was printed.
		if(statusStr!=null)
		{
			boolean wasPrevLinePrinted = false;
			for(int k=0; k<statusStr.length; k++)
			{
				if(statusStr[k]==null || statusStr[k].toString().trim().equals("")) continue;
				if(wasPrevLinePrinted == false)
					AsciiUtils.printRow(stream,'|'," Status  -> "+statusStr[k].toString(),' ');
				else
					AsciiUtils.printRow(stream,'|',"            "+statusStr[k].toString(),' ');
				wasPrevLinePrinted = true;
			}
			if(wasPrevLinePrinted) AsciiUtils.printRow(stream,'+',"",'-');
		}
	}

	/**
	 * The array passed in is sorted in place and kept as customHotCmds. Null clears the custom
	 * rows and sets customHotCmds to null.
	 */
	public void setCustomHotKeys(int customHotKeysAsInts[])
	{
		customHotKeys = new ArrayList();

		if(customHotKeysAsInts != null) Arrays.sort(customHotKeysAsInts);
		customHotCmds = customHotKeysAsInts;

		StringBuffer kinds = new StringBuffer("");
		
		if(customHotKeysAsInts != null)
		{
			// Each known code appends one '~'-led label, unknown codes add nothing, and a code
			// equal to several constants gets the first matching label.
			for(int z=0; z<customHotKeysAsInts.length; z++)
				if( customHotKeysAsInts[z] == UserInputEvent.cmdDet ) kinds.append("~[D #]-Details");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdInt ) kinds.append("~[#]-Select");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdAdd ) kinds.append("~[A]-Add");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdDel ) kinds.append("~[D #]-Delete");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdModify ) kinds.append("~[#]-Modify");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdSav ) kinds.append("~[S]-Save");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdOpen ) kinds.append("~[O #]-Open");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdGen ) kinds.append("~[G #]-Generate");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdGenNoArg ) kinds.append("~[G]-Generate");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdInst ) kinds.append("~[I #[,#][-#]]-Install");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdUnInst ) kinds.append("~[U #[,#][-#]]-UnInstall");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdEnroll ) kinds.append("~[R #[,#][-#]]-Enroll");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdRem ) kinds.append("~[R #[,#][-#]]-Remove&UnInst");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdPurge ) kinds.append("~[P]-Purge");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdLock ) kinds.append("~[L #[,#][-#]]-Lock");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdUnLock ) kinds.append("~[U #[,#][-#]]-Unlock");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdSetTime ) kinds.append("~[S]-Set Time");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdCompress ) kinds.append("~[C]-Compress Now");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdAddInst ) kinds.append("~[A #[,#][-#]]-Add&Inst");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdRefresh ) kinds.append("~[R]-Refresh");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdSendVPD ) kinds.append("~[S #[,#][-#]]-Send");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdSaveVPD ) kinds.append("~[V #]-Save");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdSendVPDNow ) kinds.append("~[W #[,#][-#]]-Send Now");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdReset ) kinds.append("~[R]-Reset");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdChkForw ) kinds.append("~[C #]-Check Forwarder");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdErrEvents ) kinds.append("~[R]-ErrEv");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdView ) kinds.append("~[V #]-ViewEnvironment");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdLicense ) kinds.append("~[L]-License");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdInternalErrs ) kinds.append("~[I]-InErrs");
		   else{if( customHotKeysAsInts[z] == AsciiUtils.UIDPSWD_CANCEL ) kinds.append("~[cancel]-Cancel");
		   else{if( customHotKeysAsInts[z] == AsciiUtils.UIDPSWD_SKIP ) kinds.append("~[skip]-Skip");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.mc_getInventory ) kinds.append("~[G #]-GetInventory");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.mc_retrMC ) kinds.append("~[R #]-RetreiveMC");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.mc_retrMasterMC ) kinds.append("~[M]-RetreiveMasterMC");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.mc_displayLastMC ) kinds.append("~[L #]-DisplayLastMC");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.mc_distributeMC1 ) kinds.append("~[D [#]]-DistributeMC");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.mc_distributeMC2 ) kinds.append("~[D #]-DistributeMC");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdLicAgr ) kinds.append("~[L]-LicenseAgreement");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdMultiSelect ) kinds.append("~[S #[,#][-#]-Select");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdSingleSelect ) kinds.append("~[S #]-Select");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdCallLog ) kinds.append("~[L]-CallLog");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdAdditionalInfo ) kinds.append("~[I #]-AdditionalInfo");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdDownload ) kinds.append("~[D #]-Download");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdCancel ) kinds.append("~[C]-CancelProcess");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdRemove ) kinds.append("~[R #]-Remove");
		   else{if( customHotKeysAsInts[z] == UserInputEvent.cmdRemoveFiles ) kinds.append("~[R #[,#][-#]]-Remove");
				}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}
		}
		if(!kinds.toString().equals(""))
		{
			// The labels are wrapped into rows at the '~' marks, with ">" passed as the last
			// argument, and the '~' marks are then blanked.
			customHotKeys = AsciiUtils.str2MultiStr( optionsConstStr + kinds,'~',true,0,">");
			for(int k=0; k<customHotKeys.size(); k++)
				customHotKeys.set(k, customHotKeys.get(k).toString().replace('~',' '));
		}
	}


	/**
	 * The find hint appears only when another page exists: "[F <text>]" when only a next page
	 * exists, "[FU <text>]" when only a previous one does, and "[F[U] <text>]" when both do.
	 */
	private void showFindAndHelpKeys(PrintStream stream, boolean showArrayOfHotKeys)
	{
		StringBuffer kinds = new StringBuffer("");
		if(showArrayOfHotKeys)
		{
			String maybeeU="";
			boolean add = false;
			
			String maybeeD="";
			StringBuffer findStr = new StringBuffer("[F");
			if(	(firstVisibleItem + countVisibleItemsWithoutStatusLine - 1) < asciiMenuItems.size())
			{
				maybeeD = "[";
				maybeeU = "]";
				add = true;
			}
			if( currentScreen > 1 )
			{
				findStr.append(maybeeD+"U"+maybeeU);
				add = true;
			}
			if( add )
				kinds.append(findStr.toString()+" <text>]-Find ");

			if( helpIsOn )
				kinds.append(       "        ");
			else
				kinds.append(" [H]elp ");
		}

		if(kinds.toString().trim().equals(""))
			AsciiUtils.printRow(stream,'|',"",' ');
		else
			AsciiUtils.printRow(stream,'|',AsciiUtils.toRight(kinds.toString(),AsciiUtils.screenWidth,' ',false),' ');
	}

	/**
	 * Absent hints are replaced by blanks of equal width so the columns stay fixed. With both
	 * flags off, a blank row is printed, plus a divider and a blank row when there is no status; a
	 * closing divider always ends the footer.
	 */
	private void showHotKeys(PrintStream stream, boolean showArrayOfHotKeys, boolean showCustomHotKeys, Object[] statusStr)
	{
		if( showArrayOfHotKeys || showCustomHotKeys)
		{
			if(showArrayOfHotKeys)//hot keys
			{
				StringBuffer kinds = new StringBuffer("");

				if((!this.getName().equalsIgnoreCase(nameOfRootMenu)) && (enableTop))
					kinds.append(" [T]op Menu ");
				else
					kinds.append(       "            ");

				if((!this.getName().equalsIgnoreCase(nameOfRootMenu)) && (enableBack))
					kinds.append(" [B]ack Menu ");
				else
					kinds.append(       "             ");

				if(firstVisibleItem == 1)
					kinds.append("                    ");
				else
					kinds.append(" [P [#]]-PrevScreen ");

				if((firstVisibleItem + countVisibleItemsWithoutStatusLine - 1) >= asciiMenuItems.size())
					kinds.append("                    ");
				else
					kinds.append(" [N [#]]-NextScreen ");

				kinds.append(" [E]xit ");
				AsciiUtils.printRow(stream,'|', AsciiUtils.toRight(kinds.toString(),AsciiUtils.screenWidth,' ',false) ,' ');
			}

			if( showCustomHotKeys )//user hot keys:
			{
				// Custom rows are written to System.out rather than to stream.
				if(customHotKeys.size()>0) AsciiUtils.printRow(System.out,'+',"",'-');
				for(int i=0; i<customHotKeys.size(); i++)
				{
					//show custom commands
					AsciiUtils.printRow(System.out,'|',customHotKeys.get(i).toString(),' ');
				}
			}//end user hot keys

		}
		else
		{
			AsciiUtils.printRow(stream,'|',"",' ');
			if(statusStr == null || (statusStr.length==0))
			{
				AsciiUtils.printRow(System.out,'+',"",'-');
				AsciiUtils.printRow(stream,'|',"",' ');
			}
		}
		AsciiUtils.printRow(stream,'+',"",'-');
	}

	/**
	 * Searches whole pages after the current one (forward) or before it (backward), never the
	 * current page, using a case-insensitive substring match on the stored row text, flag and
	 * number included. On a hit the page and screen move there and the match row is recorded.
	 * Example: page size 10 on screen 1 with a hit at 23 gives firstVisibleItem 21 and screen 3.
	 */
	public boolean find(String pattern, boolean backward)
	{
		try
		{
			AsciiWaitThread.startWait("Searching...");
			int j;
			if(backward)
			{
				j = currentScreen - 1;
				for(int i = (firstVisibleItem-countVisibleItemsWithoutStatusLine); i >= 1; i-=countVisibleItemsWithoutStatusLine)
				{
					for(int k = (i+countVisibleItemsWithoutStatusLine-1); k >= i; k--)
					{
						// Stops before reading a position below 1.
						if(k <= 0) return(false);
						Object record = asciiMenuItems.get(k-1);
						if(record.toString().toLowerCase().indexOf(pattern.toLowerCase()) != -1)
						{
							currentScreen=j;
							firstVisibleItem=i;
							globalFindIndex = k;
							return(true);
						}
					}
					j--;
				}
				return(false);
			}
			else
			{
				j = currentScreen + 1;
				for(int i = (firstVisibleItem+countVisibleItemsWithoutStatusLine); i <= asciiMenuItems.size(); i+=countVisibleItemsWithoutStatusLine)
				{
					for(int k = i; k < (i+countVisibleItemsWithoutStatusLine); k++)
					{
						// Stops the forward search at the end of the list even in the middle of a
						// page.
						if(k > asciiMenuItems.size()) return(false);
						Object record = asciiMenuItems.get(k-1);
						
						if(record.toString().toLowerCase().indexOf(pattern.toLowerCase()) != -1)
						{
							currentScreen=j;
							firstVisibleItem=i;
							globalFindIndex = k;
							return(true);
						}
					}
					j++;
				}
				return(false);
			}
		}
		finally
		{
			// The wait indicator is stopped on every return path.
			AsciiWaitThread.stopWait();
		}
	}
	
	/**
	 * Moves forward up to |numOfPages| pages while a later page exists and reports whether it
	 * moved; 0 does nothing. Example: 25 lines at 10 per page from position 1 with a request for 5
	 * moves to 11, then 21, and stops on screen 3.
	 */
	public boolean nextItems(int numOfPages)
	{
		int i = Math.abs(numOfPages);
		boolean changed = false;
		while(i > 0 && (firstVisibleItem + countVisibleItemsWithoutStatusLine - 1)< asciiMenuItems.size())
		{
			firstVisibleItem+=countVisibleItemsWithoutStatusLine;
			changed = true;
			i--;
			currentScreen++;
		}
		return(changed);
	}
	public boolean prevItems(int numOfPages)
	{
		int i = Math.abs(numOfPages);
		boolean changed = false;
		while(i > 0 && firstVisibleItem > 1)
		{
			firstVisibleItem-=countVisibleItemsWithoutStatusLine;
			changed = true;
			i--;
			currentScreen--;
		}
		// A step past the top is clamped back to the first row and first screen.
		if(firstVisibleItem < 1) firstVisibleItem = 1;
		if(currentScreen < 1) currentScreen = 1;
		return(changed);
	}

	//HELP
	public static void showHelp(Screens s)
	{
		try
		{
			Screens.gototop = false;
			AsciiWaitThread.startWait();
			helpIsOn=true;
			List helpFileAsList = AsciiUtils.getFileLines(AsciiUtils.pathHelp+s.helpFileName,true,false);
			ItineraryTask task = new ItineraryTaskView(s.heirarchy+"/Help", helpFileAsList,-1);
			task.setTrim(false);
			task.start(true,true);
		}
		finally
		{
			helpIsOn=false;
			AsciiWaitThread.stopWait();
		}
	}

	/**
	 * Returns true when the input was handled as a system key. Find is tested first and applies
	 * only when some page beyond the current one exists for the chosen direction. d is the first
	 * numeric argument, used as a page count by P and N.
	 */
	public boolean analyzeSystemKeys(Screens s, String inpStr)
	{
		int d = AsciiUtils.getFirstArg(inpStr);

		if(((inpStr.toLowerCase().startsWith("f") && (firstVisibleItem + countVisibleItemsWithoutStatusLine - 1 )< asciiMenuItems.size()) ||
			(inpStr.toLowerCase().startsWith("fu") && firstVisibleItem > 1)))
		{
			
			String allUptoEnd = AsciiUtils.getAllArg(inpStr);
			// An empty argument reuses the previous search text.
			if(!allUptoEnd.equals("")) globalFindStr = allUptoEnd;
			if(!globalFindStr.equals(""))
			{
				if(	!find(globalFindStr,inpStr.toLowerCase().startsWith("fu"))	)
				{
					// Long search text is cut to 50 characters in the not-found message.
					s.status = new String[]{"'"+globalFindStr.substring(0, Math.min(50,globalFindStr.length()))+"' not found"};
				}
			}
			else
			{
				s.status = new String[]{"use: F[U|D} <some text>"};
			}
			return(true);
		}
		else
		if(inpStr.toLowerCase().startsWith("e"))
		{
			// Exit happens only after confirmation; either way the input counts as handled.
			if(AsciiUtils.yesNo(s, "Do You Really Want to Exit?"))
			{
				exitAsciiMenu(true);
			}
			return(true);
		}
		else
		if(inpStr.startsWith("p") || inpStr.startsWith("P"))
		{
			return(prevItems(d));
		}
		else
		if(inpStr.startsWith("n") || inpStr.startsWith("N"))
		{
			return(nextItems(d));
		}
		else if (inpStr.startsWith("h") || inpStr.startsWith("H"))
		{
			if (!helpIsOn){
				showHelp(s);
				return(true);
			}else
				return(false);
		}else
		{
			return(false);
		}
	}

	/**
	 * Prints a farewell with the mode label; with terminate set, the JVM exits with status 0.
	 */
	public static void exitAsciiMenu(boolean terminate)
	{
		AsciiUtils.printlnCenteredText(System.out,"");
		AsciiUtils.printlnCenteredText(System.out,"("+AsciiMenu.appModeStr+") "+"IBM Service Agent. BYE!");
		System.out.println();
		if(terminate) System.exit(0);
	}
}
