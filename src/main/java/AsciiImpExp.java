/*
 * Offers four file operations on the machine list: loading machines from a comma-separated file
 * and adding each new one to the ESpace, writing the current machines one per line, exporting the
 * whole ESpace database to a file, and importing it back. Each operation prompts for a file name
 * and does nothing on a blank name. Otherwise it shows the wait indicator, stops it in a finally
 * block, and turns an exception into the status text. lastLog collects per-line and per-node
 * warnings; when it is non-empty, the menu gains an entry that shows them. After any of the four
 * operations completes, the menu is redrawn with a default status of Done.
 */
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.util.URLParser;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.upgrade.export.dumpESpace;
import com.ibm.sa.upgrade.imp.readDump;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class AsciiImpExp extends SecondScreen {
    final static String COPYRIGHT ="(C)Copyright Example Corp. 1998";

  /**
   * Field separator, used both for splitting loaded lines and for joining the fields of saved
   * lines.
   */
  public static final String DELIM=",";
  /**
   * Cleared at the start of each file operation, so it only ever describes the most recent one;
   * the empty string means no warnings.
   */
  private String lastLog="";

  public int[] getCustomHotKeys() {
      return new int[] { UserInputEvent.cmdInt };
  }

  public boolean prepareAsciiMenu() {
      super.prepareAsciiMenu();
      ascii_menu.addAsciiMenuItem(ESUtils.getResourceName(resBundle,"inputmachinelist"));
      ascii_menu.addAsciiMenuItem(ESUtils.getResourceName(resBundle,"outputmachinelist"));
      ascii_menu.addAsciiMenuItem(ESUtils.getResourceName(resBundle,"export"));
      ascii_menu.addAsciiMenuItem(ESUtils.getResourceName(resBundle,"import"));
      if (!lastLog.equals("")) {
          ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
          ascii_menu.addAsciiMenuItem("Display Last Executed Function Results");
      }
      
    return true;
  }
    
  public void browseNext(int sel) {
    super.browseNext(sel);
    LineNumberReader fr=null;
    List inpLst=new ArrayList(); // those read from the file
    try {
        if (sel == 1) { // load
            lastLog="";
            try {
                String fileName=AsciiUtils.readInputStr(this,"Enter The Input File Name To Load");
                if (fileName.trim().equals(""))
                    return;
                AsciiWaitThread.startWait();
                // Names of machines already defined; names accepted from the file are appended
                // below, so a name repeated later in the same file is reported as already
                // existing.
                List lst=ESUtils.getMachinesEOB(null, ESUtils.MACH_ONLY_NAMES); // list of current machine existing

                fr= new LineNumberReader(new FileReader(fileName));
                String rstr;
                // read the file one line at a time and parse it
                while ((rstr=fr.readLine()) != null) {
                    if (!rstr.trim().startsWith("#") && rstr.trim().length() != 0) { // skip # and empty lines
                        // returnDelims is true, so each comma comes back as its own token and
                        // nextToken can tell an empty field apart from a filled one.
                        StringTokenizer st = new StringTokenizer(rstr.trim(), DELIM, true);
                        try {
                            String sname=nextToken(st);
                            String ctype=nextToken(st);
                            String mmodelPos=nextToken(st);
                            String mmodel=nextToken(st);
                            String mmanuf=nextToken(st);
                            // Takes the first of these system properties that is set; the same
                            // value serves as host and as primary and tertiary server for every
                            // node in the file.
                            String hostname=System.getProperty("sa.saui.url",
                             System.getProperty("sa.ceui.url",
                             System.getProperty("ecf.zac.url",
                             System.getProperty("ecf.url"))));
                            String serverPrimary=hostname;
                            String serverTertiary=hostname;

                            // The first four fields are required; the manufacturer may be absent.
                            if ( sname == null || ctype == null || mmodelPos == null || mmodel == null) {
                                lastLog=lastLog+"Skipping line #"+fr.getLineNumber()+"\n";
                                continue;
                            }

                            if (!doesExist(lst, sname)) {
                                // A missing manufacturer field is stored as 000.
                                if (mmanuf==null||mmanuf=="") {
                                    mmanuf="000";
                                }
                                NodeInfo rs = new NodeInfo(sname,"","",mmanuf,ctype,mmodelPos,
                                                       mmodel,
                                                       hostname,serverPrimary,serverTertiary,InstallationTypeEnum.FTP);
                                inpLst.add(rs);
                                lst.add(new String(sname));
                            } else
                                lastLog=lastLog+"Node "+sname+" already exists. Delete it before recreating\n";
                        } catch (Exception e) {
                            // Any exception while building the entry for a line only skips that
                            // line with a warning; the load carries on with the next line.
                            lastLog=lastLog+"Skipping line #"+fr.getLineNumber()+"\n";
                        }
                    }
                }

                // Nodes are added in a separate pass, after the whole file has been read.
                if (inpLst.size()>0) {
                    SAUIASCII.println("machines count = "+inpLst.size());
                    // insert each element, 2nd loop to avoid problems by reading in the same file
                    for ( NodeInfo rs: (List<NodeInfo> )inpLst) {

                        // skip nodes already present
                        if ( ESUtils.getESpace().lookup(new Entry[] { rs }).size() > 0)
                            continue;
                        try {
                            boolean skip=false;
                            // Only reachable nodes are asked for a login; an unreachable node is
                            // logged as such, and the code still goes on to add it.
                            if (ESUtils.canPing(rs.name)) {
                                String msg="Working on "+rs.name+" ...";
                                while (true) {
                                    // Loops until the login works or the user cancels or skips;
                                    // only the prompt message changes after a failed attempt.
                                    uid_pswd = AsciiUtils.readUIDPswd(this,msg,new int[] {AsciiUtils.UIDPSWD_CANCEL, AsciiUtils.UIDPSWD_SKIP});
                                    if (uid_pswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_CANCEL_STR)) {
                                        status = new String[] { "Canceled"};
                                        lastLog+="\nCanceled\n";
                                        // Cancel leaves browseNext at once: nodes added so far
                                        // stay, later ones are not processed, and the default Done
                                        // status below is not applied; the finally blocks still
                                        // stop the wait indicator and close the reader.
                                        return;
                                    } else if (uid_pswd[2].equalsIgnoreCase(AsciiUtils.UIDPSWD_SKIP_STR)) {
                                        lastLog+="Installation For Node "+rs.name+" Skipped\n";
                                        skip=true;
                                        break;
                                    }
                                    msg="Login Failed for "+rs.name+". Please Try Again.";
                                    if (ESUtils.nodeAccess(ESUtils.getESpace(),rs.name,uid_pswd[0],uid_pswd[1])) {
                                        break;
                                    }
                                }
                            } else
                                lastLog+=rs.name+" is not Reachable!\n";
                            if (skip)
                                continue;
                            Entry newRow=null;
                            // add node to ESpace
                            String gatewayHost=null;
                            try {
                                URLParser up = new URLParser(rs.serverPrimary);
                                // The gateway host is the host part of the node's primary server
                                // URL; if that fails to parse, the local host name is used.
                                gatewayHost=up.getHost();
                            } catch (Exception e) {
                                gatewayHost=InetAddress.getLocalHost().getHostName();
                            }
                            // A false return only adds a warning, and the loop continues with the
                            // next node.
                            if (!ESUtils.addMachine(ESUtils.getESpace(), nweid,
                                                    gatewayHost, rs.name,rs.address,
                                                    rs.manufacturer, rs.model,rs.type,
                                                    rs.serialNo,rs.processorID,
                                                    rs.serverPrimary,
                                                    rs.serverSecondary,rs.serverTertiary,
                                                    rs.installationType, uid_pswd[0],uid_pswd[1], null) ) {
                                lastLog+="Error during the Installation on Node "+rs.name+"\n";
                            }
                        } catch ( Exception e) {
                            lastLog+="Error during the Installation on Node "+rs.name+": "+e+"\n";
                        }
                    }
                }
            } catch (Exception e) {
                status=new String[] { e.toString() };
            } finally {
                 AsciiWaitThread.stopWait();
            }
        } else if (sel == 2) { // dump
            lastLog="";
            try {
                String fileName=AsciiUtils.readInputStr(this,"Enter The Output File Name To Save");
                if (fileName.trim().equals(""))
                    return;
                AsciiWaitThread.startWait();
                String nm,nty,slno,prid,mdlno;
                // try-with-resources closes the writer even when writing a node fails.
                try (FileWriter fw = new FileWriter(fileName)) {
                
                for ( EOB leob: (List<EOB>) ESUtils.getMachinesEOB(null,-1)) {
                    NodeInfo ni= leob.nodeInfo;
                    nm=ni.name;
                    nty=ni.type;
                    slno=ni.serialNo;
                    prid=ni.processorID;
                    mdlno=ni.model;
                    // one line per node: name,type,serial number,processor id,model
                    fw.write(nm+DELIM+nty+DELIM+slno+DELIM+prid+DELIM+mdlno+"\n");
                }
                }
            } catch (Exception e) {
                status=new String[] { e.toString() };
            } finally {
                 AsciiWaitThread.stopWait();
            }
        } else if (sel == 3) { // Export
            lastLog="";
            try {
                String fileName=AsciiUtils.readInputStr(this,"Enter The Output File Name To Export");
                if (fileName.trim().equals(""))
                    return;
                AsciiWaitThread.startWait();
                try {
                    // Success is reported as soon as the dumpESpace constructor returns; no
                    // further call is made on task.
                    dumpESpace task = new dumpESpace(ESUtils.getESpace(),new File(fileName));
                    status=new String[] {
                        "Service Agent Database Successfully Exported to "+fileName+
                        ". You May need this File when you Install Service Agent next time!"
                    };
                } catch (Exception e) {
                    status=new String[] { e.toString() };
                }
            } catch (Exception e) {
                status=new String[] { e.toString() };
            } finally {
                 AsciiWaitThread.stopWait();
            }
        } else if (sel == 4) { // import
            lastLog="";
            try {
                String fileName=AsciiUtils.readInputStr(this,"Enter The Input File Name To Import");
                if (fileName.trim().equals(""))
                    return;
                AsciiWaitThread.startWait();

                try {
                    // Unlike export, import needs an explicit load call after construction.
                    readDump readerTask = new readDump(new File(fileName),ESUtils.getESpace());
                    readerTask.load();
                    status=new String[] { "Service Agent Database Successfully Imported From "+fileName  };
                } catch (Exception e) {
                    status=new String[] { e.toString() };
                }
            } catch (Exception e) {
                status=new String[] { e.toString() };
            } finally {
                 AsciiWaitThread.stopWait();
            }
        } else if (sel == 5) {
            // Shows the warnings collected by the most recent operation.
            AsciiViewDetails avd=new AsciiViewDetails(
                this,ascii_menu.getElementAtStr(sel-1),
                "Warnings",
                lastLog);
            avd.begin();
        }
        // Skipped by the early returns for a blank file name or a cancel. A null status becomes
        // Done, with a pointer to the warnings when lastLog is non-empty; an error status is kept.
        if (sel < 5) {
            status= (status == null) ? new String[] {"Done"+(lastLog.equals("") ? "" : ". See The Warnings!")} : status;
            doasciimenu=true;
        }
    } finally {
        // Closes the reader opened by the load operation on every exit path, early returns
        // included; errors while closing are ignored.
        try {
            if (fr!=null)
                fr.close();
        } catch (Exception e) {
        }
    }
  }

  /**
   * List.contains compares with equals, so the match is exact and case sensitive.
   */
  private boolean doesExist(List lst, String sname) {
      return lst.contains(new String(sname));
  }

  /**
   * Reads one field from a tokenizer that also returns delimiters. For a,,b the tokens are a,
   * comma, comma, b. The first call returns a and swallows the comma; the second sees a comma and
   * returns null for the empty field; the third returns b. At the end of the line it also returns
   * null.
   */
  private String nextToken(StringTokenizer st) {
      String retval= st.hasMoreElements() ? st.nextToken() : null;
      if (retval !=null) {
          if (retval.equals(DELIM)) {
              retval=null;
          } else if (st.hasMoreTokens())
              st.nextToken(); // skip DELIM
      }
      return retval;
  }

}
