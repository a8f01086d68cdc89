// Stand-in: the UI bean of a machine's own VPD record (read only).
package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class FSVPDBean extends AbstractBean {
    private FSVPD e() {
        return (FSVPD) entry_;
    }

    public String _getDisplayName() {
        return null;
    }

    public String getVpdOutputFilename() { return e().vpdOutputFilename; }
    public void setVpdOutputFilename(String v) { e().vpdOutputFilename = v; }
    public JxInfo getVpdOutputFilename_info() { return new JxInfo(0).readOnly(); }
}
