// Stand-in: the rows of the Error Events table of the agent.
package com.ibm.sa.agent;

import com.ibm.ecf.entry.Incident;
import com.ibm.ecf.entry.InternalErr;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.entry.Err;
import com.ibm.sa.entry.PMR;
import java.util.ArrayList;
import java.util.List;

/**
 * One row for each Incident (PMR, Err, InternalErr): 0 source machine, 1 description (the error
 * number when there is none), 2 time, 3 type ("PMR", "Error" or "Internal Error"), 4 status (of a
 * PMR), 5 error number.
 */
public class PMRTableTransformer extends com.ibm.ecf.agent.AbstractTableTransformer {
    public PMRTableTransformer() {
    }

    public List transform(EntryList el, ESpace espace) throws Exception {
        List rows = new ArrayList();
        List incidents = entries(el, new Incident());
        if (incidents.isEmpty()) return rows;
        String host = source(el, espace);
        for (int i = 0; i < incidents.size(); i++) {
            Incident inc = (Incident) incidents.get(i);
            String type = inc instanceof PMR ? "PMR" : inc instanceof Err ? "Error"
                : inc instanceof InternalErr ? "Internal Error" : "Incident";
            String status = inc instanceof PMR ? text(((PMR) inc).status) : "";
            String title = text(inc.desc).trim().length() > 0 ? text(inc.desc) : text(inc.id);
            rows.add(new Object[] {host, title, text(inc.timestamp), type, status, text(inc.id)});
        }
        return rows;
    }
}
