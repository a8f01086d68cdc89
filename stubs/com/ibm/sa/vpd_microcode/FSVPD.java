// Stand-in: the VPD of a machine itself, kept in a file on the gateway.
package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class FSVPD extends AbstractEntry {
    public String vpdOutputFilename;

    public FSVPD() {
    }
}
