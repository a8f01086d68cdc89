// Stand-in for the entry-store library: the UI bean of an internal error (read only).
package com.ibm.ecf.entry;

import com.ibm.ecf.jx.JxInfo;

public class InternalErrBean extends IncidentBean {
    private InternalErr e() {
        return (InternalErr) entry_;
    }

    public String getSource() { return e().source; }
    public void setSource(String v) { e().source = v; }
    public JxInfo getSource_info() { return new JxInfo(3).readOnly(); }

    public Integer getCode() { return e().code; }
    public void setCode(Integer v) { e().code = v; }
    public JxInfo getCode_info() { return new JxInfo(4).readOnly(); }
}
