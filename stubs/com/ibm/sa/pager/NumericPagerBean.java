// Stand-in: the UI bean of a numeric pager.
package com.ibm.sa.pager;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class NumericPagerBean extends AbstractBean {
    private NumericPager e() {
        return (NumericPager) entry_;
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
