// Stand-in for the entry-store library: finds the UI bean of an entry.
package com.ibm.ecf.komo.lookup.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.komo.entry.Entry;

public class EntryBeans {
    /** The bean <code>p.XBean</code> of an entry of class <code>p.X</code> (or of its nearest superclass that has one), linked to it. */
    public static EntryBean createBean(Entry e) throws Exception {
        for (Class c = e.getClass(); c != null; c = c.getSuperclass()) {
            try {
                AbstractBean bean = (AbstractBean) Class.forName(c.getName() + "Bean").getDeclaredConstructor().newInstance();
                bean.makeLink(e);
                return bean;
            } catch (ClassNotFoundException notThere) {
            }
        }
        throw new ClassNotFoundException("no bean for " + e.getClass().getName());
    }
}
