// Stand-in: the environment record kept under each machine.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

/** lockout_ is TRUE while the machine is locked out (not monitored). */
public class extraNodeInfo extends AbstractEntry {
    public Boolean lockout_;

    public extraNodeInfo() {
    }
}
