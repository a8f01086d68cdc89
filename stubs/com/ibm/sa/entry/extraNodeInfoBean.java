// Stand-in: the UI bean of a machine's environment record.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class extraNodeInfoBean extends AbstractBean {
    private extraNodeInfo e() {
        return (extraNodeInfo) entry_;
    }

    public String _getDisplayName() {
        return null;
    }

    public Boolean getLockout_() { return e().lockout_; }
    public void setLockout_(Boolean v) { e().lockout_ = v; }
    public JxInfo getLockout__info() { return new JxInfo(0).readOnly(); }
}
