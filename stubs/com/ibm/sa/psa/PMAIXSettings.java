// Stand-in: the performance management settings of an AIX machine.
package com.ibm.sa.psa;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class PMAIXSettings extends AbstractEntry {
    public Boolean pmEnabled;

    public PMAIXSettings() {
    }
}
