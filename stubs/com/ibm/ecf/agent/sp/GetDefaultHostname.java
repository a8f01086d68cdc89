// Stand-in: the default host name of a control host (rsh): the name itself, once it resolves.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.agent.AbstractAgent;
import com.ibm.ecf.espace.ESpace;

public class GetDefaultHostname extends AbstractAgent {
    protected final String host;

    public GetDefaultHostname(String host) {
        this.host = host;
    }

    public Object run(ESpace space) throws Exception {
        resolve(host);
        return host;
    }
}
