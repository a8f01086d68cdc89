// Stand-in for the hardware console's microcode survey and for the service provider's microcode answers.
package com.ibm.ecf.espace.server;

import com.ibm.ecf.entry.EIDEntry;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.Name;
import com.ibm.ecf.util.RemoteCommand;
import com.ibm.sa.entry.ManualMicroCodeEntry;
import com.ibm.sa.entry.MasterMicroCodeEntry;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.psa.VPD;
import com.ibm.sa.vpd_microcode.HSCMicrocode;
import com.ibm.sa.vpd_microcode.HSC_MTMS;
import com.ibm.sa.vpd_microcode.VPDMicrocode;
import com.ibm.sa.vpd_microcode.VPDMicrocodeUtils;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Nothing here reaches a managed system or the service provider; every answer is made from the request.
 * <ul>
 * <li>An HSCMicrocode request (added or re-pointed) is answered at once with the survey of its system: one
 * line "MTMS, device, installed level" for the system firmware, whose level can not be read from here.</li>
 * <li>A call sends what is queued (a moment later, as a call takes a while): each HSCMicrocode request under
 * Network("Changed") gets a report file machines/&lt;system&gt;/microcode/filelist&lt;MTMS&gt; made from
 * its survey, listed by a new ManualMicroCodeEntry; a MasterMicroCode request gets a MasterMicroCodeEntry
 * listing the machine types of this gateway; each requested file is written as a note of the request
 * (report files into the system's microcode folder, master files into ibmmicrocode/), and a
 * Name("MICROCODEDOWNLOADED") marks the report files done. Answered requests leave the queue.</li>
 * </ul>
 */
class MicrocodeServices {
    private static final long CALL_MILLIS = 2000;
    private static final String FILE = "HSC:MicroCodeFile:";
    private static final String MASTER_FILE = "MasterMicroCodeFile:";
    private static final ScheduledExecutorService CALLS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "service-provider");
        t.setDaemon(true);
        return t;
    });

    /** The hardware console runs the survey of each HSCMicrocode request in the group. */
    static void react(ESpaceServer space, Entry[] group) {
        for (Entry e : group) {
            if (e instanceof HSCMicrocode && ((HSCMicrocode) e).hsc_mtms != null) {
                survey(new ESpaceBridge(space), ((HSCMicrocode) e).hsc_mtms);
            }
        }
    }

    /** The service provider answers the queued requests once the call is through. */
    static void call(ESpaceServer space) {
        CALLS.schedule(() -> {
            try {
                answer(new ESpaceBridge(space));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, CALL_MILLIS, TimeUnit.MILLISECONDS);
    }

    private static void survey(ESpace es, HSC_MTMS mtms) {
        try {
            if (VPDMicrocodeUtils.getVPDMicrocode(es, mtms.getEIDEL()) == null) return;
            String out = mtms.toStringForTableCell() + "\tSystem Firmware\tunknown (the managed system can not be read from this gateway)\n";
            VPDMicrocodeUtils.setMicrocode(es, mtms.getEIDEL(), out, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void answer(ESpace es) throws Exception {
        List changed = es.lookup(new Entry[] {new Network("Changed")});
        if (changed.isEmpty()) return;
        EID queue = ((EntryList) changed.get(0)).getID();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<String> reports = new ArrayList<>();
        boolean downloaded = false;
        for (Object o : es.lookup(new Entry[] {new EIDEntry(), new ParentContext(queue)})) {
            EntryList request = (EntryList) o;
            EIDEntry item = (EIDEntry) request.get(request.indexOf(new EIDEntry()));
            String name = item.name == null ? "" : item.name;
            if (name.equals("HSCMicrocode")) {
                String report = report(es, item.e, today);
                if (report != null) reports.add(report);
            } else if (name.startsWith(FILE) && name.indexOf('|') > 0) {
                String file = name.substring(FILE.length(), name.indexOf('|'));
                String[] mtms = name.substring(name.indexOf('|') + 1).split("\\*");
                note("/var/svcagent/machines/" + (mtms.length > 2 ? mtms[2] : "") + "/microcode/" + file,
                    file + ": microcode file for " + mtms[0] + (mtms.length > 1 ? "*" + mtms[1] : "") + " requested on " + today + "\n");
                downloaded = true;
            } else if (name.startsWith(MASTER_FILE)) {
                String file = name.substring(MASTER_FILE.length());
                note("/var/svcagent/ibmmicrocode/" + file, file + ": master list microcode file requested on " + today + "\n");
            } else {
                continue;
            }
            request.remove();
        }
        if (!reports.isEmpty()) {
            replace(es, new ManualMicroCodeEntry(), new ManualMicroCodeEntry(reports.size(), reports.toArray(new String[0]), Boolean.TRUE, null, null, null));
        }
        List master = es.lookup(new Entry[] {new EIDEntry("MasterMicroCode", null)});
        if (!master.isEmpty()) {
            MasterMicroCodeEntry list = new MasterMicroCodeEntry();
            list.output = masterList(es);
            replace(es, new MasterMicroCodeEntry(), list);
            for (Object o : master) ((EntryList) o).remove();
        }
        if (downloaded) es.add(new Entry[] {new Name("MICROCODEDOWNLOADED")});
    }

    /** Writes the report of one surveyed system and returns its gateway path; null when it has no survey. */
    private static String report(ESpace es, EID vpdGroup, String today) throws Exception {
        EntryList el = VPDMicrocodeUtils.getVPDMicrocode(es, vpdGroup);
        if (el == null) return null;
        VPDMicrocode vpd = (VPDMicrocode) el.get(el.indexOf(new VPDMicrocode()));
        String node = "";
        ParentContext parent = (ParentContext) el.get(el.indexOf(new ParentContext()));
        EntryList hsc = parent == null ? null : es.lookup(parent.parentID);
        if (hsc != null && hsc.indexOf(new NodeInfo()) >= 0) node = ((NodeInfo) hsc.get(hsc.indexOf(new NodeInfo()))).name;
        HSC_MTMS mtms = new HSC_MTMS(null, vpd.machType, vpd.machModel, vpd.machSerial, vpd.machName, null);
        StringBuilder text = new StringBuilder("Node\tDevice/System\tPackage\tReadme\tLatest Available\tRelease Date\tNeed to Update\tImpact\tSeverity\n");
        for (String line : VPD.byteArrayToString(vpd.microCodeOutput).split("\n")) {
            String[] f = line.split("\t");
            if (f.length < 3) continue;
            String pkg = (mtms.getType() + "-" + mtms.getModel() + "_" + f[1]).replaceAll("[^A-Za-z0-9._-]", "-");
            text.append(node).append('\t').append(f[0]).append('\t').append(f[1]).append('\t').append(pkg).append(".html\t")
                .append(pkg).append(".img\t").append(today).append("\tunknown\tunknown\tunknown\n");
        }
        String path = "/var/svcagent/machines/" + vpd.machName + "/microcode/filelist" + mtms.toStringForFileName();
        note(path, text.toString());
        return path;
    }

    /** An HTML page with one H3 section per machine type of this gateway, one row per type and model. */
    private static String masterList(ESpace es) throws Exception {
        Map<String, TreeSet<String>> types = new TreeMap<>();
        for (Object o : es.lookup(new Entry[] {new NodeInfo()})) {
            EntryList el = (EntryList) o;
            NodeInfo ni = (NodeInfo) el.get(el.indexOf(new NodeInfo()));
            system(types, ni.type, ni.model);
        }
        for (Object o : es.lookup(new Entry[] {new VPDMicrocode()})) {
            EntryList el = (EntryList) o;
            VPDMicrocode v = (VPDMicrocode) el.get(el.indexOf(new VPDMicrocode()));
            system(types, v.machType, v.machModel);
        }
        StringBuilder html = new StringBuilder("<html><body>\n");
        for (Map.Entry<String, TreeSet<String>> t : types.entrySet()) {
            html.append("<h3>Machine Type ").append(t.getKey()).append("</h3>\n<table>\n<tr><th>System</th><th>Readme</th><th>Microcode</th></tr>\n");
            for (String system : t.getValue()) {
                String pkg = (system + "_System Firmware").replaceAll("[^A-Za-z0-9._-]", "-");
                html.append("<tr><td>").append(system).append("</td><td><a href=\"").append(pkg).append(".html\">Readme</a></td><td><a href=\"")
                    .append(pkg).append(".img\">").append(pkg).append(".img</a></td></tr>\n");
            }
            html.append("</table>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static void system(Map<String, TreeSet<String>> types, String type, String model) {
        if (type == null || model == null || type.trim().equals("") || model.trim().equals("")) return;
        types.computeIfAbsent(type.trim(), k -> new TreeSet<>()).add(type.trim() + "-" + model.trim());
    }

    /** The groups holding the template's entries give way to one new group holding the entry. */
    private static void replace(ESpace es, Entry template, Entry entry) throws Exception {
        for (Object o : es.lookup(new Entry[] {template})) ((EntryList) o).remove();
        es.add(new Entry[] {entry});
    }

    private static void note(String path, String text) throws Exception {
        File f = RemoteCommand.gatewayFile(path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
    }
}
