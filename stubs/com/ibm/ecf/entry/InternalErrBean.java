// Stand-in for the entry-store library: the UI bean of an internal error (read only).
package com.ibm.ecf.entry;

import com.ibm.ecf.jx.JxInfo;
import java.util.Date;

public class InternalErrBean extends AbstractBean {
    private InternalErr e() {
        return (InternalErr) entry_;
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

    public String getSource() { return e().source; }
    public void setSource(String v) { e().source = v; }
    public JxInfo getSource_info() { return new JxInfo(3).readOnly(); }

    public Integer getCode() { return e().code; }
    public void setCode(Integer v) { e().code = v; }
    public JxInfo getCode_info() { return new JxInfo(4).readOnly(); }
}
