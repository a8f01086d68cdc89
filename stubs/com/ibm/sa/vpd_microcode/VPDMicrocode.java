// Stand-in: the VPD and microcode survey result of one system managed by a hardware console.
package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.komo.entry.AbstractEntry;

/** machName is the host the VPD file lies on; invscoutExitCode is 0 after a good survey, null when unknown. */
public class VPDMicrocode extends AbstractEntry {
    public String machType;
    public String machModel;
    public String machSerial;
    public String machName;
    public String vpdOutputFilename;
    public byte[] microCodeOutput;
    public Integer invscoutExitCode;

    public VPDMicrocode() {
    }
}
