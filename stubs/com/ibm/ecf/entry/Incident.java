// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

import java.util.Date;

/** Something that happened on a machine: problem reports, error events, internal errors. */
public class Incident extends com.ibm.ecf.komo.entry.AbstractEntry {
    public Date timestamp;
    public String id;
    public String desc;

    public Incident() {
    }
}
