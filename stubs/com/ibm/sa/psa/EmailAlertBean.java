// Stand-in: the UI bean of the e-mail alert settings.
package com.ibm.sa.psa;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class EmailAlertBean extends AbstractBean {
    private static final String ADDRESS = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private EmailAlert e() {
        return (EmailAlert) entry_;
    }

    public String _getDisplayName() {
        return e().recipient;
    }

    public String getRecipient() { return e().recipient; }
    public void setRecipient(String v) { e().recipient = v; }
    public JxInfo getRecipient_info() { return new JxInfo(0).required().pattern(ADDRESS); }

    public String getSender() { return e().sender; }
    public void setSender(String v) { e().sender = v; }
    public JxInfo getSender_info() { return new JxInfo(1).pattern(ADDRESS); }

    public String getMailServer() { return e().mailServer; }
    public void setMailServer(String v) { e().mailServer = v; }
    public JxInfo getMailServer_info() { return new JxInfo(2).required(); }
}
