// Stand-in: the UI bean of the site password.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

/** The password is its only property, shown as a secret. */
public class SitePasswordBean extends AbstractBean {
    private SitePassword e() {
        return (SitePassword) entry_;
    }

    public String _getDisplayName() {
        return null;
    }

    public String getPassword() { return e().password; }
    public void setPassword(String v) { e().password = v; }
    public JxInfo getPassword_info() { return new JxInfo(0).required().field(0); }
}
