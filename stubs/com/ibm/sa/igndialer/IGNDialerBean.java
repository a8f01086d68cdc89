// Stand-in: the UI bean of a modem dialer.
package com.ibm.sa.igndialer;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;
import com.ibm.sa.entry.IGNPhoneNumber;
import com.ibm.sa.entry.Modem;
import com.ibm.sa.entry.TTYPortEnum;

public class IGNDialerBean extends AbstractBean {
    private IGNDialer e() {
        return (IGNDialer) entry_;
    }

    public String _getDisplayName() {
        IGNPhoneNumber n = e().primaryNumber;
        return n == null ? null : n.phoneNumber;
    }

    public Modem getModem() { return e().modem; }
    public void setModem(Modem v) { e().modem = v; }
    public JxInfo getModem_info() { return new JxInfo(0).required(); }

    public TTYPortEnum getPort() { return e().port; }
    public void setPort(TTYPortEnum v) { e().port = v; }
    public JxInfo getPort_info() { return new JxInfo(1).required(); }

    public IGNPhoneNumber getPrimaryNumber() { return e().primaryNumber; }
    public void setPrimaryNumber(IGNPhoneNumber v) { e().primaryNumber = v; }
    public JxInfo getPrimaryNumber_info() { return new JxInfo(2).required(); }

    public IGNPhoneNumber getBackupNumber() { return e().backupNumber; }
    public void setBackupNumber(IGNPhoneNumber v) { e().backupNumber = v; }
    public JxInfo getBackupNumber_info() { return new JxInfo(3); }
}
