// Stand-in: the UI bean of a VPD and microcode survey result (read only).
package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

/** The survey output is shown as text. */
public class VPDMicrocodeBean extends AbstractBean {
    private VPDMicrocode e() {
        return (VPDMicrocode) entry_;
    }

    public String _getDisplayName() {
        VPDMicrocode v = e();
        return v.machType + "-" + v.machModel + "*" + v.machSerial;
    }

    public String getMachName() { return e().machName; }
    public void setMachName(String v) { e().machName = v; }
    public JxInfo getMachName_info() { return new JxInfo(0).readOnly(); }

    public String getMachType() { return e().machType; }
    public void setMachType(String v) { e().machType = v; }
    public JxInfo getMachType_info() { return new JxInfo(1).readOnly(); }

    public String getMachModel() { return e().machModel; }
    public void setMachModel(String v) { e().machModel = v; }
    public JxInfo getMachModel_info() { return new JxInfo(2).readOnly(); }

    public String getMachSerial() { return e().machSerial; }
    public void setMachSerial(String v) { e().machSerial = v; }
    public JxInfo getMachSerial_info() { return new JxInfo(3).readOnly(); }

    public String getVpdOutputFilename() { return e().vpdOutputFilename; }
    public void setVpdOutputFilename(String v) { e().vpdOutputFilename = v; }
    public JxInfo getVpdOutputFilename_info() { return new JxInfo(4).readOnly(); }

    public Integer getInvscoutExitCode() { return e().invscoutExitCode; }
    public void setInvscoutExitCode(Integer v) { e().invscoutExitCode = v; }
    public JxInfo getInvscoutExitCode_info() { return new JxInfo(5).readOnly(); }

    public String getMicroCodeOutput() {
        return e().microCodeOutput == null ? null : new String(e().microCodeOutput, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    public void setMicroCodeOutput(String v) {
        e().microCodeOutput = v == null ? null : v.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    public JxInfo getMicroCodeOutput_info() { return new JxInfo(6).readOnly(); }
}
