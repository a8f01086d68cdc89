// Stand-in for the entry-store library: the UI bean of an incident (read only); the base of the beans of its kinds.
package com.ibm.ecf.entry;

import com.ibm.ecf.jx.JxInfo;
import java.util.Date;

public class IncidentBean extends AbstractBean {
    private Incident e() {
        return (Incident) entry_;
    }

    public String _getDisplayName() {
        return e().desc;
    }

    public Date getTimestamp() { return e().timestamp; }
    public void setTimestamp(Date v) { e().timestamp = v; }
    public JxInfo getTimestamp_info() { return new JxInfo(0).readOnly(); }

    public String getId() { return e().id; }
    public void setId(String v) { e().id = v; }
    public JxInfo getId_info() { return new JxInfo(1).readOnly(); }

    public String getDesc() { return e().desc; }
    public void setDesc(String v) { e().desc = v; }
    public JxInfo getDesc_info() { return new JxInfo(2).readOnly(); }
}
