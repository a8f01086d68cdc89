// Stand-in: the UI bean of a call record (read only).
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class CallLogBean extends AbstractBean {
    private CallLog e() {
        return (CallLog) entry_;
    }

    public String _getDisplayName() {
        return e().kind;
    }

    public java.util.Date getTimestamp() { return e().timestamp; }
    public void setTimestamp(java.util.Date v) { e().timestamp = v; }
    public JxInfo getTimestamp_info() { return new JxInfo(0).readOnly(); }

    public String getKind() { return e().kind; }
    public void setKind(String v) { e().kind = v; }
    public JxInfo getKind_info() { return new JxInfo(1).readOnly(); }

    public String getStatus() { return e().status; }
    public void setStatus(String v) { e().status = v; }
    public JxInfo getStatus_info() { return new JxInfo(2).readOnly(); }

    public String getDescription() { return e().description; }
    public void setDescription(String v) { e().description = v; }
    public JxInfo getDescription_info() { return new JxInfo(3).readOnly(); }
}
