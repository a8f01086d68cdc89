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
 * Loads a file written by dumpESpace back: afterwards the store holds the dumped groups and no others.
 * A dumped group whose EID is in the store replaces that group's content (so the EIDs the running
 * consoles hold stay good); the other dumped groups are added, and the EIDs the entries hold
 * (ParentContext, FactoryContext, EIDEntry, ...) are changed to the new EIDs of the groups they named.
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
        Map<EID, EID> ids = new HashMap<>();
        for (Object g : groups) ids.put(((EntryList) g).getID(), null);
        for (Object g : espace.lookup(new Entry[0])) {
            EID id = ((EntryList) g).getID();
            if (ids.containsKey(id)) ids.put(id, id);
            else espace.remove(id);
        }
        for (Object g : groups) {
            EntryList group = (EntryList) g;
            if (ids.get(group.getID()) == null) ids.put(group.getID(), espace.add(new Entry[0]));
        }
        for (Object g : groups) {
            EntryList group = (EntryList) g;
            for (Object e : group) {
                for (Field f : AbstractEntry.dataFields(e.getClass())) {
                    Object old = f.get(e);
                    if (old instanceof EID && ids.get(old) != null) f.set(e, ids.get(old));
                }
            }
            espace.update(ids.get(group.getID()), (Entry[]) group.toArray(new Entry[0]));
        }
    }
}
