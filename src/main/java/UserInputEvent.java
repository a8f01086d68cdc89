/*
 * Turns one line of typed console input into a numeric command code plus an optional sorted list
 * of integer arguments. The constructor checks the input's first letter against a fixed priority
 * chain of commands. It accepts a command only when its code appears in the caller's allowed list.
 * For commands that take arguments it calls parseUIArgs, which fills currentArgs either from
 * whitespace-separated integers or from a comma-separated list of numbers and ranges built by
 * parseIntSetArgs and parseRangeArgs. Callers then read the result through isCmd, getArg and
 * getArgSize, and a bad argument never cancels the chosen command.
 */
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class UserInputEvent 
{
	static final String COPYRIGHT = "(C)Copyright Sample Corp. 1998";

	/**
	 * Command codes stored in currentCmd and matched against the allowed list given to the
	 * constructor; each value is distinct, so isCmd can compare them with ==.
	 */
	public final static int cmdKeyEnter = 0; // Special 'enter' command.
	public final static int cmdExit = 1;
	public final static int cmdTop = 2;
	public final static int cmdBack = 3;
	public final static int cmdForw = 4;
	public final static int cmdModify = 5;
	public final static int cmdInt = 6;
	public final static int cmdAdd = 7;
	public final static int cmdDel = 8;
	public final static int cmdDet = 9;
	public final static int cmdSav = 10;
	public final static int cmdOpen = 11;
	public final static int cmdGen = 12;
	public final static int cmdInst = 13;
	public final static int cmdUnInst = 14;
	public final static int cmdEnroll = 15;
	public final static int cmdRem = 16;
	public final static int cmdPurge = 17;
	public final static int cmdLock = 18;
	public final static int cmdUnLock = 19;
	public final static int cmdSetTime = 20;
	public final static int cmdCompress = 21;
	public final static int cmdAddInst = 22;
	public final static int cmdRefresh = 23;
	public final static int cmdSendVPD = 24;
	public final static int cmdSaveVPD = 25;
	public final static int cmdSendVPDNow = 26;
	public final static int cmdReset = 27;
	public final static int cmdChkForw = 28;
	public final static int cmdFind = 29;
	public final static int cmdView = 30;
	public final static int cmdErrEvents = 31;
	public final static int cmdLicense = 32;	
	
	public final static int cmdYes = 33;
	public final static int cmdNo = 34;
	public final static int cmdQuit = 35;
	
	public final static int mc_getInventory = 36;
	public final static int mc_retrMC = 37;
	public final static int mc_retrMasterMC = 38;
	public final static int mc_displayLastMC = 39;
	public final static int mc_distributeMC1 = 40;
	public final static int mc_distributeMC2 = 41;
	public final static int cmdCallLog = 42;
	public final static int cmdAdditionalInfo = 43;
	public final static int cmdDownload = 44;
	
	public final static int cmdLicAgr = 45;	// Agree/display license agreement command.
	public final static int cmdInternalErrs = 46;
	
	public final static int cmdMultiSelect = 47;  /*command for multi selection*/
	public final static int cmdRemove = 48;       /*command for removing item from multi selection*/
	
	public final static int cmdSingleSelect = 49;
	
	public final static int cmdGenNoArg = 50;
	
    public final static int cmdRemoveFiles = 51; // command for remove MC files
    
    // if we ever decide to put cmd values >= 100, change cmdCancel 
	public final static int cmdCancel = 100; // Cancel command.

	/**
	 * -1 matches no command code, so it stays as the result when the constructor recognises
	 * nothing, and toString then yields "-1".
	 */
	private int currentCmd = -1;
	/**
	 * Null when the command takes no arguments, or when a fixed-count parse found a nonzero count
	 * other than the expected one. Otherwise it is sorted ascending without duplicates, or it is a
	 * single Integer.MAX_VALUE marking missing or unreadable arguments.
	 */
	private int currentArgs[] = null;

	/**
	 * Only the first character decides the command, so "s", "sav" and "s 3" reach the same
	 * branches, which are tried top to bottom. When several allowed commands share a letter the
	 * earliest branch wins: with cmdDet and cmdDel both allowed, "d 4" becomes cmdDet with args
	 * [4]. Arguments are parsed before the command is set, and a failed parse still leaves the
	 * command set. A null userInput throws NullPointerException at the first startsWith.
	 */
	public UserInputEvent(String userInput, int allowedCmds[])
	{

		// Top and back are accepted regardless of the allowed commands.
		if( userInput.startsWith("T")||userInput.startsWith("t") ) {
			// Because these two branches come first, input starting with t or b can never select
			// any other command, whatever is allowed.
			setCurrentCmd(cmdTop);
		} else if( userInput.startsWith("B")||userInput.startsWith("b") ) {
			setCurrentCmd(cmdBack);
		} else if( (userInput.startsWith("D")||userInput.startsWith("d")) && isCmd(cmdDet,allowedCmds) ) {
			parseUIArgs(userInput, 1);
			setCurrentCmd(cmdDet);
		} else if( (userInput.startsWith("A")||userInput.startsWith("a")) && isCmd(cmdAdd,allowedCmds) ) {
			setCurrentCmd(cmdAdd);
		} else if( (userInput.startsWith("D")||userInput.startsWith("d")) && isCmd(cmdDel,allowedCmds) ) {
			parseUIArgs(userInput, 1);
			setCurrentCmd(cmdDel);
		} else if( (userInput.startsWith("S")||userInput.startsWith("s")) && isCmd(cmdSav,allowedCmds) ) {
			setCurrentCmd(cmdSav);
		} else if( (userInput.startsWith("O")||userInput.startsWith("o")) && isCmd(cmdOpen,allowedCmds) ) {
			parseUIArgs(userInput, 1);
			setCurrentCmd(cmdOpen);
		} else if( (userInput.startsWith("G")||userInput.startsWith("g")) && isCmd(cmdGen,allowedCmds) ) {
			// cmdGen and cmdGenNoArg share g; if both are allowed this branch wins and expects
			// exactly one argument.
			parseUIArgs(userInput, 1);
			setCurrentCmd(cmdGen);
		} else if( (userInput.startsWith("G")||userInput.startsWith("g")) && isCmd(cmdGenNoArg,allowedCmds) ) {
			setCurrentCmd(cmdGenNoArg);
		} else if( (userInput.startsWith("I")||userInput.startsWith("i")) && isCmd(cmdInst,allowedCmds) ) {
			// -1 asks for a non-empty set or range list, so "i 1,3-5" gives args [1, 3, 4, 5].
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdInst);
		} else if( (userInput.startsWith("U")||userInput.startsWith("u")) && isCmd(cmdUnInst,allowedCmds) ) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdUnInst);
		} else if( (userInput.startsWith("R")||userInput.startsWith("r")) && isCmd(cmdEnroll,allowedCmds) ) {
			// The letter r is shared by cmdEnroll, cmdRem, cmdRefresh, cmdReset, cmdErrEvents,
			// mc_retrMC, cmdRemove and cmdRemoveFiles; the earliest of them in this chain that is
			// allowed is chosen, not the earliest in the allowed array.
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdEnroll);
		} else if( (userInput.startsWith("R")||userInput.startsWith("r")) && isCmd(cmdRem,allowedCmds) ) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdRem);
		} else if( (userInput.startsWith("P")||userInput.startsWith("p")) && isCmd(cmdPurge,allowedCmds) ) {
			setCurrentCmd(cmdPurge);
		} else if( (userInput.startsWith("L")||userInput.startsWith("l")) && isCmd(cmdLock,allowedCmds) ) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdLock);
		} else if( (userInput.startsWith("U")||userInput.startsWith("u")) && isCmd(cmdUnLock,allowedCmds) ) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdUnLock);
		} else if( (userInput.startsWith("S")||userInput.startsWith("s")) && isCmd(cmdSetTime,allowedCmds) ) {
			setCurrentCmd(cmdSetTime);
		} else if( (userInput.startsWith("C")||userInput.startsWith("c")) && isCmd(cmdCompress,allowedCmds) ) {
			setCurrentCmd(cmdCompress);
		} else if( (userInput.startsWith("A")||userInput.startsWith("a")) && isCmd(cmdAddInst,allowedCmds) ) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdAddInst);
		} else if( (userInput.startsWith("R")||userInput.startsWith("r")) && isCmd(cmdRefresh,allowedCmds) ) {
			setCurrentCmd(cmdRefresh);
		} else if( (userInput.startsWith("S")||userInput.startsWith("s")) && isCmd(cmdSendVPD,allowedCmds) ) {
			// The letter s is shared by cmdSav, cmdSetTime, cmdSendVPD, cmdMultiSelect and
			// cmdSingleSelect, resolved by the same top-to-bottom order.
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdSendVPD);
		} else if( (userInput.startsWith("V")||userInput.startsWith("v")) && isCmd(cmdSaveVPD,allowedCmds) ) {
			parseUIArgs(userInput, 1);
			setCurrentCmd(cmdSaveVPD);
		} else if( (userInput.startsWith("W")||userInput.startsWith("w")) && isCmd(cmdSendVPDNow,allowedCmds) ) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdSendVPDNow);
		} else if( (userInput.startsWith("R")||userInput.startsWith("r")) && isCmd(cmdReset,allowedCmds) ) {
			setCurrentCmd(cmdReset);
		} else if( (userInput.startsWith("C")||userInput.startsWith("c")) && isCmd(cmdChkForw,allowedCmds) ) {
			setCurrentCmd(cmdChkForw);
		} else if( (userInput.startsWith("F")||userInput.startsWith("f")) && isCmd(cmdFind,allowedCmds) ) {
			setCurrentCmd(cmdFind);
		} else if(userInput.toLowerCase().startsWith("r") && isCmd(cmdErrEvents,allowedCmds)) {
		
			setCurrentCmd(cmdErrEvents);
		} else if( (userInput.startsWith("V")||userInput.startsWith("v")) && isCmd(cmdView,allowedCmds) ) {
			parseUIArgs(userInput, 1);
			setCurrentCmd(cmdView);
		} else if(userInput.toLowerCase().startsWith("l") && isCmd(cmdLicense,allowedCmds)) {
		
			setCurrentCmd(cmdLicense);
		} else if( AsciiUtils.isAnInt(userInput) && isCmd(cmdInt,allowedCmds) ) {
			// Numeric input is tested only after the letter commands above it, and cmdInt wins
			// over cmdModify when both are allowed; the number itself becomes the only argument,
			// so "7" gives [7].
			setCurrentCmd(cmdInt);
			currentArgs = new int[1];
			currentArgs[0] = Integer.parseInt(userInput);
		} else if( AsciiUtils.isAnInt(userInput) && isCmd(cmdModify,allowedCmds) ) {
			setCurrentCmd(cmdModify);
			currentArgs = new int[1];
			currentArgs[0] = Integer.parseInt(userInput);
		} else if( (userInput.startsWith("G")||userInput.startsWith("g")) && isCmd(mc_getInventory,allowedCmds)) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(mc_getInventory);
		} else if( (userInput.startsWith("R")||userInput.startsWith("r")) && isCmd(mc_retrMC,allowedCmds)) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(mc_retrMC);
		} else if( (userInput.startsWith("M")||userInput.startsWith("m")) && isCmd(mc_retrMasterMC,allowedCmds)) {
			setCurrentCmd(mc_retrMasterMC);
		} else if( (userInput.startsWith("L")||userInput.startsWith("l")) && isCmd(mc_displayLastMC,allowedCmds)) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(mc_displayLastMC);
		} else if( (userInput.startsWith("D")||userInput.startsWith("d"))  && isCmd(mc_distributeMC1,allowedCmds)) {
			// -2 lets the list be empty: "d" alone leaves currentArgs null and returns without a
			// marker, while "d 2-4" gives [2, 3, 4].
			parseUIArgs(userInput, -2);
			setCurrentCmd(mc_distributeMC1);
		} else if( (userInput.startsWith("D")||userInput.startsWith("d")) && isCmd(mc_distributeMC2,allowedCmds)) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(mc_distributeMC2);
		} else if( (userInput.startsWith("L")||userInput.startsWith("l")) && isCmd(cmdCallLog,allowedCmds)) {
			setCurrentCmd(cmdCallLog);
		} else if( (userInput.startsWith("I")||userInput.startsWith("i")) && isCmd(cmdAdditionalInfo,allowedCmds)) {
			parseUIArgs(userInput, 1);
			setCurrentCmd(cmdAdditionalInfo);
		} else if( (userInput.startsWith("D")||userInput.startsWith("d")) && isCmd(cmdDownload,allowedCmds)) {
			parseUIArgs(userInput, -1);
			setCurrentCmd(cmdDownload);

		} else if( (userInput.startsWith("C")||userInput.startsWith("c")) && isCmd(cmdCancel,allowedCmds)) {
			setCurrentCmd(cmdCancel);

		} else if( (userInput.startsWith("L")||userInput.startsWith("l")) && isCmd(cmdLicAgr,allowedCmds)) {
			setCurrentCmd(cmdLicAgr);
		}
		else if((userInput.startsWith("R")||userInput.startsWith("r")) && isCmd(cmdRemove,allowedCmds)){
			parseUIArgs(userInput,1);
			setCurrentCmd(cmdRemove);
		}else if( (userInput.startsWith("R")||userInput.startsWith("r")) && isCmd(cmdRemoveFiles,allowedCmds)) {
			parseUIArgs(userInput, -1); 
			setCurrentCmd(cmdRemoveFiles);
		} else if( (userInput.startsWith("S")||userInput.startsWith("s")) && isCmd(cmdMultiSelect,allowedCmds)) {
		
			parseUIArgs(userInput,-1);
			setCurrentCmd(cmdMultiSelect);
		}else if((userInput.startsWith("S")||userInput.startsWith("s")) && isCmd(cmdSingleSelect,allowedCmds)){
			parseUIArgs(userInput,1);
			setCurrentCmd(cmdSingleSelect);
		}else if(userInput.trim().equals("")) { // Treat simple 'enter' action.
			// Reached only when no earlier branch matched, so blank or whitespace-only input
			// becomes cmdKeyEnter; any other unrecognised input leaves currentCmd at -1.
			setCurrentCmd(cmdKeyEnter);
		}
	}

	public void setCurrentCmd(int cmd)
	{
		currentCmd = cmd;
	}

	public boolean isCmd(int cmd)
	{
		// Wraps the single code in a one-element array so the static search can test it against
		// currentCmd.
		int intCmds[] = new int[1];

		intCmds[0] = cmd;

		return(isCmd(currentCmd,intCmds));
	}

	public boolean isCmd(int intCmds[])
	{
		return(isCmd(currentCmd,intCmds));
	}

	public static boolean isCmd(int cmdKey, int intCmds[])
	{
		// Linear search for cmdKey in intCmds; an empty array gives false, and a null array throws
		// NullPointerException at intCmds.length.
		boolean validCommand = false;

		for(int x = 0; x < intCmds.length; x++) {
			if(cmdKey == intCmds[x]) {
				validCommand = true;
				break;
			}
		}

		return(validCommand);
	}

	public int getArg(int argPos)
	{
		// Returns -1 both when there are no arguments and when argPos is outside the array,
		// because the resulting exception is swallowed; callers cannot tell these cases from a
		// stored -1, which fixed-count parsing of "-1" can produce.
		int intVal = -1;

		try {
			intVal = currentArgs[argPos];
		} catch(Exception e) { ; }

		return(intVal);
	}

	public void addArg(int Arg)
	{
		// Builds a new array one longer, copies the old values and puts Arg last; starting from
		// null or an empty array, addArg(5) gives [5].
		int newArgs[] = new int[getArgSize() + 1];
		
		if(currentArgs != null) {
			System.arraycopy(currentArgs,0,newArgs,0,getArgSize());
		}
		
		newArgs[newArgs.length - 1] = Arg;
		
		currentArgs = newArgs;
	}

	public int getArgSize()
	{
		// Null currentArgs counts as size 0 because the NullPointerException from .length is
		// swallowed.
		int intVal = 0;

		try {
			intVal = currentArgs.length;
		} catch(Exception e) { ; }

		return(intVal);
	}

	
	// maxNumOfArgs: -1 = non-empty set/range list, -2 = set/range list
	// that may be empty, otherwise the exact number of separate args.
	private boolean parseUIArgs(String userInput, int maxNumOfArgs)
	{
		// The map serves as a set of Integer keys so repeated numbers collapse: "o 4 4" yields the
		// single arg [4] and counts as one argument.
		HashMap argHashMap = new HashMap();

		userInput = userInput.trim();
		
		StringTokenizer strTok = new StringTokenizer(userInput);
		
		try {
			// The first whitespace token is the command word. In list modes everything after it
			// plus one separator character is the list, so input with nothing after the command
			// word makes substring throw and is treated as a parse failure.
			String CmdString = strTok.nextToken();

			// Range set support. May return null, 
			//	which is handled below as a parse failure.

			if(maxNumOfArgs == -1 ||
			   maxNumOfArgs == -2) {
				argHashMap = 
					parseIntSetArgs(userInput.substring(CmdString.length() + 1).trim());
			}
			// Individual arg, multi arg support.
			else {
				// Fixed-count mode: each further token must be a plain integer, and one
				// non-numeric token throws and fails the whole parse.
				while (strTok.hasMoreTokens()) {
					Integer parsedArg = 
						new Integer(Integer.parseInt(strTok.nextToken().trim()));
					
					argHashMap.put(parsedArg, parsedArg);
				}
			}
		} catch (Exception e) { argHashMap = null; }

		// Null means parsing failed.
		if (argHashMap != null) {

			// On success the unique values go into a fresh array, which is stored in currentArgs
			// before the count check and then sorted ascending in place.
			Collection uniqueArgs = argHashMap.values();
			int argVals[];
			int indexInt = 0;
			
			currentArgs = argVals = new int[ uniqueArgs.size() ];
			
			for(Iterator setIter = uniqueArgs.iterator();setIter.hasNext(); ) {
				argVals[indexInt++] = ((Integer)setIter.next()).intValue(); 
			}
			
			Arrays.sort(argVals);

			// Acceptance by mode: -2 takes any count including zero, -1 needs at least one value,
			// and a fixed count needs exactly that many, so expecting 1 with "o 3" passes.
			if( maxNumOfArgs == -2  ||
				(maxNumOfArgs == -1 &&
			     getArgSize() > 0) || 
				argVals.length == maxNumOfArgs) {
				return(true);
			}
		}
 
		// Mark invalid input with a single Integer.MAX_VALUE arg.
		if(maxNumOfArgs != -2 &&
		   getArgSize() == 0 && 
		   Math.abs(maxNumOfArgs) > 0) {
			// Reached when parsing failed or produced no values, so "o" alone or "o x" gives
			// [Integer.MAX_VALUE]; currentArgs may be an empty array here, in which case addArg
			// copies nothing and the result still has length 1.
			addArg(Integer.MAX_VALUE);
		} 
		else {
			// Reached for -2 failures and for fixed counts that came out wrong but nonzero: "o 1
			// 2" when one argument is expected clears currentArgs, so getArg(0) then returns -1.
			currentArgs = null;
		}
		
		return(false);
	}

	private HashMap parseIntSetArgs(String argString)
	{
		HashMap argSet = new HashMap();
	
		try {
			// Splits on commas, treating pieces that contain a minus as ranges and others as
			// single integers, so "1,3-5,3" gives {1, 3, 4, 5}. One bad piece makes the whole
			// result null, and an empty string gives an empty map.
			StringTokenizer argSepTok = new StringTokenizer(argString,",");

			while(argSepTok.hasMoreTokens()) {
				String workStr = argSepTok.nextToken().trim();
			
				// A minus anywhere marks a range, so a negative number such as "-3" is read as the
				// range 3 to 3.
				if( workStr.indexOf('-') != -1 ) {
					HashMap rangeMap = parseRangeArgs(workStr);
				
					argSet.putAll(rangeMap);
				} else {
					Integer parsedArg = 
						new Integer(Integer.parseInt(workStr));
					argSet.put(parsedArg, parsedArg); 
				}
			}
		} catch(Exception e) { argSet = null; }
		
		return(argSet);
	}

	private HashMap parseRangeArgs(String argString) throws Exception
	{
		HashMap argSet = new HashMap();
		int smallestRangeVal = Integer.MAX_VALUE;
		int largestRangeVal = Integer.MIN_VALUE;
	
		if(argString.indexOf('-') != -1) {
			int rangeVal = 0;
			// Only the smallest and largest of the tokens between minus signs are kept, so "5-2"
			// covers 2 to 5 and "1-3-7" covers 1 to 7. A piece that is only "-" has no tokens, so
			// the loop below runs from Integer.MAX_VALUE up to Integer.MIN_VALUE and adds nothing.
			StringTokenizer strTok = new StringTokenizer(argString,"-");
		
			while(strTok.hasMoreTokens()) {
				Integer parsedArg =
					new Integer(Integer.parseInt(strTok.nextToken().trim()));
				rangeVal = parsedArg.intValue();
				// Integer.MAX_VALUE marks an argument that could not be read, and as a range end it
				// would make the loop below wrap around and never end, so it fails the piece.
				if(rangeVal == Integer.MAX_VALUE) throw new NumberFormatException(argString);
		
				if(smallestRangeVal > rangeVal) {
					smallestRangeVal = rangeVal;
				}
				if( largestRangeVal < rangeVal) {
					largestRangeVal  = rangeVal;
				}
			}
		
			// Adds every integer from smallest to largest inclusive, so the map holds largest
			// minus smallest plus one entries.
			for(int loop = smallestRangeVal;loop <= largestRangeVal; loop++) {
				Integer  intVal = new Integer(loop);
				
				argSet.put(intVal, intVal);
			}
		}
		
		return(argSet);
	}

	public String toString()
	{
		// Shows only the command code, such as "10" for cmdSav or "-1" when nothing matched;
		// arguments are left out.
		return String.valueOf(currentCmd);
	}


	// For debug only.
	public static void main(String s[])
	{
		// Joins the command-line words with a trailing space, which parseUIArgs trims away, so
		// running with "r 1-3" builds an enroll event with args [1, 2, 3]. The event is then
		// discarded and nothing is printed.
		String sz = "";

		for(int x = 0; x < s.length;x++) {
			sz += s[x];
			sz += ' ';
		}

		new UserInputEvent(sz,new int[]{cmdSav, cmdEnroll});
	}
}
