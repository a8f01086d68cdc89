// Stand-in: the default host name of a control host (dsh): the name itself, once it resolves.
package com.ibm.ecf.agent.sp;

public class DGetDefaultHostname extends GetDefaultHostname {
    public DGetDefaultHostname(String host) {
        super(host);
    }
}
