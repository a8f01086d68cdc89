/*
 * Drives the text-mode microcode screens: it collects installed microcode inventory for selected
 * nodes, requests the manual or master microcode list, and waits for a download to finish.
 * getMTMSbySelectedHSC gathers HSC_MTMS selections through one screen per HSC, and TestProgress
 * then polls the ESpace on its own thread for each node's VPDMicrocode report. getMicroCodeList
 * checks those reports, records HSCMicrocode requests under the Changed network entry, optionally
 * signals a call, and starts a GetMicroCodeList poller. getMasterMicroCodeList does the same for
 * the master list. Background workers publish progress through workingStatus and workingThread and
 * hand results back by calling refreshAsciiMenu.
 */
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.entry.EIDEntry;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.Name;
import com.ibm.sa.entry.ManualMicroCodeEntry;
import com.ibm.sa.entry.MasterMicroCodeEntry;
import com.ibm.sa.psa.VPD;
import com.ibm.sa.vpd_microcode.HSCMicrocode;
import com.ibm.sa.vpd_microcode.HSC_MTMS;
import com.ibm.sa.vpd_microcode.VPDMicrocode;
import com.ibm.sa.vpd_microcode.VPDMicrocodeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MicroCodeUtils_linux {

    static final String COPYRIGHT =
            "(C)Copyright IBM Corp. 1998"; //$NON-NLS-1$
    /**
     * Common stop hook for the three background workers below; each stopThread sets that worker's
     * loop flags and clears the workingStatus and workingThread markers the worker set when it
     * started.
     */
    public interface ThreadInterface {
        public abstract void stopThread();
    }

    /**
     * Collects the installed-microcode report for each selected node on a separate thread, one
     * node after another, and appends every step to a text log that becomes lastLog on success.
     */
    static class TestProgress extends Screens implements Runnable, ThreadInterface {
        private ESpace espace;
        /**
         * Items are cast to HSC_MTMS in routine, so any other element type ends that node's turn
         * through the exception path.
         */
        private List mtms;
        /**
         * Ends only the current node's poll loop; the loop resets it to false on exit so the next
         * node polls normally.
         */
        private volatile boolean skiploop = false;
        /**
         * Ends the current poll loop and, because it is never reset, also ends the outer node loop
         * at its next check.
         */
        private volatile boolean cancelloop = false;
        private String status = ""; //$NON-NLS-1$
        private Thread t;
        /**
         * Set false by stopThread so that a stopped run neither stores its log nor refreshes the
         * menu.
         */
        private volatile boolean success = true;
        
        public TestProgress(Screens curscr, ESpace espace, List mtms) {
            this.curscr = curscr;
            this.espace = espace;
            this.mtms = mtms;
        }
        
        /**
         * The returned status is read right after start, so it holds at most what the new thread
         * has appended by that moment, usually nothing.
         */
        public String startThread() {
            success = true;
            AsciiManualMicroCode_linux.workingStatus = "Getting Inventory..."; //$NON-NLS-1$
            t = new Thread(this);
            AsciiManualMicroCode_linux.workingThread = this;
            t.start();
            return status;
        }
        
        /**
         * interrupt() wakes the worker from either sleep. The resulting InterruptedException is
         * caught per node, and cancelloop then ends the outer loop at the next node.
         */
        public void stopThread() {
            success = false;
            skiploop = true;
            cancelloop = true;
            t.interrupt();
            AsciiManualMicroCode_linux.workingStatus = ""; //$NON-NLS-1$
            AsciiManualMicroCode_linux.workingThread = null;
        }
        
        public void run() {
            routine();
        }
        
        /**
         * For each node the routine prepares an HSCMicrocode entry under the node's parent, then
         * polls for a VPDMicrocode report until it succeeds, fails, times out or is stopped. A
         * node that throws is logged and skipped, so one bad node does not stop the others.
         */
        public void routine() {
            status += " --> Get Current Installed Inventory...\n \n"; //$NON-NLS-1$
            boolean first = true;
            for (Iterator iter = mtms.iterator(); iter.hasNext();) {
                try {
                    HSC_MTMS hsc_mtms = (HSC_MTMS)iter.next();
                    EID eid_ni = hsc_mtms.getEID_ni();
                    if (cancelloop)
                        break;
                    
                    String str = "Getting MicroCode for MTMS = " + hsc_mtms.toStringForTableCell() + "..."; //$NON-NLS-1$ //$NON-NLS-2$
                    status += " -> " + str + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
                    // The first node is not announced through refreshAsciiMenu; its progress line
                    // only goes into the log.
                    if (!first) {
                        ((AsciiManualMicroCode_linux)curscr).refreshAsciiMenu(str);
                    }
                    first = false;
                    
                    VPDMicrocodeUtils.setMicrocode(espace, hsc_mtms.getEIDEL(), "", new Integer(-1)); //$NON-NLS-1$
                    
                    // Finds the HSCMicrocode entry under this node's parent. If none exists, one
                    // is added for this node; otherwise the existing entry is pointed at this node
                    // and written back at the same index.
                    List list = espace.lookup(new Entry[] { new HSCMicrocode(), new ParentContext(eid_ni) });
                    if (list.size() <= 0) {
                        espace.add(new Entry[] { new HSCMicrocode(hsc_mtms), new ParentContext(eid_ni) });
                    } else {
                        EntryList hscmc_list = (EntryList)list.get(0);
                        HSCMicrocode entry = (HSCMicrocode)hscmc_list.get(hscmc_list.indexOf(new HSCMicrocode()));
                        entry.hsc_mtms = hsc_mtms;
                        hscmc_list.set(hscmc_list.indexOf(new HSCMicrocode()), entry);
                    }
                    
                    long startTime = System.currentTimeMillis();
                    
                    // Each pass sleeps 3 s, checks the report, sleeps 2 s, then tests the 120000
                    // ms limit. That gives about 24 passes per node, and because the limit is
                    // tested only after the second sleep, a node can run slightly past two
                    // minutes.
                    out : while (true) {
                        if (skiploop) {
                            skiploop = false;
                            break out;
                        } else if (cancelloop) {
                            skiploop = false;
                            break out;
                        }
                        Thread.currentThread().sleep(3000);
                        
                        EntryList vpdmc_list = VPDMicrocodeUtils.getVPDMicrocode(espace, hsc_mtms.getEIDEL());
                        
                        // A missing report list just means the report has not arrived yet, so
                        // polling continues.
                        if (vpdmc_list == null) {
                            // the report is not available
                            // ignore
                        } else {
                            VPDMicrocode vpdmc = (VPDMicrocode)vpdmc_list.get(vpdmc_list.indexOf(new VPDMicrocode()));

                            String msg = null;
                            if (vpdmc != null && vpdmc.microCodeOutput != null) {
                                msg = VPD.byteArrayToString(vpdmc.microCodeOutput);
                            }
                            // Empty output is treated like a missing report. Only non-empty output
                            // is judged as success or failure.
                            if (msg != null && msg.length() > 0) {
                                if (isInvscoutCmdSuccess(vpdmc, msg)) {
                                    // the report is available
                                    status += " -> Got MicroCode \n"; //$NON-NLS-1$
                                    break out;
                                } else {
                                    // failure
                                    status += " -> " + hsc_mtms.toStringForTableCell() + " : " + getErrorMessage(vpdmc) + "\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                                    // A failed command is logged once. Setting skiploop makes the
                                    // next pass leave the loop instead of polling again.
                                    skiploop = true;
                                }
                            }
                        }
                        
                        Thread.currentThread().sleep(2000);

                        if(System.currentTimeMillis() - startTime > 120000) {
                            status += " -> The Operation timed out when attempting to collect inventory"; //$NON-NLS-1$
                            break out;
                        }
                    }
                    status += " -> done " + "\n \n"; //$NON-NLS-1$ //$NON-NLS-2$
                } catch (Exception e) {
                    e.printStackTrace();
                    status += " --> " + e.toString() + " \n \n"; //$NON-NLS-1$ //$NON-NLS-2$
                    continue;
                }
            }
            // The worker markers are cleared whether the run finished or was stopped. The log and
            // success refresh are kept for a run that was not stopped.
            status += " --> DONE \n"; //$NON-NLS-1$
            AsciiManualMicroCode_linux.workingStatus = ""; //$NON-NLS-1$
            AsciiManualMicroCode_linux.workingThread = null;
            if (success) {
                AsciiManualMicroCode_linux.lastLog = status;
                ((AsciiManualMicroCode_linux)curscr).refreshAsciiMenu("Successfully Got MicroCode"); //$NON-NLS-1$
            }
        }
    }
    
    /**
     * Convenience overload with no error node and multi-selection allowed.
     */
    public static List getMTMSbySelectedHSC(Screens usescr, List list) {
        return getMTMSbySelectedHSC(usescr, list, null);
    }

    public static List getMTMSbySelectedHSC(Screens usescr, List list, EOB sysnodeerror) {
        return getMTMSbySelectedHSC(usescr, list, sysnodeerror, false);
    }

    /**
     * Shows one MTMS selection screen per HSC node in list and joins the selections. If any screen
     * is cancelled, an empty list is returned; an HSC whose processing throws is skipped.
     */
    public static List getMTMSbySelectedHSC(Screens usescr, List list, EOB sysnodeerror, boolean isSingleSelection) {
        List mtms_list = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            try {
                EOB hsceob = (EOB)iter.next();
                EID eid = hsceob.pareid;
                try {
                    AsciiMTMS_linux asciimtms = new AsciiMTMS_linux();
                    String tname = hsceob.nodeInfo.name;
                    // Keeps the text after the first hyphen, so "hsc1 - frame2" gives "frame2". A
                    // name without a hyphen gives indexOf -1 + 1 = 0 and is kept whole, trimmed.
                    tname = tname.substring(tname.indexOf("-")+1).trim(); //$NON-NLS-1$
                    asciimtms.init(eid, usescr, "A list of MTMS for " + tname /*$NON-NLS-1$*/, null);
                    asciimtms.singleSelection = isSingleSelection;
                    asciimtms.prepareData();
                    asciimtms.dorefresh = false;
                    
                    // The HSC itself is offered as the first selectable row, built from its own
                    // node info with the name passed twice.
                    HSC_MTMS ddi = new HSC_MTMS(null, hsceob.nodeInfo.type, hsceob.nodeInfo.model, hsceob.nodeInfo.serialNo, hsceob.nodeInfo.name, hsceob.nodeInfo.name);
                    asciimtms.displaylist.add(0, ddi);
                    
                    if (asciimtms.displaylist.size() == 0 && sysnodeerror != null)
                        continue;
                    
                    asciimtms.hsc_str = tname;
                    asciimtms.beginScreen();
                    if (!asciimtms.cancel) {
                        mtms_list.addAll(asciimtms.selectedItems);
                    } else {
                        // Cancelling discards selections already gathered from earlier HSCs, so
                        // the caller sees an empty list.
                        mtms_list.clear();
                        break;
                    }
                } catch (Exception e) {
                    continue;
                }
            } catch (Exception e) {
                continue;
            }
        }
        return mtms_list;
    }

    /**
     * Checks that every selected node already has usable microcode output. If so, it files a
     * request for each node, optionally signals a call, and starts a GetMicroCodeList poller. It
     * returns a text log; the poller later delivers the list to usescr on its own.
     */
    public static String getMicroCodeList(AsciiManualMicroCode_linux usescr, List mtms_list) {
        boolean step1 = true;
        ESpace espace = ESUtils.getESpace();
        boolean noUsableReport = false;
        String mts = null;
        String str = " --> Retreive MicroCode List from IBM...\n \n"; //$NON-NLS-1$

        AsciiWaitThread.startWait();

        // Stops at the first node whose output is missing, blank, two characters or shorter, or
        // contains "Failed", and remembers that node for the message.
        for(Iterator iter = mtms_list.iterator(); iter.hasNext(); ) {
            try{
                HSC_MTMS obj = (HSC_MTMS)iter.next();
                obj.getEID_ni();
                EntryList nbel = espace.lookup(obj.getEIDEL());
                VPDMicrocode entry = (VPDMicrocode)nbel.get(nbel.indexOf(new VPDMicrocode()));
                
                String msg = null;
                if (entry != null && entry.microCodeOutput != null) {
                    msg = VPD.byteArrayToString(entry.microCodeOutput);
                }
                
                if(msg == null || msg.trim().equals("") || msg.length() <= 2) { //$NON-NLS-1$
                    noUsableReport = true;
                    mts = "MTMS = " + obj.toString(); //$NON-NLS-1$ //$NON-NLS-2$
                    break;
                } else if (msg.indexOf("Failed") >= 0) { //$NON-NLS-1$
                    noUsableReport = true;
                    mts = "MTMS = " + obj.toString(); //$NON-NLS-1$
                    break;
                }
            }catch(Exception e) {
                // Any lookup or cast failure ends the whole call at once with the exception text
                // in the log.
                str += " -> " + e.toString() + " \n"; //$NON-NLS-1$ //$NON-NLS-2$
                return str;
            }
        }
        
        // step1 stays true, so the request path runs exactly when the scan above found no unusable
        // report; otherwise the else branch reports the node that stopped the scan.
        if(!step1 || !noUsableReport) {
            if(!step1) {
                // ignore
            } else {
                if(step1) {
                    EID ntid = null;
                    try{
                        // The ID of the first Changed network entry list becomes the parent of the
                        // requests; if it cannot be found, the requests are added with a null
                        // parent.
                        ntid = ((EntryList)espace.lookup(new Entry[] {new Network("Changed")}).get(0)).getID(); //$NON-NLS-1$
                    }catch(Exception e) {
                        str += " -> " + e.toString() + " \n"; //$NON-NLS-1$ //$NON-NLS-2$
                        ntid = null;
                    }
                    // Adds an HSCMicrocode EIDEntry for a node only if none under this parent
                    // already points at the node's EID list, so repeated calls do not duplicate
                    // requests.
                    for(Iterator iter = mtms_list.iterator(); iter.hasNext(); ) {
                        try{
                            HSC_MTMS obj = (HSC_MTMS)iter.next();
                            boolean mte_exist = false;
                            List list = espace.lookup(new Entry[] {new EIDEntry("HSCMicrocode", null), new ParentContext(ntid)}); //$NON-NLS-1$
                            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                                EntryList mcelist = (EntryList)iterator.next();
                                EIDEntry hscmce = (EIDEntry)mcelist.get(mcelist.indexOf(new EIDEntry("HSCMicrocode", null))); //$NON-NLS-1$
                                if (hscmce.getNEID().equals(obj.getEIDEL())) {
                                    mte_exist = true;
                                    break;
                                }
                            }
                            if (!mte_exist) {
                                espace.add(new Entry[] {new ParentContext(ntid), new EIDEntry("HSCMicrocode", obj.getEIDEL())}); //$NON-NLS-1$
                            }
                        }catch(Exception e) {
                            str += " -> " + e.toString() + " \n"; //$NON-NLS-1$ //$NON-NLS-2$
                            return str;
                        }
                    }

                    if(AsciiUtils.yesNo(usescr, "Would you like to Connect to IBM?", null)) { //$NON-NLS-1$
                        str += " -> Contacting to IBM (see the calllog)... \n"; //$NON-NLS-1$
                        try{
                            // After the signal, any ManualMicroCodeEntry already present is
                            // removed, so the poller started below waits for one added later. If
                            // the user declines, an existing entry stays and the poller finds it
                            // immediately. Failures here are ignored.
                            espace.add(new Entry[] { new ECFServiceSignal(ECFService.CALLCTRL, ECFServiceCmd.TEST, null)}, 300000);
                            List callctrl_list = ESUtils.getESpace().lookup(new Entry[] { new ManualMicroCodeEntry() });
                            if(callctrl_list.size() > 0) {
                                EntryList mclist = (EntryList)callctrl_list.get(0);
                                mclist.remove((ManualMicroCodeEntry)mclist.get(mclist.indexOf(new ManualMicroCodeEntry())));
                            }
                        }catch(Exception e) {}
                    }
                    try{
                        str += " -> Getting MicroCode List... \n"; //$NON-NLS-1$
                        // The constructor registers the poller and starts it; this call does not
                        // wait for the list.
                        new GetMicroCodeList(usescr, new ManualMicroCodeEntry());
                    } catch(Exception e) {
                        str += " -> "+e.toString()+" \n"; //$NON-NLS-1$ //$NON-NLS-2$
                        return str;
                    }
                }
            }
        } else {
            String notAvailableMsg = "Current MicroCode List not Available for "; //$NON-NLS-1$
            if(mts == null) {
                notAvailableMsg += "Somenodes"; //$NON-NLS-1$
            } else {
                notAvailableMsg += mts;
            }
            str += "-> " + notAvailableMsg + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
            // The message is both logged and shown as the screen status.
            usescr.status = new String[] {notAvailableMsg};
        }
            
        str += " \n"; //$NON-NLS-1$
        str += " --> DONE \n"; //$NON-NLS-1$
        return str;
    }
    
    /**
     * Polls the ESpace every 5 s for an entry matching the given ManualMicroCodeEntry or
     * MasterMicroCodeEntry. When one appears, it stores the entry list and the entry on the screen
     * and refreshes the menu; the entry's type selects the texts.
     */
    public static class GetMicroCodeList extends Thread implements ThreadInterface {
        private volatile boolean loop = true;
        private AsciiManualMicroCode_linux scr;
        private AbstractEntry entry;

        public GetMicroCodeList(AsciiManualMicroCode_linux scr, AbstractEntry entry) {
            this.scr = scr;
            this.entry = entry;
            if (entry instanceof ManualMicroCodeEntry)
                AsciiManualMicroCode_linux.workingStatus = "Getting MicroCode List (see the calllog)..."; //$NON-NLS-1$
            else
                AsciiManualMicroCode_linux.workingStatus = "Getting Master MicroCode List (see the calllog)..."; //$NON-NLS-1$
            // Runs a second Thread that wraps this object, not this Thread itself, so interrupt()
            // in stopThread targets a thread that is never started and cannot cut the 5 s sleep
            // short; only the loop flag stops polling. It registers before it starts, so a poller that
            // finishes at once does not stay registered.
            AsciiManualMicroCode_linux.workingThread = this;
            new Thread(this).start();
        }
        
        public void stopThread() {
            loop = false;
            interrupt();
            AsciiManualMicroCode_linux.workingStatus = ""; //$NON-NLS-1$
            AsciiManualMicroCode_linux.workingThread = null;
        }
        
        /**
         * Each lookup comes before its sleep, so a match is used without a further 5 s wait.
         * Lookup and cast failures end the poller silently.
         */
        public void run() {
            try {
                List list = ESUtils.getESpace().lookup(new Entry[] { entry });
                while(loop && list.size() <= 0) {
                    list = ESUtils.getESpace().lookup(new Entry[] { entry });
                    try{Thread.currentThread().sleep(5000);}catch(Exception e) {}
                }
                // A stopped poller that wakes late leaves the markers of a newer one alone.
                if (AsciiManualMicroCode_linux.workingThread == this) {
                    AsciiManualMicroCode_linux.workingStatus = ""; //$NON-NLS-1$
                    AsciiManualMicroCode_linux.workingThread = null;
                }

                // A stopped poller that later finds the entry does not touch the screen.
                if(loop && list.size() > 0) {
                    scr.mclist = (EntryList)list.get(0);
                    scr.mce = (AbstractEntry)scr.mclist.get(scr.mclist.indexOf(entry));
                    if (entry instanceof ManualMicroCodeEntry)
                        scr.refreshAsciiMenu("Successfully Got the MicroCode List"); //$NON-NLS-1$
                    else
                        scr.refreshAsciiMenu("Successfully Got the Master MicroCide"); //$NON-NLS-1$
                }
            } catch(Exception e) {}
        }
    }

    /**
     * Polls every 5 s for an entry named MICROCODEDOWNLOADED on behalf of the list screen, whose
     * workingStatus and workingThread markers it sets and clears.
     */
    public static class DownloadMicroCode extends Thread implements ThreadInterface {
        private volatile boolean loop = true;
        private AsciiManualMicroCodeList_linux scr;

        public DownloadMicroCode(AsciiManualMicroCodeList_linux scr) {
            this.scr = scr;
            scr.workingStatus = "Downloading MicroCode (see the calllog)..."; //$NON-NLS-1$
            scr.workingThread = this;
            new Thread(this).start();
        }
        
        public void stopThread() {
            loop = false;
            interrupt();
            scr.workingStatus = ""; //$NON-NLS-1$
            scr.workingThread = null;
        }

        public void run() {
            try {
                while(loop) {
                    try {
                        List list = ESUtils.getESpace().lookup(new Entry[] { new Name("MICROCODEDOWNLOADED") }); //$NON-NLS-1$
                        if (list.size() <= 0) {
                            Thread.sleep(5000);
                            continue;
                        } else {
                            scr.workingStatus = ""; //$NON-NLS-1$
                            scr.workingThread = null;

                            EntryList downloaded = (EntryList)list.get(0);
                            // The marker entry is removed once seen, so a later download waits for
                            // a new one instead of matching this one.
                            ESUtils.getESpace().remove(downloaded.getID());
                            scr.refreshAsciiMenu("Successfully Downloaded the MicroCode"); //$NON-NLS-1$
                            break;
                        }
                    } catch (Exception e) {
                        // A failed lookup or removal is printed and polling continues.
                        System.out.println(e.toString());
                        continue;
                    }
                }
                
                // A stopped poller that wakes late leaves the markers of a newer one alone.
                if (scr.workingThread == this) {
                    scr.workingStatus = ""; //$NON-NLS-1$
                    scr.workingThread = null;
                }
            } catch(Exception e) {}
        }
    }
    
    /**
     * Ensures a MasterMicroCode EIDEntry exists, pointing at the Changed network ID when one must
     * be added. It then starts a MasterMicroCodeEntry poller before asking whether to signal a
     * call, so polling is already running during the prompt.
     */
    public static String getMasterMicroCodeList(AsciiManualMicroCode_linux usescr, List mtms_list) {
        String str = " --> Retreive Master MicroCode List...\n \n"; //$NON-NLS-1$
        AsciiWaitThread.startWait();
        ESpace espace = ESUtils.getESpace();
        try {
            EID ntid = ((EntryList)espace.lookup(new Entry[] {new Network("Changed")}).get(0)).getID(); //$NON-NLS-1$
            List list = espace.lookup(new Entry[] {new EIDEntry("MasterMicroCode", null)}); //$NON-NLS-1$
            // An existing MasterMicroCode entry is reused as is, so repeated calls add only one.
            if(list.size() <= 0) {
                espace.add(new Entry[] {new EIDEntry("MasterMicroCode", ntid)}); //$NON-NLS-1$
            }
        }catch(Exception e) {
            str += " -> " + e.toString() + " \n"; //$NON-NLS-1$ //$NON-NLS-2$
            return str;
        }
        try{
            str += " -> Getting Master MicroCode... \n"; //$NON-NLS-1$
            new GetMicroCodeList(usescr, new MasterMicroCodeEntry());
        } catch(Exception e) {
            str += " -> "+e.toString()+" \n"; //$NON-NLS-1$ //$NON-NLS-2$
            return str;
        }

        if(AsciiUtils.yesNo(usescr, "Would you like to Connect to IBM?", null)) { //$NON-NLS-1$
            str += " -> Contacting to IBM (see the calllog)... \n"; //$NON-NLS-1$
            try{
                // The call signal is sent only when the user agrees; any failure is ignored and
                // the log still ends with DONE.
                espace.add(new Entry[] { new ECFServiceSignal(ECFService.CALLCTRL, ECFServiceCmd.TEST, null)}, 300000);
            }catch(Exception e) {}
        }

        str += " \n"; //$NON-NLS-1$
        str += " --> DONE \n"; //$NON-NLS-1$
        return str;
    }
    
    /**
     * Success needs a recorded exit code of exactly 0 and output of at least two non-blank-only
     * characters. For example, exit 0 with "OK" passes, exit 0 with "" fails, and exit 1 fails
     * whatever the output.
     */
    private static boolean isInvscoutCmdSuccess(VPDMicrocode vpdmc, String msg) {
        if (vpdmc == null) 
            return false;
        if (vpdmc.invscoutExitCode == null)
            return false;
        if (vpdmc.invscoutExitCode.intValue() != 0)
            return false;
        if (msg == null)
            return false;
        if (msg.trim().equals("") || msg.length() < 2) //$NON-NLS-1$
            return false;

        return true;
    }

    private static String getErrorMessage(VPDMicrocode vpdmc) {
        // Appends the exit code text directly after the first sentence, for example "MicroCode
        // invscout command has failed.Exit code 3" followed by the log-file hint.
        return "MicroCode invscout command has failed." + getExitCode(vpdmc) + "\nCheck /var/adm/invscout/invs.err for more details."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    
    /**
     * Returns an empty string when there is no report or no recorded exit code, so the message
     * then carries no code.
     */
    private static String getExitCode(VPDMicrocode vpdmc) {
        if (vpdmc == null) {
            return ""; //$NON-NLS-1$
        }
        
        if (vpdmc.invscoutExitCode == null) {
            return ""; //$NON-NLS-1$
        }
        
        return "Exit code " + String.valueOf(vpdmc.invscoutExitCode.intValue()); //$NON-NLS-1$
    }

}
