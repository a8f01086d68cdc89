// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

import java.util.Date;

/** When something is due. */
public class Expiration extends com.ibm.ecf.komo.entry.AbstractEntry {
    public Date expiration;

    public Expiration() {
    }

    public Expiration(long millisFromNow) {
        expiration = new Date(System.currentTimeMillis() + millisFromNow);
    }

    public Expiration(Date when) {
        expiration = when;
    }
}
