// Stand-in: the UI bean of an alphanumeric pager.
package com.ibm.sa.pager;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class AlphaPagerBean extends AbstractBean {
    private AlphaPager e() {
        return (AlphaPager) entry_;
    }

    public String _getDisplayName() {
        return e().pagerId;
    }

    public String getPhoneNumber() { return e().phoneNumber; }
    public void setPhoneNumber(String v) { e().phoneNumber = v; }
    public JxInfo getPhoneNumber_info() { return new JxInfo(0).required(); }

    public String getPagerId() { return e().pagerId; }
    public void setPagerId(String v) { e().pagerId = v; }
    public JxInfo getPagerId_info() { return new JxInfo(1).required(); }
}
