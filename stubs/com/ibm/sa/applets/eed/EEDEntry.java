// Stand-in: extended error data waiting to be sent: a local file.
package com.ibm.sa.applets.eed;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class EEDEntry extends AbstractEntry {
    public String filename;

    public EEDEntry() {
    }
}
