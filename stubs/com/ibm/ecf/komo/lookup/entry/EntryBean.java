// Stand-in for the entry-store library: the type of the UI beans of entries.
package com.ibm.ecf.komo.lookup.entry;

public interface EntryBean {
}
