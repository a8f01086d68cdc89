// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** The licensing table screen of a scope. */
public class LicenseTable extends Table {
}
