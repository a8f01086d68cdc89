// Stand-in for the entry-store library: the UI bean of a machine's License.
package com.ibm.ecf.entry;

import com.ibm.ecf.jx.JxInfo;
import java.util.Date;

public class LicenseBean extends AbstractBean {
    private License e() {
        return (License) entry_;
    }

    public LicenseStatusEnum getStatus() { return e().status; }
    public void setStatus(LicenseStatusEnum v) { e().status = v; }
    public JxInfo getStatus_info() { return new JxInfo(0).readOnly(); }

    public String getComment() { return e().comment; }
    public void setComment(String v) { e().comment = v; }
    public JxInfo getComment_info() { return new JxInfo(1).readOnly(); }

    public Date getHeartbeat() { return e().heartbeat; }
    public void setHeartbeat(Date v) { e().heartbeat = v; }
    public JxInfo getHeartbeat_info() { return new JxInfo(2).readOnly(); }

    public String _getDisplayName() {
        return e().status == null ? null : e().status.toString();
    }
}
