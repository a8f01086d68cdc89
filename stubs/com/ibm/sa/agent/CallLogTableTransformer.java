// Stand-in: the rows of the CallLog table of the agent.
package com.ibm.sa.agent;

import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.entry.CallLog;
import java.util.ArrayList;
import java.util.List;

/** One row for each CallLog: 0 source machine, 1 time, 2 status, 3 type of call, 4 description. */
public class CallLogTableTransformer extends com.ibm.ecf.agent.AbstractTableTransformer {
    public CallLogTableTransformer() {
    }

    public List transform(EntryList el, ESpace espace) throws Exception {
        List rows = new ArrayList();
        List calls = entries(el, new CallLog());
        if (calls.isEmpty()) return rows;
        String host = source(el, espace);
        for (int i = 0; i < calls.size(); i++) {
            CallLog c = (CallLog) calls.get(i);
            rows.add(new Object[] {host, text(c.timestamp), text(c.status), text(c.kind), text(c.description)});
        }
        return rows;
    }
}
