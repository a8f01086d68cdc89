// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** A folder item that opens a table screen. */
public class Table extends com.ibm.ecf.komo.lookup.entry.Name {
}
