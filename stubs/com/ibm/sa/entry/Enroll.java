// Stand-in: an enrollment (registration) request for a machine.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

/** kind is the kind of transaction; "MOBJ" is a system managed through a hardware console (HMC). */
public class Enroll extends AbstractEntry {
    public String type;
    public String serial;
    public String model;
    public String kind;

    public Enroll() {
    }

    /** True when the enrollment was made through a hardware console. */
    public boolean isHMC() {
        return "MOBJ".equals(kind);
    }
}
