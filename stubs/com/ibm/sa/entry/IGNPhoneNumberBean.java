// Stand-in: the UI bean of a dial-up number.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class IGNPhoneNumberBean extends AbstractBean {
    private IGNPhoneNumber e() {
        return (IGNPhoneNumber) entry_;
    }

    public String _getDisplayName() {
        IGNPhoneNumber n = e();
        if (n.description == null) return n.phoneNumber;
        return n.phoneNumber == null ? n.description : n.description + " " + n.phoneNumber;
    }

    public String getDescription() { return e().description; }
    public void setDescription(String v) { e().description = v; }
    public JxInfo getDescription_info() { return new JxInfo(0); }

    public String getPhoneNumber() { return e().phoneNumber; }
    public void setPhoneNumber(String v) { e().phoneNumber = v; }
    public JxInfo getPhoneNumber_info() { return new JxInfo(1).required(); }
}
