// Stand-in for the entry-store library: a group seen through the bean of its main entry.
package com.ibm.ecf.ui;

import com.ibm.ecf.entry.Expiration;
import com.ibm.ecf.entry.FactoryContext;
import com.ibm.ecf.entry.InstallOrder;
import com.ibm.ecf.entry.Instance;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;

public class EntryListWrapper {
    private final Entry main;

    public EntryListWrapper(ESpace espace, EntryList el) {
        Entry found = null;
        for (Object o : el) {
            if (o instanceof ParentContext || o instanceof FactoryContext || o instanceof Instance
                    || o instanceof InstallOrder || o instanceof Expiration) continue;
            found = (Entry) o;
            break;
        }
        main = found;
    }

    /** The bean of the group's main entry. */
    public Object getBean() throws Exception {
        return EntryBeans.createBean(main);
    }

    /** The display name of the main entry, by which rows are sorted. */
    public Object getSortBy() {
        try {
            Object name = getBean().getClass().getMethod("_getDisplayName").invoke(getBean());
            if (name != null) return name;
        } catch (Exception e) {
            // no bean or no name: fall back to the entry itself
        }
        return String.valueOf(main);
    }
}
