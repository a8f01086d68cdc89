// Stand-in: the rows of the Resource Filters table of the agent.
package com.ibm.sa.agent;

import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.entry.ResourceFilter;
import java.util.ArrayList;
import java.util.List;

/** One row for each ResourceFilter: 0 machine, 1 source, 2 resource (or range from), 3 range to. */
public class ResourceFilterTableTransformer extends com.ibm.ecf.agent.AbstractTableTransformer {
    public ResourceFilterTableTransformer() {
    }

    public List transform(EntryList el, ESpace espace) throws Exception {
        List rows = new ArrayList();
        List filters = entries(el, new ResourceFilter());
        if (filters.isEmpty()) return rows;
        String host = source(el, espace);
        for (int i = 0; i < filters.size(); i++) {
            ResourceFilter f = (ResourceFilter) filters.get(i);
            rows.add(new Object[] {host, text(f.source), text(f.resource), text(f.rangeTo)});
        }
        return rows;
    }
}
