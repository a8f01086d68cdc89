// Stand-in: the exporter of the agent's database.
package com.ibm.sa.upgrade.export;

import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.komo.entry.Entry;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/** Writes every group of the store, in creation order and with its EID, to a file (Java serialization). */
public class dumpESpace {
    public dumpESpace(ESpace espace, File out) throws Exception {
        ArrayList groups = espace.lookup(new Entry[0]);
        try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(out))) {
            o.writeObject(groups);
        }
    }
}
