// Stand-in: the importer of the agent's database.
package com.ibm.sa.upgrade.imp;

import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds the groups of a file written by dumpESpace to the store, in their order. The EIDs the
 * entries hold (ParentContext, FactoryContext, EIDEntry, ...) are then changed to the new EIDs of
 * the groups they named.
 */
public class readDump {
    private final File in;
    private final ESpace espace;

    public readDump(File in, ESpace espace) {
        this.in = in;
        this.espace = espace;
    }

    public void load() throws Exception {
        List groups;
        try (ObjectInputStream o = new ObjectInputStream(new FileInputStream(in))) {
            groups = (List) o.readObject();
        }
        Map<EID, EID> newIds = new HashMap<>();
        EID[] added = new EID[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            EntryList g = (EntryList) groups.get(i);
            added[i] = espace.add((Entry[]) g.toArray(new Entry[0]));
            newIds.put(g.getID(), added[i]);
        }
        for (int i = 0; i < groups.size(); i++) {
            EntryList g = (EntryList) groups.get(i);
            boolean changed = false;
            for (Object e : g) {
                for (Field f : AbstractEntry.dataFields(e.getClass())) {
                    Object old = f.get(e);
                    if (old instanceof EID && newIds.containsKey(old)) {
                        f.set(e, newIds.get(old));
                        changed = true;
                    }
                }
            }
            if (changed) espace.update(added[i], (Entry[]) g.toArray(new Entry[0]));
        }
    }
}
