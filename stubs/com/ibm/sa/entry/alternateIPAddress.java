// Stand-in: an alternate IP address of a machine.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class alternateIPAddress extends AbstractEntry {
    public String address;

    public alternateIPAddress() {
    }
}
