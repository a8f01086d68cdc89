// Stand-in: the "no dialer" choice: the gateway reaches the service provider without a modem.
package com.ibm.sa.nulldialer;

public class NullDialer extends com.ibm.ecf.komo.entry.AbstractEntry {
    public NullDialer() {
    }
}
