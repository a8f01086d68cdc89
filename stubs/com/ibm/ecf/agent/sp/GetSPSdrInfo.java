// Stand-in: the SP nodes known to a control host (rsh); read from the file named by sp.nodes.file.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.agent.AbstractAgent;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.util.ExecCommandException;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

public class GetSPSdrInfo extends AbstractAgent {
    protected final String host;

    public GetSPSdrInfo(String host) {
        this.host = host;
    }

    /** A Vector of node names: each line of the file, trimmed, without blank lines and # comments. */
    public Object run(ESpace space) throws Exception {
        resolve(host);
        String name = System.getProperty("sp.nodes.file");
        if (name == null || !new File(name).isFile()) {
            throw failed(new ExecCommandException("No SP node list for " + host + " (system property sp.nodes.file: " + name + ")"));
        }
        Vector v = new Vector();
        for (String line : Files.readAllLines(new File(name).toPath())) {
            if (!line.trim().equals("") && !line.trim().startsWith("#")) {
                v.add(line.trim());
            }
        }
        return v;
    }
}
