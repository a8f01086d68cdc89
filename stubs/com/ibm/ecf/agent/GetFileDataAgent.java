// Stand-in: reads a text file kept on the gateway (for real, in the folder named by gateway.dir).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.util.RemoteCommand;
import java.io.File;
import java.nio.file.Files;

public class GetFileDataAgent extends AbstractAgent {
    private final String host;
    private final String file;

    /** host is "" or the machine the file belongs to; a relative file lies in machines/host/. */
    public GetFileDataAgent(String host, String file) {
        this.host = host;
        this.file = file;
    }

    /** The file's text; an AgentException when the file is not there. */
    public Object run(ESpace space) throws Exception {
        File f = machineFile(host, file);
        if (!f.isFile()) {
            throw new AgentException(file + " not found on the gateway");
        }
        return new String(Files.readAllBytes(f.toPath()));
    }

    static File machineFile(String host, String file) {
        if (file.startsWith("/") || host == null || host.equals("")) {
            return RemoteCommand.gatewayFile(file);
        }
        return RemoteCommand.gatewayFile("machines/" + host + "/" + file);
    }
}
