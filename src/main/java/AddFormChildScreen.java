/*
 * Menu screen that loads the category list for the context in `fromScreen` and shows each
 * category's name as a numbered item. Choosing 1 or 2 hands control to a `FormsAdder` or a
 * `ChildAdder`, picked by whether the chosen category's name starts with "Form" or "Child". The
 * shared `displaylist` is filled by `getCategories` and read by `displayCategories` and
 * `addforchi`, so it must be loaded before either runs. The loop ends on "B"/"b" (back) or "T"/"t"
 * (top, which sets `gototop`).
 */
import com.ibm.ecf.entry.Category;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;

public class AddFormChildScreen extends Screens
{
     static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";
     /**
      * Context key passed to `ESUtils.getCategoriesList` and on to whichever adder is started.
      */
     public String fromScreen;


    /**
     * The screen's path is the caller's path plus the given name; for example, "Main/Add" and
     * "Forms" give "Main/Add/Forms", which also becomes the menu's name.
     */
    public AddFormChildScreen(CurrentScreen curscr, EID preid, String fromScreen, String heirarchy)
    {
        this.curscr = curscr;
        this.preid = preid;
        this.fromScreen = fromScreen;
        this.heirarchy = curscr.heirarchy+"/"+heirarchy;
        // The help file is chosen from the fixed ADD action, the "formchild" topic and SUF,
        // whichever constructor is used.
        helpFileName = ESUtils.getHelpFileName(ADD, "formchild", SUF);
        ascii_menu.setName(this.heirarchy);
    }

    /**
     * Appends the given name to the calling MachineSubs screen's path with "/".
     */
    public AddFormChildScreen(MachineSubs curscr, EID preid, String fromScreen, String heirarchy)
    {
        this.curscr = curscr;
        this.preid = preid;
        this.fromScreen = fromScreen;
        this.heirarchy = curscr.heirarchy+"/"+heirarchy;
        helpFileName = ESUtils.getHelpFileName(ADD, "formchild", SUF);
        ascii_menu.setName(this.heirarchy);
    }

    public void beginAddFormChildScreen()
    {
        // kept across iterations: a failed parse leaves the previous selection in place
        int i =0;
        // Categories are loaded once, before the loop, so the list is not reloaded between
        // selections.
        getCategories();
        while (!gototop)
        {
            // The menu items are rebuilt from `displaylist` on every pass.
            displayCategories();
            // 6 = Ctrl-F
            int iHotKeys[] = {UserInputEvent.cmdInt};
            ascii_menu.setCustomHotKeys(iHotKeys);
            ascii_menu.showItems(System.out,status,true,null);
            // A status message is shown once and then cleared, so it does not reappear on the next
            // pass.
            status=null;
            String input_selection = readInput();
              // System keys are handled by the menu itself, and the loop then starts over without
              // checking the other commands.
              if(ascii_menu.analyzeSystemKeys(this, input_selection)) {
                input_selection = emptyInput;
                continue;
              }
            else if(input_selection.startsWith("1")==true || input_selection.startsWith("2")==true){
                 try
                 {
                     i = Integer.parseInt(input_selection);
                 }
                 catch (NumberFormatException e)
                 {
                     status = new String[] {statusNoCmd(input_selection)};
                 }
                 if ( i==1 || i==2 )
                     addforchi(i);
                 else
                     status = new String[] {wrongNumberMsg};
            }

            else if (input_selection.startsWith("B") || input_selection.startsWith("b") )
                    {
                      // Back leaves the loop without setting `gototop`, so control returns to the
                      // calling screen.
                      break;
                    }	

            else if ( input_selection.startsWith("T") || input_selection.startsWith("t"))
                gototop=true;
            else
                status = new String[] {statusNoCmd(input_selection)} ;
        }

    }

    /**
     * On failure the error is printed and `displaylist` keeps whatever it held before.
     */
    public void getCategories()
    {
            try
            {
                displaylist = ESUtils.getCategoriesList(fromScreen);
            }
            catch(Exception e)
            {

                System.out.println("Error while getting the Network HostGroup Categories. "+ e);
               }
    }

    /**
     * Each element of `displaylist` is an `EntryList`, and its `Category` is found as the entry
     * equal to a freshly made `Category`.
     */
    public void displayCategories()
    {
        ascii_menu.clear();
         for (int i = 0; i < displaylist.size(); i++)
         {
	      EntryList elist = (EntryList) displaylist.get(i);
	      Category mcat = (Category) elist.get(elist.indexOf(new Category()));
	      ascii_menu.addAsciiMenuItem(mcat.name);
       }
    }

    /**
     * Converts the 1-based menu choice to a list index, so choice 1 reads element 0. A name
     * starting with neither "Form" nor "Child" does nothing. Any exception, such as an index past
     * the list's end, is printed with its stack trace.
     */
    public void addforchi(int i)
    {
        i = i-1;
        try
        {
             EntryList elist = (EntryList) displaylist.get(i);
             Category mcat = (Category) elist.get(elist.indexOf(new Category()));
             String dispName = mcat.name;
             if(dispName.startsWith("Form"))
             {
                  // This screen is passed as the adder's parent, so the adder's path builds on
                  // this one.
                  FormsAdder adder = new FormsAdder(this, preid,fromScreen, dispName);
                  adder.beginAllForms();
            }
             else if(dispName.startsWith("Child"))
             {
                  ChildAdder adder = new ChildAdder(this, preid,fromScreen, dispName);
                  adder.beginAllChild();
             }
        }
        catch (Exception e)
        {

           System.out.println("Exception while getting from the Category List ... : "+e);
           System.out.println("Stack Trace .. : \n");
           e.printStackTrace();
         }
    }
}
