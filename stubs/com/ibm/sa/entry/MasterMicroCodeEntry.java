// Stand-in: the master microcode list fetched from the service provider.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

/** outputbin is a serialized tree of the list; output is the list as an HTML page. */
public class MasterMicroCodeEntry extends AbstractEntry {
    public String output;
    public byte[] outputbin;

    public MasterMicroCodeEntry() {
    }
}
