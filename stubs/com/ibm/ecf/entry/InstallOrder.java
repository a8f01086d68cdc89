// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** Bookkeeping of the install order. */
public class InstallOrder extends com.ibm.ecf.komo.entry.AbstractEntry {
}
