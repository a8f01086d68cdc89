// Stand-in: the store helpers of the agent for VPD and microcode reports.
package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.entry.EIDEntry;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** VPD and microcode reports are groups directly under a machine's group (its NodeInfo group). */
public class VPDMicrocodeUtils {
    /** The machine's groups holding a VPDMicrocode, in creation order. */
    public static List getAllVPDMicrocode(ESpace es, EID machine) throws Exception {
        return getAllVPDByType(es, machine, new VPDMicrocode());
    }

    /** The machine's groups holding an entry that matches the template, in creation order. */
    public static List getAllVPDByType(ESpace es, EID machine, Entry template) throws Exception {
        return es.lookup(new Entry[] {template, new ParentContext(machine)});
    }

    /** The group with that EID when it holds a VPDMicrocode; null otherwise (also for a null EID). */
    public static EntryList getVPDMicrocode(ESpace es, EID eid) {
        try {
            EntryList el = eid == null ? null : es.lookup(eid);
            return el != null && el.contains(new VPDMicrocode()) ? el : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores the microcode survey output and exit code in the VPDMicrocode of that group. */
    public static void setMicrocode(ESpace es, EID eid, String output, Integer exitCode) throws Exception {
        EntryList el = getVPDMicrocode(es, eid);
        if (el == null) throw new Exception("No VPD report " + eid);
        int i = el.indexOf(new VPDMicrocode());
        VPDMicrocode vpd = (VPDMicrocode) el.get(i);
        vpd.microCodeOutput = output == null ? null : output.getBytes(StandardCharsets.ISO_8859_1);
        vpd.invscoutExitCode = exitCode;
        el.set(i, vpd);
    }

    /** Queues each VPDMicrocode group of the machine under Network("Changed") as EIDEntry(kind, group), once. */
    public static void addAllVpdMicrocode2Changed(ESpace es, EID machine, String kind) throws Exception {
        EID changed = ((EntryList) es.lookup(new Entry[] {new Network("Changed")}).get(0)).getID();
        List vpds = getAllVPDMicrocode(es, machine);
        for (int i = 0; i < vpds.size(); i++) {
            EID vpd = ((EntryList) vpds.get(i)).getID();
            Entry[] request = {new ParentContext(changed), new EIDEntry(kind, vpd)};
            if (es.lookup(request).isEmpty()) es.add(request);
        }
    }
}
