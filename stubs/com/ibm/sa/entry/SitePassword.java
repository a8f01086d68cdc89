// Stand-in: the site password record (one in the store).
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class SitePassword extends AbstractEntry {
    public String password;

    public SitePassword() {
    }
}
