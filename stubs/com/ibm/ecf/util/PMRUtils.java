// Stand-in: the PMR helper of the entry-store library.
package com.ibm.ecf.util;

import com.ibm.ecf.entry.Folder;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import java.util.List;

public class PMRUtils {
    /** The machine's PMR folder, the group {Folder("PMR"), ParentContext(machine)}; made when missing. */
    public static EntryList getPMRFolder(ESpace espace, EID machine) throws Exception {
        Entry[] folder = {new Folder("PMR"), new ParentContext(machine)};
        List found = espace.lookup(folder);
        if (!found.isEmpty()) return (EntryList) found.get(0);
        return espace.lookup(espace.add(folder));
    }
}
