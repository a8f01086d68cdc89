// Stand-in: an error (caution) incident reported by a machine.
package com.ibm.sa.entry;

public class Err extends com.ibm.ecf.entry.Incident {
    public Err() {
    }
}
