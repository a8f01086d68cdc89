// Stand-in: makes the gateway's ticket for remote commands; there is no ticket service here.
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;

public class GenerateTicketAgent extends AbstractAgent {
    public GenerateTicketAgent() {
    }

    public Object run(ESpace space) throws Exception {
        return null;
    }
}
