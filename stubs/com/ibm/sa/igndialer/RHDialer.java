// Stand-in: the modem dialer of the Linux console; the same settings as IGNDialer.
package com.ibm.sa.igndialer;

public class RHDialer extends IGNDialer {
    public RHDialer() {
    }
}
