// Stand-in: lists the master microcode files of the gateway (ibmmicrocode/ under gateway.dir).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;

public class MasterListAgent extends AbstractAgent {
    public MasterListAgent() {
    }

    /** A Vector of the file names (no '/': they are relative to /var/svcagent/ibmmicrocode/). */
    public Object run(ESpace space) throws Exception {
        return files("ibmmicrocode/", "");
    }
}
