// Stand-in: the UI bean of the customer contact.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class IBMContactBean extends AbstractBean {
    private IBMContact e() {
        return (IBMContact) entry_;
    }

    public String _getDisplayName() {
        return e().name;
    }

    public String getName() { return e().name; }
    public void setName(String v) { e().name = v; }
    public JxInfo getName_info() { return new JxInfo(0).required(); }

    public String getEmail() { return e().email; }
    public void setEmail(String v) { e().email = v; }
    public JxInfo getEmail_info() { return new JxInfo(1).required().pattern("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    public String getPhoneNumber() { return e().phoneNumber; }
    public void setPhoneNumber(String v) { e().phoneNumber = v; }
    public JxInfo getPhoneNumber_info() { return new JxInfo(2).required(); }
}
