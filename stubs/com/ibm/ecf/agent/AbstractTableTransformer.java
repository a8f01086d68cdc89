// Stand-in: the base of the table transformers of the entry-store library.
package com.ibm.ecf.agent;

import com.ibm.ecf.entry.Factory;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.entry.NodeInfo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Turns one group into the rows of a table screen: a List of Object[], one row for each entry of
 * the table's kind in the group. Cells are never null, so any column can be sorted as text; dates
 * are written "yyyy.MM.dd HH:mm:ss" so that they sort in time order.
 */
public abstract class AbstractTableTransformer {
    public abstract List transform(EntryList el, ESpace espace) throws Exception;

    /** The entries of the group that match the template, in order; none in a factory's group (its prototype). */
    protected static List entries(EntryList el, Object template) {
        List out = new ArrayList();
        if (el.contains(new Factory())) return out;
        for (int i = 0; i < el.size(); i++)
            if (com.ibm.ecf.komo.entry.AbstractEntry.matches(template, el.get(i))) out.add(el.get(i));
        return out;
    }

    /**
     * The name of the machine the group belongs to: the NodeInfo of the group itself or of the
     * nearest group above it (by ParentContext); "" when there is none.
     */
    protected static String source(EntryList el, ESpace espace) throws Exception {
        for (int depth = 0; el != null && depth < 100; depth++) {
            NodeInfo ni = (NodeInfo) el.get(el.indexOf(new NodeInfo()));
            if (ni != null) return text(ni.name);
            ParentContext pc = (ParentContext) el.get(el.indexOf(new ParentContext()));
            el = pc == null || pc.parentID == null ? null : espace.lookup(pc.parentID);
        }
        return "";
    }

    /** The cell text of a value: "" for null, dates as "yyyy.MM.dd HH:mm:ss". */
    protected static String text(Object o) {
        if (o == null) return "";
        if (o instanceof Date) return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format((Date) o);
        return o.toString();
    }
}
