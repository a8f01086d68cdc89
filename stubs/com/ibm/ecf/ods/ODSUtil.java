// Stand-in: the store helper of the entry-store library that finds a group's machine.
package com.ibm.ecf.ods;

import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.entry.NodeInfo;

public class ODSUtil {
    /** The EID of the nearest group holding a NodeInfo: the group itself or one above it by ParentContext. */
    public static EID findHostEID(ESpace espace, EID eid) throws Exception {
        EID at = eid;
        for (int depth = 0; at != null && depth < 100; depth++) {
            EntryList el = espace.lookup(at);
            if (el == null) break;
            if (el.contains(new NodeInfo())) return at;
            ParentContext pc = (ParentContext) el.get(el.indexOf(new ParentContext()));
            at = pc == null ? null : pc.parentID;
        }
        throw new Exception("No machine holds " + eid);
    }
}
