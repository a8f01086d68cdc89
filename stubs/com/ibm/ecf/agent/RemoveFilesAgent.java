// Stand-in: deletes files on the gateway (for real, in the folder named by gateway.dir).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.util.RemoteCommand;
import java.io.File;

public class RemoveFilesAgent extends AbstractAgent {
    private final Object[] names;

    /** Gateway paths; a name without '/' is a master microcode file (ibmmicrocode/name). */
    public RemoveFilesAgent(Object[] names) {
        this.names = names;
    }

    public Object run(ESpace space) throws Exception {
        for (Object o : names) {
            String name = o.toString();
            File f = RemoteCommand.gatewayFile(name.indexOf('/') < 0 ? "ibmmicrocode/" + name : name);
            if (f.exists() && !f.delete()) {
                throw new AgentException("Cannot remove " + name);
            }
        }
        return null;
    }
}
