/*
 * Helpers for a text-mode console UI: prompting for and reading answers from standard input,
 * loading text files or class resources as lists of lines or menu items, wrapping, padding and
 * centering text to a fixed screen width, stripping or converting HTML tags, and clearing the
 * screen. Everything is static. Settings such as screenWidth and maxLen, the path strings, the
 * getFileLines status flag and one shared reader over System.in are state for the whole program.
 * The prompt methods share one pattern: stop the wait indicator, redraw the current panel's menu
 * with any info lines, read one trimmed line through readInput, and loop again on help or
 * unrecognized answers.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

public class AsciiUtils
{

   static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";

   public static java.text.SimpleDateFormat dateTimeFormat = new java.text.SimpleDateFormat("MMM dd, yyyy; h:mm a");

   public static char sep               = java.io.File.separatorChar;
   public static boolean aix            = true;
   public static boolean linux          = false;
   
   /**
    * Each directory path begins and ends with the platform separator, so a file name can be
    * appended directly, as in pathLib + fileCountry; pathHelp and pathAgreements name the same
    * directory.
    */
   public static String varSvcPath      = sep + "var" + sep + "svcagent" + sep;
   public static String svcPath         = sep + "usr" + sep + "svcagent"  + sep;
   public static String pathLib         = svcPath + "lib" + sep;
   public static String pathHelp        = pathLib + "ascii_help" + sep;
   public static String pathAgreements  = pathLib + "ascii_help" + sep;
   
   public static String pathLists       = sep + "lists" + sep;
   public static String pathPhoneLst    = sep + "phones" + sep; // phone number lists go here
   
   public static String fileMachineCodeAgreement = "microcode.agr";
   public static String fileCountry     = "country.txt";
   public static String fileModems      = "modems.txt";
   public static String fileSharedLib   = "ascii_jni_" + SAUIASCII.OS; //(lib*.so or lib*.dll)
   public static String fileCountriesAll= "countries.all";
   /**
    * Lower-cased value of the os.name system property, or "aix" when the property is missing.
    */
   public static String os              = System.getProperties().getProperty("os.name", "aix").toLowerCase();
   
   public static String USER_INPUT_MSG = " User Input: ";
   public static String asciiClassPackage = "";
   public static String sauiasciiVersion = "";

   /**
    * maxLen is the key column width used by getConstString(title, key, value); screenWidth is the
    * column count that padding, centering and str2MultiStr wrapping work against.
    */
   public static int maxLen   = 27;
   public static int screenWidth = 77;
   public static int screenHeight = 25;
   
   public static String clearCmdPath;
   static {
      //get first path that exists
      clearCmdPath = ""; 
      // Candidates are tried in order and the first one that exists wins; if neither exists,
      // clearCmdPath stays empty and clrScr prints blank lines instead.
      String[] paths = { sep+"usr"+sep+"bin"+sep+"clear" , sep+"bin"+sep+"clear" };
   
      for (int i=0; i<paths.length; i++) {
         if (new java.io.File(paths[i]).exists()) { 
            clearCmdPath = paths[i]; 
            break;
         }
      }
   }
   
   /**
    * Shares its name with the getFileLines methods; each call resets it to true and only the
    * general IOException branch sets it false, so a missing file leaves it true.
    */
   public static boolean getFileLines = true;  //set to false when the last file read failed
   /**
    * readUIDPswd treats a typed "cancel" or "skip" as a command only when the matching code is
    * among the hot keys it is given, as checked by UserInputEvent.isCmd.
    */
   public static int UIDPSWD_CANCEL = 0x0065;
   public static String UIDPSWD_CANCEL_STR = "cancel";
   public static int UIDPSWD_SKIP = 0x0066;
   public static String UIDPSWD_SKIP_STR = "skip";
   
   /**
    * Appends each element's toString plus a newline, so a non-empty list yields text ending in
    * "\n" and an empty list yields "".
    */
   public static String list2Str(List v)
   {
      StringBuffer sb = new StringBuffer("");
      for(int i=0;i<v.size();i++)
         sb.append(v.get(i).toString() + "\n");
      return sb.toString();
   }

    /**
     * Prints the ASCII logo, read from the resources of the given object's class
     * or from the current directory; prints a centered fallback text if it is missing.
     *
     * @param obj     object whose class is used to look up the logo resource
     */
    public static void showIBMLogo(Object obj)
    {
        List arrLogo = new ArrayList();
        String fileName="ibm_logo.ascii";
        try {

            BufferedReader fp = null;
            // A relative resource name is resolved against the package of obj's class; when no
            // such resource exists the file is opened from the current directory, and a
            // FileNotFoundException there is an IOException, so it leads to the fallback text
            // below.
            java.io.InputStream is = obj.getClass().getResourceAsStream(fileName);
            if(is!=null) 
               fp = new BufferedReader(new java.io.InputStreamReader(is));
            else 
               fp = new BufferedReader(new java.io.FileReader(fileName));
               
            try {
            for(String line=null; (line=fp.readLine())!=null;)
               System.out.println(line); //Logos often have blank space that should NOT be trimmed!
            } finally { fp.close(); }

         }catch(java.io.IOException ex) { 
            System.out.println(AsciiUtils.getCenteredText("Example Corp"));
            System.out.println();
            System.out.println(AsciiUtils.getCenteredText("(file " + fileName + " not found)"));
            System.out.println();
         }
      return;
   }
   public static List getFileLines(String fName, boolean isMenu, boolean trim){ return getFileLines(fName, isMenu, null, trim); }
   /**
    * A given File wins over fName; otherwise fName is tried as a path on disk and then as a
    * resource. The result is never null: a missing file yields a single "not available" line, and
    * any other read error yields a single line with the exception text. With isMenu each line is
    * wrapped in an AsciiMenuItemInfo, and trim removes surrounding blanks before wrapping.
    */
   public static List getFileLines(String fName, boolean isMenu, File file, boolean trim)
   {
      SAUIASCII.println("AsciiUtils.getFileLines for " + fName);
      String name = "";
      getFileLines = true;
      List v = new ArrayList();
      try {
         BufferedReader fp = null;
         if(file != null) {
            name = file.toString();
            fp = new BufferedReader(new java.io.FileReader(file));
         } else {
            name = fName.toString();
            try {
               fp = new BufferedReader(new java.io.FileReader(fName));   //DONT add /tmp prefix...programer should know 
            } catch( java.io.FileNotFoundException ex ) {
               // If the file is not on disk, it is looked up as a resource of the AsciiUtils class,
               // for example inside the jar.
               InputStream is = AsciiUtils.class.getResourceAsStream(fName);
               // Rethrowing the original exception sends a name found neither on disk nor as a
               // resource to the not-available branch below.
               if(is == null) throw ex;
               fp = new BufferedReader(new java.io.InputStreamReader(is)); //read from jar file
            }
         }
         try {
         for(String line=null; (line=fp.readLine())!=null;) {
            if(trim) line = line.trim();
            if(isMenu) v.add(new AsciiMenuItemInfo(line));
            else v.add(line);
         }
         } finally { fp.close(); }
      }catch(java.io.FileNotFoundException ex) { 
         if(SAUIASCII.debug) ex.printStackTrace();
         // Only '/' is treated as a separator: "/x/y/a.hlp" shows as "a.hlp", and a name with no
         // slash is shown whole because lastIndexOf returns -1.
         String printFName = name.substring(name.lastIndexOf("/")+1);
         String msg = "The Help (" + printFName + ") is not available...";
         if(isMenu) v.add(new AsciiMenuItemInfo(msg));
         else v.add(msg);
      }catch(java.io.IOException ex) { 
         getFileLines = false;
         // Lines read before the failure are dropped, so the caller sees only the error line.
         v.clear();
         if(isMenu) v.add(new AsciiMenuItemInfo(ex.toString()));
         else v.add(ex.toString());
      }
      return v;
   }
   
   /**
    * Returns 0 for an empty array.
    */
   public static int getMaxStrLength(String[] strs)
   {
      int max = 0;
      for(int i=0;i<strs.length;i++) if(max<strs[i].length()) max = strs[i].length() ;
      return max;
   }
       
   /**
    * Returns {user id, password, status}, where status is "cancel", "skip" or "". The menu's hot
    * keys are swapped for hotKeysArr while asking and restored in the finally block even if
    * reading throws. If the user ID answer is already an enabled cancel or skip word, no password
    * is asked and str[1] stays "". For example, with UIDPSWD_SKIP in hotKeysArr, typing "SKIP"
    * gives {"SKIP", "", "skip"}, with the typed case kept in str[0].
    */
   public static String[] readUIDPswd(Screens currentPanel, String title, int[] hotKeysArr)
   {
      AsciiWaitThread.stopWait();
      String[] str = { "", "", "" };
      int hotKeys[] = currentPanel.ascii_menu.getCustomHotCmds();
      try {
         currentPanel.ascii_menu.setCustomHotKeys(hotKeysArr);
         currentPanel.ascii_menu.showItems(System.out, new String[] {title}, false, true);
         str[0] = readInput( "Please Enter the USER ID :" );
         if(UserInputEvent.isCmd( UIDPSWD_CANCEL, hotKeysArr) && str[0].equalsIgnoreCase(UIDPSWD_CANCEL_STR))
            str[2] = UIDPSWD_CANCEL_STR;
         else if(UserInputEvent.isCmd( UIDPSWD_SKIP, hotKeysArr) && str[0].equalsIgnoreCase(UIDPSWD_SKIP_STR))
            str[2] = UIDPSWD_SKIP_STR;
         else {
            // The password answer is checked for the same two words, so "cancel" typed here also
            // ends the dialog with status "cancel".
            str[1] = AsciiNative.readPassword("Please Enter the PASSWORD");
            if(UserInputEvent.isCmd( UIDPSWD_CANCEL, hotKeysArr) && str[1].equalsIgnoreCase(UIDPSWD_CANCEL_STR))
               str[2] = UIDPSWD_CANCEL_STR;
            else if(UserInputEvent.isCmd( UIDPSWD_SKIP, hotKeysArr) && str[1].equalsIgnoreCase(UIDPSWD_SKIP_STR))
               str[2] = UIDPSWD_SKIP_STR;
         }
      } finally {
         currentPanel.ascii_menu.setCustomHotKeys(hotKeys);
      }
      return str;
   }
 
   // One reader for the whole run, so lines it has read ahead (piped or pasted answers) are kept.
   static BufferedReader stdin = new BufferedReader(new java.io.InputStreamReader(System.in));
   public static String readInput() { return readInput(""); }
   /**
    * A blank msg is replaced by USER_INPUT_MSG; the prompt is trimmed, framed by single spaces and
    * printed without a newline. The answer comes back trimmed, or as "" after a read error, which
    * is reported on standard output rather than thrown.
    */
   public static String readInput(String msg)
   {
      AsciiWaitThread.stopWait();
      if (msg.trim().equals("")) msg = USER_INPUT_MSG;
      String str = "";
      try {	
         System.out.print( " " + msg.trim() + " " );
         // At the end of standard input no answer can come any more, so the program ends as on Exit.
         String line = stdin.readLine();
         if(line == null) AsciiMenu.exitAsciiMenu(true);
         str = line.trim();
      } catch(IOException ex) {
         System.out.println( "Error Reading the " + USER_INPUT_MSG + "... " + ex );
      }
      return str;
   }
   /**
    * Integer.parseInt decides: "-12" counts as an int, while " 12", "3000000000" and null all give
    * false.
    */
   public static boolean isAnInt(String str)
   {
      try {
         Integer.parseInt(str);
      } catch( NumberFormatException ex ) {
         return false;
      }
      return true;
   }
   /**
    * Each pass cuts out the first remaining occurrence and searches again, so every occurrence
    * goes: removeChars("a-b-c", '-') gives "abc".
    */
   public static String removeChars(String str, char c)
   {
      int pos = -1;
      while(true) {
         pos = str.indexOf(c);
         if(pos==-1) break;
         str = str.substring(0, pos) + str.substring(pos+1);
      }
      return str;
   }

   /**
    * Standalone check: lists the JVM system properties, then runs one fixed command with an
    * environment holding only STAN=test and echoes its standard output once it has exited.
    */
   public static void main(String[] args)
   {

      System.getProperties().list(System.out);
      String[] envs = { "STAN=test" };
      String cmd = "/usr/HSC/asciiui/test1";
      try {
         Process p = Runtime.getRuntime().exec(cmd, envs);
         p.waitFor();
          BufferedReader in = new BufferedReader(new java.io.InputStreamReader(p.getInputStream()));
          String line = null;         
          while ((line = in.readLine()) != null) {
            System.out.println(line);
          }
      }catch(Exception ex) { ex.printStackTrace(); }
   }

   public static List getFileNames(String pathName, String ext)
    { return getFileNames(pathName, ext, false); }
   /**
    * Collects display names for the directory entries whose lower-cased names end with ext, so ext
    * is expected in lower case. Each name is cut before ext, the text is either fully upper-cased
    * or given a capital first letter, underscores become spaces, and the list is sorted with
    * SortStr. Example: "country_codes.TXT" with ext ".txt" gives "Country codes". A path that is
    * not a directory gives an empty list.
    */
   public static List getFileNames(String pathName, String ext, boolean getUpperCase)
   {
      List v = new ArrayList();
      java.io.File dp = new java.io.File(pathName);
      if(dp.isDirectory()) {
         String[] names = dp.list();
         String fileName = "";
         for (int i = 0; i < names.length; i++) {
            if (names[i].toLowerCase().endsWith(ext)) {
               // The name is cut at the first occurrence of ext, not necessarily the suffix; both
               // tests ignore the case of the name.
               fileName = names[i].substring(0, names[i].toLowerCase().indexOf(ext));
               if (getUpperCase) { fileName = fileName.toUpperCase(); }
               else { fileName = fileName.substring(0,1).toUpperCase() + fileName.substring(1); }
               v.add( replaceStr(fileName,"_"," ") );
            }
         }
         Collections.sort(v, new SortStr());
      }
      return v;
   }

   /**
    * Builds a new sorted list and leaves v untouched; each element is cut at its last '.', so
    * "my_file.v2.txt" becomes "my file.v2", and a name without a dot keeps its full text.
    */
   public static List fileNamesToNames(List v)
   {
      List vNew = new ArrayList();
      int pos;
      String item;
      for (int i=0; i<v.size(); i++) {
         item = String.valueOf(v.get(i));
         if( (pos=item.lastIndexOf(".")) != -1 ) { item = item.substring(0, pos); }
         vNew.add( replaceStr(item,"_"," ") );
      }
      Collections.sort(vNew, new SortStr());
      return vNew;
   }


   /**
    * The menu name is extended by "/" + prefix only while the screen is drawn and is restored
    * before reading, so the longer path shows on this one screen; the prompt tells the user that
    * an empty answer means cancel.
    */
   public static String readInputStr(Screens currentPanel, String msg, String prefix)
   {
      String oldName;
      AsciiWaitThread.stopWait();
      oldName = currentPanel.ascii_menu.getName();
      currentPanel.ascii_menu.setName(oldName + "/" + prefix);
      currentPanel.ascii_menu.showItems(System.out, "", false);
      currentPanel.ascii_menu.setName(oldName);
      return readInput( msg+" (or Empty to Cancel) : " ).trim();
   }
   
   public static String readInputStr(Screens currentPanel, String msg){return readInputStr(currentPanel, msg, null, false);}
   /**
    * With help set, an answer of "h" or "help" in any case shows the help screen and asks again,
    * unless help is already showing, in which case the answer is returned like any other. A null
    * currentPanel skips the redraw.
    */
   public static String readInputStr(Screens currentPanel, String msg, Object[] infoDir, boolean help)
   {  
      String str;
      while(true) { //keep displaying while its just help
         AsciiWaitThread.stopWait();
         str="";
         if(currentPanel!=null) currentPanel.ascii_menu.showItems(System.out, infoDir, help, help);
         str = readInput( msg+" : " ).trim();
         if(help && (str.toLowerCase().equals("h") || str.toLowerCase().equals("help")) && (!AsciiMenu.helpIsOn) ) {
            AsciiMenu.showHelp(currentPanel);
         }else{ break; }
      }
      return str;
   }

   /**
    * Defaults: no extra info lines, and the menu is redrawn before each question.
    */
   public static boolean yesNo(Screens currentPanel, String msg)
   {  return yesNo(currentPanel, msg, null, true); }
   public static boolean yesNo(Screens currentPanel, String msg, boolean showMenuInfoDir)
   {  return yesNo(currentPanel, msg, null, showMenuInfoDir); }
   public static boolean yesNo(Screens currentPanel, String msg, String[] infoDir)
   {  return yesNo(currentPanel, msg, infoDir, true); }
   /**
    * A "?" is appended when msg lacks one, and answers are judged by their first character: Y or y
    * returns true, N or n returns false, and H or h shows help unless it is already on. Anything
    * else, including an empty answer or "h" while help is on, becomes a status line from
    * Screens.statusNoCmd, shown as the info lines of the next redraw. The caller's infoDir is
    * cleared after its first display, so it appears only once. currentPanel must not be null.
    */
   public static boolean yesNo(Screens currentPanel, String msg, String[] infoDir, boolean showMenuInfoDir)
   {
      String str, status;
      msg = msg.trim();
      if( !(msg.endsWith("?")) ) msg += "?";
      while(true) { //keep asking until its not h or help
         AsciiWaitThread.stopWait();
         if(currentPanel.ascii_menu!=null && showMenuInfoDir) {
            currentPanel.ascii_menu.showItems(System.out, infoDir, false, null);
            infoDir = null;
         }
         str = readInput( msg+" [Y/N] : " );
         if(str.startsWith("Y") || str.startsWith("y")) { return true; }
         if(str.startsWith("N") || str.startsWith("n")) { break; }
         if( (str.startsWith("H") || str.startsWith("h")) && !AsciiMenu.helpIsOn )
            AsciiMenu.showHelp(currentPanel);
         else {
            status = Screens.statusNoCmd(str);  //show status...
            infoDir = new String[] { status };
         }
      }
      return false;
   }
   public static int yesNoBack(Screens currentPanel, String msg, String[] infoDir, boolean showMenuInfoDir, boolean canBack) 
   {  return yesNoBack(currentPanel, msg, infoDir, showMenuInfoDir, canBack, "N");  }
   /**
    * Asks a yes/no question.
    * @return cmdExit for end, cmdYes for yes, cmdNo for no, cmdBack for back.
    */
   public static int yesNoBack(Screens currentPanel, String msg, String[] infoDir, boolean showMenuInfoDir, boolean canBack, String no)
   {
      // Checks run in a fixed order: E for exit, then Y, then the no text, then B. The no text is
      // compared with the upper-cased answer and so has to be upper case; with the default "N",
      // both "n" and "no" give cmdNo. B counts only when canBack is set, and then it leaves the
      // loop to return cmdBack; otherwise it falls through to the help and system-key checks.
      // Unlike in yesNo, infoDir is not cleared, so the caller's lines repeat on each redraw until
      // a status line replaces them.
      String str, status;
      msg = msg.trim();
      if( !(msg.endsWith("?")) ) msg += "?";
      while(true) { //keep asking until its not h or help
         AsciiWaitThread.stopWait();
         if(currentPanel.ascii_menu!=null && showMenuInfoDir) {
            currentPanel.ascii_menu.showItems(System.out, infoDir, true, null);
         }
         String extra = " [Y/"+no+"] : ";
         str = readInput( msg+extra );
         if( str.startsWith("E") || str.startsWith("e")) { return UserInputEvent.cmdExit; }
         if( str.startsWith("Y") || str.startsWith("y")) { return UserInputEvent.cmdYes; }
         if( str.toUpperCase().startsWith(no)) { return UserInputEvent.cmdNo; }
         if( (str.startsWith("B") || str.startsWith("b")) && canBack) { break; }
         if( (str.startsWith("H") || str.startsWith("h")) && !AsciiMenu.helpIsOn ) 
         {
            AsciiMenu.showHelp(currentPanel);
         }
         else if(!currentPanel.ascii_menu.analyzeSystemKeys(currentPanel, str)) {
            // Reached only when analyzeSystemKeys did not handle the answer, so input it accepts
            // as a system key produces no status line.
            status = Screens.statusNoCmd(str);  //show status...
            infoDir = new String[] { status };
         }
      }
      return UserInputEvent.cmdBack;
   }

   /**
    * Replace all occurrences of a string with another string.
    * @param t   text to search in
    * @param k   string to replace
    * @param v   replacement string
    * @return    the text with all occurrences replaced
    */
   public static String replaceStr( String t, String k, String v )
   {
      // The search restarts at the beginning of the text after each replacement:
      // replaceStr("a_b_c", "_", " ") gives "a b c" in two passes.
      for( int firstChar = t.indexOf( k ); firstChar != -1;
            firstChar = t.indexOf( k ) )
      {
         t = t.substring( 0, firstChar ) + v
               + t.substring( firstChar + k.length() );
      }
      return t;
   }
   
   /**
    * Rewrites v in place, element by element, through each element's string form. Only the listed
    * tags, in exactly the case written, are handled: <p>, </tr>, <th>, <br> and </table> become
    * "\n \n", a line break followed by a line holding one space, while </td> and <b> become a
    * single space. All other tags are left as they are. With isMenu every element ends up as an
    * AsciiMenuItemInfo.
    */
   public static void convertHtmlTags(List v, boolean isMenu)
   {
      for(int i=0;i<v.size();i++) {
         String s = v.get(i).toString();
         s = replaceStr(s, "<p>"   , "\n \n" );
         s = replaceStr(s, "<P>"   , "\n \n" );
         s = replaceStr(s, "</td>" , " " );
         s = replaceStr(s, "</tr>" , "\n \n" );
         s = replaceStr(s, "<th>"  , "\n \n" );
         s = replaceStr(s, "<br>"  , "\n \n" );
         s = replaceStr(s, "</table>"  , "\n \n" );
         s = replaceStr(s, "</TABLE>"  , "\n \n" );
         s = replaceStr(s, "<b>"  , " " );
         s = replaceStr(s, "<B>"  , " " );
         if(isMenu) {
            v.set(i, new AsciiMenuItemInfo(s));
         }else{
            v.set(i, s);
         }
      }
      return;
   }
   
   public static String stripHtmlTags(String s)
   { return stripHtmlTags(s, true); }
   /**
    * Repeatedly removes the span from the first '<' through the first '>', and stops once either
    * is missing or the first '>' comes before the first '<'. So "a > b <i>c</i>" stays as it is,
    * because the '<' at index 6 follows the '>' at index 2. The final trim runs only when a tag
    * was removed, to drop blanks the tag left at either end.
    */
   public static String stripHtmlTags(String s, boolean doTrim)
   {
      boolean stripped = false;
      if(doTrim) s = s.trim();
      int indexStart = s.indexOf('<');
      int indexEnd = s.indexOf('>');
      while(indexStart!=-1 && indexEnd!=-1 && indexStart<indexEnd) {
         s = s.substring(0, indexStart) + s.substring(indexEnd+1);
         indexStart = s.indexOf('<');
         indexEnd = s.indexOf('>');
         stripped = true;
      }
      if(stripped && doTrim) s = s.trim();
      return s;
   }
   
   /**
    * Returns the second whitespace-separated token as an int, or -1 when there is none or it is
    * not a number: "s 12" gives 12, while "s" and "s x" give -1.
    */
   public static int getFirstArg(String s)
   {
      int x = -1;
      StringTokenizer st = new StringTokenizer(s);
      if(st.hasMoreTokens()) {
         try {
            st.nextToken();   //first arg= enter, escape or command
            x = Integer.parseInt(st.nextToken());  //usually first arg= entry #.
         }catch(Exception ex) { x = -1; }
      }
      return x;
   }

   /**
    * Drops the first space-separated token and joins the rest with single spaces, so "d  a  b"
    * gives "a b". Only spaces split tokens, so a tab stays inside a token.
    */
   public static String getAllArg(String s)
   {
      if(s.trim().equals("")) return "";
      String ret = "";
      StringTokenizer st = new StringTokenizer(s, " ");
      st.nextToken();
      while(st.hasMoreTokens()) { ret += st.nextToken() + " "; }
      return ret.trim();
   }
   /**
    * The shorter overloads fill in defaults: a space as splitter, trimming on, padding 7, ":" as
    * compareStr and indentColon true.
    */
   public static ArrayList str2MultiStr(String s) { return str2MultiStr(s, ' ', true); }
   public static ArrayList str2MultiStr(String s, char splitter) { return str2MultiStr(s, splitter, true); }
   public static ArrayList str2MultiStr(String str, boolean doTrim) { return str2MultiStr(str, ' ', doTrim); }
   public static ArrayList str2MultiStr(String str, char splitter, boolean doTrim) { return str2MultiStr(str, splitter, doTrim, 7); }
   public static ArrayList str2MultiStr(String str, char splitter, boolean doTrim, int padding) { return str2MultiStr(str, splitter, doTrim, padding, ":"); }
   public static ArrayList str2MultiStr(String str, char splitter, boolean doTrim, int padding, boolean indentColon) { return str2MultiStr(str, splitter, doTrim, padding, ":", indentColon); }
   public static ArrayList str2MultiStr(String str, char splitter, boolean doTrim, int padding, String compareStr) { return str2MultiStr(str, splitter, doTrim, padding, compareStr, true); }
   /**
    * Splits text into lines that fit the screen width less padding, breaking at the splitter.
    * Lines after the first are indented past compareStr and returned as menu items.
    */
   public static ArrayList str2MultiStr(String str, char splitter, boolean doTrim, int padding, String compareStr, boolean indentColon)
   {
      ArrayList multiStr = new ArrayList();
      boolean isFirst = true;
      // Usable width: with screenWidth 77 and padding 7, lines hold up to 70 characters.
      int maxLenStr = (screenWidth-padding);
      int colonPos = -1;
      // Indentation of continuation lines is worked out only for space, comma or tilde splitters
      // and only with trimming; otherwise colonPos stays -1 and no indent is added.
      if((splitter==' ' || splitter==',' || splitter=='~') && doTrim) {
         colonPos = str.indexOf(compareStr);
         // A compareStr found beyond the first line's width, or so near its end that no column
         // would be left for the indented continuation lines, is ignored, so those lines are not
         // indented at all.
         if(colonPos+4>=maxLenStr) colonPos = -1;
      }
      StringTokenizer st = new StringTokenizer(str, "\n"); //every line is wrapped separately
      while( st.hasMoreTokens() ) {
      str = st.nextToken();
      // Each chunk ends at the last splitter within the first maxLenStr characters, with the
      // splitter kept; with doTrim a trailing space then disappears but a comma stays. A run with
      // no splitter is cut hard at exactly maxLenStr characters, since lastSpcPos becomes
      // maxLenStr-1.
      while(str.length()>(maxLenStr)) {
   	   String substr = str.substring(0, maxLenStr);
         int lastSpcPos = substr.lastIndexOf(splitter);
         if(lastSpcPos<0) { lastSpcPos=maxLenStr-1; }
         substr = str.substring(0, lastSpcPos+1);//include lastChar of splitter:->required for comma
         if(doTrim) substr = substr.trim();
         if(isFirst) {
            multiStr.add(substr);
            // Continuation lines get a narrower width once the first line is split. With width 70
            // and compareStr at index 20, the width becomes 70-21-3 = 46, and with the 22-space
            // indent added below those lines end by column 68.
            if(colonPos>0 && colonPos<maxLenStr) maxLenStr = maxLenStr - (colonPos+1) - 3;
         }
         else
         {
            String sp = "";
            // toRight on an empty string yields colonPos+2 spaces, placing continuation text two
            // columns past compareStr; compareStr at index 0 gives no indent because colonPos must
            // be positive.
            if(colonPos>0) sp = toRight("", colonPos+2,' ');
            multiStr.add(new AsciiMenuItemInfo(sp + substr));
         }
         str = str.substring(lastSpcPos+1);
         isFirst=false;
      }
      if(str.length()>0) {
         if(doTrim) str = str.trim();
         // isFirst is shared across all newline-separated lines, so only the very first output
         // line is a plain String; every later line, even the start of a new input line, becomes
         // an indented AsciiMenuItemInfo.
         if(isFirst) {
            multiStr.add(str);
            isFirst=false;
         }
         else
         {
            String sp = "";
            if(colonPos>0) sp = toRight("", colonPos+2,' ');
            multiStr.add(new AsciiMenuItemInfo(sp + str));
         }
      }
   }
   return multiStr;
   }     

   /**
    * Clears the screen by running the clear command located at startup, unless debug mode is on,
    * and copying its output to System.out whatever sysout is. When the command is missing, fails
    * or prints nothing, 50 blank lines go to sysout instead. Exceptions from running the command
    * are swallowed, so a failing command only leads to the blank-line fallback.
    */
   public static void clrScr(java.io.PrintStream sysout)
   { 
      boolean worked = false;
      if(!clearCmdPath.equals("") && !SAUIASCII.debug) {
         try {
            Process p = Runtime.getRuntime().exec(clearCmdPath);
            try {
            p.waitFor();
            BufferedReader in = new BufferedReader(new java.io.InputStreamReader(p.getInputStream()));
            for(String line=null; (line=in.readLine())!=null ; ) {
               System.out.println(line);
               worked = true;
            }
            } finally { p.getInputStream().close(); p.getOutputStream().close(); p.getErrorStream().close(); }
         }catch(Exception ex){ }
      }
      if(!worked) {
         for(int x=0; x<50; x++) sysout.println();
      }
      return;
   }

   /**
    * The division is done on ints before Math.round, so the padding is max(width - length, 1) / 2
    * rounded down. A 12-character text on 77 columns gets 32 leading spaces, and text as wide as
    * the screen gets none. No trailing spaces are added.
    */
   public static String getCenteredText(String s)
   {
      StringBuffer sb = new StringBuffer(s);
      for(int i=0;i<Math.round(Math.max(screenWidth-s.length(), 1)/2);i++) sb.insert(0, " ");
      return sb.toString();
   }   
   public static void printlnCenteredText(java.io.PrintStream sysout, String s)
   {
      // Same rule, worked against screenWidth+2 columns: a 12-character text gets 67 / 2 = 33
      // spaces.
      for(int i=0;i<Math.round(Math.max((screenWidth+2)-s.length(), 1)/2);i++) sysout.print(' ');
      sysout.println(s);
      return;
   }
   
   /**
    * The flag is passed as a Boolean value, so the line ends in ": true" or ": false".
    */
   public static String getConstString(String title, Object obj, boolean crlf )
   { return getConstString(title, obj, new Boolean(crlf)); }
   /**
    * Builds a label line: the title, the key without HTML tags padded with spaces to maxLen
    * columns, then ": " and the tag-free value; a null key or value counts as empty. With maxLen
    * 27, a 7-character key gets 20 spaces, so the colon sits 27 columns after the title unless the
    * key is longer, in which case the colon follows the key directly.
    */
   public static String getConstString(String title, Object key, Object value)
   {
      if(key==null) key = "";
      if(value==null) value = "";
      String keyStr = stripHtmlTags(key.toString());
      String valueStr = stripHtmlTags(value.toString());
      StringBuffer sb = new StringBuffer(title);
      int len = Math.max(maxLen-keyStr.length(), 0);
      sb.append(keyStr);
      for(int i=0;i<len;i++) sb.append(" ");
      sb.append(": " + valueStr);
      return sb.toString();
   }

   /**
    * Pads to the full screen width.
    */
   public static String getConstString(String str, char c)
   { return AsciiUtils.getConstString(str, screenWidth, c); }

   /**
    * Get string to proper length filled with c on the right side of the input string.
    * @param str   Input string
    * @param max   Max length of output string.
    * @param c     Character to pad on the right.
    * @return      Proper length string.
    */
   public static String getConstString(String str, int max, char c) {
      // Text already at or over max is returned whole, never cut.
      StringBuffer sb = new StringBuffer(str);
      int len = Math.max(max-str.length(), 0);
      for(int i=0;i<len;i++) sb.append(c);
      return sb.toString();
   }

   /**
    * Prints c max times with no newline; zero or a negative max prints nothing.
    */
   public static void printChar(java.io.PrintStream sysout, char c, int max)
   { for(int i=0;i<max;i++) sysout.print(c); return; }

   /**
    * The color character frames the padded row on both sides, so a row that fits is screenWidth+2
    * characters wide.
    */
   public static void printRow(java.io.PrintStream sysout, char color, String str, char c)
   { sysout.println(color + AsciiUtils.getConstString(str, screenWidth, c) + color); return; }

   //left-pads the value with c up to maxLen
   public static String toRight(int x, int maxLen, char c)
   { return toRight(String.valueOf(x), maxLen, c, false); }
   public static String toRight(String str, int maxLen, char c)
   { return toRight(str, maxLen, c, true); } 
     
   //left-pads str with c up to maxLen, optionally stripping html tags first
   public static String toRight(String str, int maxLen, char c, boolean strip)
   {
      // Prepends c one character at a time until maxLen is reached; longer text, or a maxLen of
      // zero or less, leaves str as it is apart from tag stripping. toRight(7, 3, '0') gives "007"
      // without stripping, since the int overload passes false.
      if(strip) str = stripHtmlTags(str);
      if(maxLen<=0) return str;
      while(str.length()<maxLen) str = c + str;
      return str;
   }
}
