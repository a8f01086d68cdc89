// Stand-in: the rows of the Internal Errors table of the entry-store library.
package com.ibm.ecf.agent;

import com.ibm.ecf.entry.InternalErr;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import java.util.ArrayList;
import java.util.List;

/**
 * One row for each InternalErr: 0 source machine, 1 host name, 2 time, 3 error number (id),
 * 4 error code, 5 description.
 */
public class InternalErrTableTransformer extends AbstractTableTransformer {
    public InternalErrTableTransformer() {
    }

    public List transform(EntryList el, ESpace espace) throws Exception {
        List rows = new ArrayList();
        List errs = entries(el, new InternalErr());
        if (errs.isEmpty()) return rows;
        String host = source(el, espace);
        for (int i = 0; i < errs.size(); i++) {
            InternalErr e = (InternalErr) errs.get(i);
            rows.add(new Object[] {host, host, text(e.timestamp), text(e.id), text(e.code), text(e.desc)});
        }
        return rows;
    }
}
