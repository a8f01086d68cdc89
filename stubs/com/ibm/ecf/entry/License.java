// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

import java.util.Date;

/** The licence state of a machine. */
public class License extends com.ibm.ecf.komo.entry.AbstractEntry {
    public LicenseStatusEnum status;
    public String comment;
    public Date heartbeat;

    public License() {
    }
}
