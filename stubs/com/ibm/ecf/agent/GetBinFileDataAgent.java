// Stand-in: reads a binary file kept on the gateway for a machine (for real, under gateway.dir).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;
import java.io.File;
import java.nio.file.Files;

public class GetBinFileDataAgent extends AbstractAgent {
    private final String host;
    private final String file;

    /** A relative file lies in machines/host/ of the gateway's folder. */
    public GetBinFileDataAgent(String host, String file) {
        this.host = host;
        this.file = file;
    }

    /** The file's bytes, or null when there is no such file. */
    public Object run(ESpace space) throws Exception {
        if (file == null) {
            return null;
        }
        File f = GetFileDataAgent.machineFile(host, file);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }
}
