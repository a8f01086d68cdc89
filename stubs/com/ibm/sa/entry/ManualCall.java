// Stand-in: the record of a manually requested call.
package com.ibm.sa.entry;

public class ManualCall extends com.ibm.ecf.komo.entry.AbstractEntry {
    public ManualCall() {
    }
}
