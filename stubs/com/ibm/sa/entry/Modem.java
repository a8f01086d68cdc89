// Stand-in: a modem model with its reset and init command strings.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class Modem extends AbstractEntry {
    public String description;
    public String resetString;
    public String initString;

    public Modem() {
    }

    /** The flag (always false at the callers) is not kept. */
    public Modem(String description, String resetString, String initString, Boolean flag) {
        this.description = description;
        this.resetString = resetString;
        this.initString = initString;
    }
}
