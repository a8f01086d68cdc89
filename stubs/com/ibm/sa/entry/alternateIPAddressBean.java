// Stand-in: the UI bean of an alternate IP address.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class alternateIPAddressBean extends AbstractBean {
    private alternateIPAddress e() {
        return (alternateIPAddress) entry_;
    }

    public String _getDisplayName() {
        return e().address;
    }

    public String getAddress() { return e().address; }
    public void setAddress(String v) { e().address = v; }
    public JxInfo getAddress_info() { return new JxInfo(0).required().pattern("[0-9A-Fa-f.:]+"); }
}
