// Stand-in: the customer contact of the network.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class IBMContact extends AbstractEntry {
    public String name;
    public String email;
    public String phoneNumber;

    public IBMContact() {
    }
}
