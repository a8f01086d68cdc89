// Stand-in: the UI bean of an error incident (read only).
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class ErrBean extends AbstractBean {
    private Err e() {
        return (Err) entry_;
    }

    public String _getDisplayName() {
        return e().desc;
    }

    public java.util.Date getTimestamp() { return e().timestamp; }
    public void setTimestamp(java.util.Date v) { e().timestamp = v; }
    public JxInfo getTimestamp_info() { return new JxInfo(0).readOnly(); }

    public String getId() { return e().id; }
    public void setId(String v) { e().id = v; }
    public JxInfo getId_info() { return new JxInfo(1).readOnly(); }

    public String getDesc() { return e().desc; }
    public void setDesc(String v) { e().desc = v; }
    public JxInfo getDesc_info() { return new JxInfo(2).readOnly(); }
}
