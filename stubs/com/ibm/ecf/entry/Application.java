// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** Marks the version record of the application. */
public class Application extends com.ibm.ecf.komo.entry.AbstractEntry {
}
