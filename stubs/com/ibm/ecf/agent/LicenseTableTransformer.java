// Stand-in: the rows of the Licensing table of the entry-store library.
package com.ibm.ecf.agent;

import com.ibm.ecf.css.health.HealthCheckBean;
import com.ibm.ecf.entry.License;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.extraNodeInfo;
import com.ibm.sa.standard.StandardTemplate;
import java.util.ArrayList;
import java.util.List;

/**
 * One row for each License, read with the machine it hangs under (its ParentContext):
 * 0 source machine, 1 heartbeat ("good" when the machine's StandardTemplate has a health-check
 * marker under it, else "error"), 2 lock ("error" when the machine's extraNodeInfo says locked out,
 * else "good"), 3 licence status, 4 comment, 5 host name.
 */
public class LicenseTableTransformer extends AbstractTableTransformer {
    public LicenseTableTransformer() {
    }

    public List transform(EntryList el, ESpace espace) throws Exception {
        List rows = new ArrayList();
        List licenses = entries(el, new License());
        if (licenses.isEmpty()) return rows;
        String host = source(el, espace);
        ParentContext pc = (ParentContext) el.get(el.indexOf(new ParentContext()));
        EID machine = pc == null ? null : pc.parentID;
        String heartbeat = "error";
        String lock = "good";
        if (machine != null) {
            List templates = espace.lookup(new Entry[] {new StandardTemplate(), new ParentContext(machine)});
            for (int i = 0; i < templates.size(); i++) {
                EID template = ((EntryList) templates.get(i)).getID();
                if (!espace.lookup(new Entry[] {HealthCheckBean.HEALTH_CHECK_MARKER, new ParentContext(template)}).isEmpty())
                    heartbeat = "good";
            }
            List env = espace.lookup(new Entry[] {new extraNodeInfo(), new ParentContext(machine)});
            for (int i = 0; i < env.size(); i++) {
                EntryList e = (EntryList) env.get(i);
                extraNodeInfo x = (extraNodeInfo) e.get(e.indexOf(new extraNodeInfo()));
                if (Boolean.TRUE.equals(x.lockout_)) lock = "error";
            }
        }
        for (int i = 0; i < licenses.size(); i++) {
            License l = (License) licenses.get(i);
            rows.add(new Object[] {host, heartbeat, lock, text(l.status), text(l.comment), host});
        }
        return rows;
    }
}
