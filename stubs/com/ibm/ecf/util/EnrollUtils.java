// Stand-in: the enrollment helper of the entry-store library.
package com.ibm.ecf.util;

import com.ibm.ecf.entry.EIDEntry;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.Enroll;
import java.util.List;

public class EnrollUtils {
    /**
     * Queues an enrollment for the next call: the group {Enroll, ParentContext(machine)} and, under
     * Network("Changed"), EIDEntry("Enroll", that group). An equal request already queued is kept
     * as it is. The name and flag arguments are not used here.
     */
    public static void addTransaction(ESpace espace, EID machine, String type, String serial, String model,
                                      String name, String kind, boolean flag) throws Exception {
        Enroll enroll = new Enroll();
        enroll.type = type;
        enroll.serial = serial;
        enroll.model = model;
        enroll.kind = kind;
        Entry[] group = {enroll, new ParentContext(machine)};
        List found = espace.lookup(group);
        EID eid = found.isEmpty() ? espace.add(group) : ((EntryList) found.get(0)).getID();
        EID changed = ((EntryList) espace.lookup(new Entry[] {new Network("Changed")}).get(0)).getID();
        Entry[] request = {new ParentContext(changed), new EIDEntry("Enroll", eid)};
        if (espace.lookup(request).isEmpty()) espace.add(request);
    }
}
