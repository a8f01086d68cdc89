// Stand-in: the rows of the Thresholds table of the agent.
package com.ibm.sa.agent;

import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.entry.Threshold;
import java.util.ArrayList;
import java.util.List;

/** One row for each Threshold: 0 machine, 1 resource, 2 period, 3 count. */
public class ThresholdTableTransformer extends com.ibm.ecf.agent.AbstractTableTransformer {
    public ThresholdTableTransformer() {
    }

    public List transform(EntryList el, ESpace espace) throws Exception {
        List rows = new ArrayList();
        List thresholds = entries(el, new Threshold());
        if (thresholds.isEmpty()) return rows;
        String host = source(el, espace);
        for (int i = 0; i < thresholds.size(); i++) {
            Threshold t = (Threshold) thresholds.get(i);
            rows.add(new Object[] {host, text(t.resource), text(t.period), text(t.count)});
        }
        return rows;
    }
}
