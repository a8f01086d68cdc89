// Stand-in for the entry-store library: the UI bean of a department (host group).
package com.ibm.ecf.entry;

import com.ibm.ecf.jx.JxInfo;

public class HostGroupBean extends AbstractBean {
    private HostGroup e() {
        return (HostGroup) entry_;
    }

    public String _getDisplayName() {
        return e().name;
    }

    public String getName() { return e().name; }
    public void setName(String v) { e().name = v; }
    public JxInfo getName_info() { return new JxInfo(0).required(); }
}
