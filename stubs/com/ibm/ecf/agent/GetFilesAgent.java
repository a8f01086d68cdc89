// Stand-in: lists the files of a folder of the gateway (for real, in the folder named by gateway.dir).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;

public class GetFilesAgent extends AbstractAgent {
    private final String path;

    /** path is relative to the gateway's folder, e.g. machines/m1/log/. */
    public GetFilesAgent(String path) {
        this.path = path;
    }

    /** A Vector of path + file name, which RemoveFilesAgent takes back. */
    public Object run(ESpace space) throws Exception {
        return files(path, path.endsWith("/") ? path : path + "/");
    }
}
