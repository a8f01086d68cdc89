// Stand-in: a dial-up number of the service provider's network.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class IGNPhoneNumber extends AbstractEntry {
    public String description;
    public String phoneNumber;

    public IGNPhoneNumber() {
    }

    /** The flag (always false at the callers) is not kept. */
    public IGNPhoneNumber(String description, String phoneNumber, Boolean flag) {
        this.description = description;
        this.phoneNumber = phoneNumber;
    }
}
