// Stand-in: the UI bean of an enrollment request (read only).
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class EnrollBean extends AbstractBean {
    private Enroll e() {
        return (Enroll) entry_;
    }

    public String _getDisplayName() {
        return e().kind;
    }

    public String getType() { return e().type; }
    public void setType(String v) { e().type = v; }
    public JxInfo getType_info() { return new JxInfo(0).readOnly(); }

    public String getModel() { return e().model; }
    public void setModel(String v) { e().model = v; }
    public JxInfo getModel_info() { return new JxInfo(1).readOnly(); }

    public String getSerial() { return e().serial; }
    public void setSerial(String v) { e().serial = v; }
    public JxInfo getSerial_info() { return new JxInfo(2).readOnly(); }

    public String getKind() { return e().kind; }
    public void setKind(String v) { e().kind = v; }
    public JxInfo getKind_info() { return new JxInfo(3).readOnly(); }
}
