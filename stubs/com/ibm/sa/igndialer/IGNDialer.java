// Stand-in: the modem dialer that calls the service provider's dial-up network.
package com.ibm.sa.igndialer;

import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.sa.entry.IGNPhoneNumber;
import com.ibm.sa.entry.Modem;
import com.ibm.sa.entry.TTYPortEnum;

/** The modem on port dials primaryNumber, and backupNumber when that fails. */
public class IGNDialer extends AbstractEntry {
    public Modem modem;
    public TTYPortEnum port;
    public IGNPhoneNumber primaryNumber;
    public IGNPhoneNumber backupNumber;

    public IGNDialer() {
    }
}
