/*
 * Lets the user pick an installation type and then install on, or uninstall from, chosen machines,
 * limited by the MACH_ONLY_9076 filter. prepareData puts fdr and then the machines into
 * displaylist. prepareAsciiMenu shows the installation type, a dashed separator, an optional row
 * for viewing the last results, and then the machines. shift records whether that results row is
 * present, so the numbers the user types can be mapped back to displaylist. The cmdAddInst and
 * cmdRem hot keys run SpInstaller or SpUnInstaller for each chosen node and collect their result
 * lists in the static statuslist.
 */
import com.ibm.ecf.agent.GenerateTicketAgent;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.entry.SimpleEnumEntry;

import java.util.ArrayList;
import java.util.List;

public class AsciiGetSPNodes extends SecondScreen {
    final static String COPYRIGHT ="(C)Copyright Example Corp. 1998";

    /**
     * Defaults to FTP; FTP runs ask for a node login per machine, while any other type skips that
     * prompt and generates a ticket once before the node loop.
     */
    InstallationTypeEnum fdr= InstallationTypeEnum.FTP;
    /**
     * Static, so the results of the last install or uninstall outlive this screen object; it is
     * cleared at the start of each new command.
     */
    public static List statuslist=new ArrayList();

    public List reslist;
    private List locallist;

    private int shift=0;

    public void prepareData() {
        super.prepareData();
        displaylist.add(fdr);
        try {
            locallist=ESUtils.getMachinesEOB(null,ESUtils.MACH_ONLY_9076);
            displaylist.addAll(locallist);
        } catch (Exception e) {
            status=new String[] {e.toString()};
        }
    }
 
    public boolean prepareAsciiMenu() {
        super.prepareAsciiMenu();
        String r=ESUtils.getResourceName(resBundle,"installationType");
        ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString
         ("",r,ESUtilsAdmin.findEnumStrByIndex(fdr)));
        ascii_menu.addAsciiMenuItem( new AsciiMenuItemInfo(
         AsciiUtils.getConstString
         ("",Math.max(AsciiUtils.maxLen,r.length()),'-')));
        if (!statuslist.isEmpty()) {
            ascii_menu.addAsciiMenuItem("Display Last Executed Function Results");
            ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
            shift=1;
        } else
            shift=0;
        ascii_menu.addAsciiMenuItem(locallist);
        return true;
    }
    
    public int [] getCustomHotKeys() {
            return new int[] { UserInputEvent.cmdAddInst, UserInputEvent.cmdRem, UserInputEvent.cmdInt };
    }

    public int [] getCorrectUserInputArgumentBounds() {
      // The lower bound is 2 when the results row is shown and 1 otherwise; browseNext accepts
      // only selections up to that bound.
      return new int[] { 1+shift , ascii_menu.size()-1 };

    }

    public void browseNext(int sel) {
      super.browseNext(sel);
      // Machine rows lie above the bound and are handled only through hot keys, so selecting one
      // here reports a wrong number; this also means sel 2 is reached only when shift is 1.
      if (sel>getCorrectUserInputArgumentBounds()[0])
        status=new String[] {wrongNumberMsg};
      else if (sel == 1) {
        try {
            FormsListDisplayer fld=
            new FormsListDisplayer(this,
                    Class.forName("com.ibm.ecf.entry.InstallationTypeEnum"),
                    "Enums");
            fld.setHeirarchy(heirarchy+'/'+ascii_menu.getElementAtStr(sel-1));
            // A numeric reply is used directly as an index into fld.cfl to pick the new enum
            // value; any other reply leaves fdr unchanged.
            String r=fld.dispAndGetReply();
            if (AsciiUtils.isAnInt(r)) {
               fdr=(InstallationTypeEnum)((SimpleEnumEntry)
                 fld.cfl.get(Integer.parseInt(r))).enum_;
               doasciimenu=true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
      }
      else if (sel == 2) {
          AsciiViewDetails avd=new AsciiViewDetails(
              this,ascii_menu.getElementAtStr(sel-1),
              "Status",
              AsciiUtils.list2Str(statuslist));
          avd.begin();
      }      
    }

    public boolean analyzeUserInput(UserInputEvent evt) {
        if (!super.analyzeUserInput(evt))
            return false;

        // cmdAddInst installs, cmdRem uninstalls
        if (evt.isCmd(UserInputEvent.cmdAddInst) || evt.isCmd(UserInputEvent.cmdRem)) {
            AsciiWaitThread.startWait();
            try {
            statuslist.clear();
            int i=0;

            ESUtilsAdmin.clearEOBListStatus(displaylist);
            
            // Ticket generation runs once per command, before any node is handled; a failure is
            // only recorded in status, and the nodes are still processed.
            if (! fdr.equals(InstallationTypeEnum.FTP) ) {
               try {
                   ESUtils.getESpace().execute( new GenerateTicketAgent());
               } catch (Exception e) {
                   status=new String[] {"Failed to Generate Ticket : "+e};
               }
            }
            for (i=0;i < evt.getArgSize();i++) {
                int argi=evt.getArg(i)-shift;
                // An out-of-range number ends the whole command with false; nodes handled for
                // earlier arguments keep their results, and the finally block still stops the wait
                // indicator.
                if (argi < 1 || argi > ascii_menu.size())
                    return false;


                EOB leob= (EOB)displaylist.get(argi-1);
                try {
                        String msg="Working on "+leob.name+" ...";
                        if (fdr.equals(InstallationTypeEnum.FTP)) {
                            boolean skipped = false;
                            // Repeats until a login succeeds or the user cancels or skips this
                            // node; uid_pswd[2] carries the button that was pressed, and after the
                            // first failure the prompt changes to a retry message.
                            while (true) {
                                uid_pswd = AsciiUtils.readUIDPswd(this,msg,
                                    new int[] {AsciiUtils.UIDPSWD_CANCEL,AsciiUtils.UIDPSWD_SKIP});
                                if (uid_pswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_CANCEL_STR)) {
                                    doasciimenu = true;
                                    status = new String[] { "Canceled"};
                                    // Cancel leaves the remaining arguments unprocessed, while
                                    // results already added to statuslist stay.
                                    return true;
                                } else if (uid_pswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_SKIP_STR)) {
                                    skipped = true;
                                    leob.setStatus(new String[] {"Skipped"});
                                    // Redraws the menu so the node's Skipped status shows before
                                    // the next argument is handled.
                                    prepareAsciiMenu();
                                    break;
                                }
                                msg="Login Failed for "+leob.name+". Please Try Again.";
                                if (ESUtils.nodeAccess(ESUtils.getESpace(),leob.nodeInfo.name,uid_pswd[0],uid_pswd[1])) {
                                    break;                      
                                }
                            }
                            if (skipped)
                                continue;
                        }
                        AsciiWaitThread.startWait();
                        if (evt.isCmd(UserInputEvent.cmdAddInst)) {
                            reslist=  (new SpInstaller(fdr,leob ,
                                uid_pswd,ascii_menu,this)).install();
                            // Results build up over all nodes of this command, because statuslist
                            // was cleared only once, before the loop.
                            statuslist.addAll(reslist);
                        } else if (evt.isCmd(UserInputEvent.cmdRem)) {
                            reslist=  (new SpUnInstaller(fdr,leob,
                                uid_pswd,ascii_menu,this)).uninstall();
                            statuslist.addAll(reslist);
                        }
                        doasciimenu=true;
                        dorefresh=true;
                        // Keeps an earlier message, such as a ticket failure, instead of
                        // overwriting it with the completion text.
                        if (status == null)
                            status=new String[] {"Function is Completed"};
                } catch (Exception e) {
                    status=new String[] {e.toString()};
                    e.printStackTrace();
                }

            }
            } finally {
                AsciiWaitThread.stopWait();
            }
        }
        return true;
    }   

}
