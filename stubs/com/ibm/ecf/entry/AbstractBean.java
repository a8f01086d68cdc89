// Stand-in for the entry-store library: the base of the UI beans linked to entries.
package com.ibm.ecf.entry;

import com.ibm.ecf.espace.EID;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBean;

/**
 * A bean <code>p.XBean</code> is linked to one entry of class <code>p.X</code>; a new bean links a fresh entry.
 * Its setters write through to the linked entry.
 */
public abstract class AbstractBean implements EntryBean, java.io.Serializable {
    /** Names ending with this are kept out of menus and lists. */
    public static final String hiddenTreeNodeStr = "(hidden)";

    protected Entry entry_;

    protected AbstractBean() {
        String name = getClass().getName();
        try {
            entry_ = (Entry) Class.forName(name.substring(0, name.length() - "Bean".length())).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            entry_ = null;
        }
    }

    public void makeLink(Entry e) {
        entry_ = e;
    }

    public Entry followLink() {
        return entry_;
    }

    public void afterAddTo(EID parent, java.util.List newEntries) throws Exception {
    }

    public void afterDeleteFrom(EID parent, Entry e) throws Exception {
    }

    public void afterUpdate(EID parent, java.util.List newEntries) throws Exception {
    }
}
