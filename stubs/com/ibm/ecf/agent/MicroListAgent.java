// Stand-in: lists a machine's microcode files on the gateway (machines/<host>/microcode/ under gateway.dir).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;
import java.util.Vector;

public class MicroListAgent extends AbstractAgent {
    private final String host;
    private final String s;

    /** s: only the files whose names start with it ("" = all). */
    public MicroListAgent(String host, String s) {
        this.host = host;
        this.s = s;
    }

    /** A Vector of full paths /var/svcagent/machines/host/microcode/name. */
    public Object run(ESpace space) throws Exception {
        String dir = "/var/svcagent/machines/" + host + "/microcode/";
        Vector v = new Vector();
        for (Object o : files(dir, dir)) {
            if (o.toString().startsWith(dir + s)) {
                v.add(o);
            }
        }
        return v;
    }
}
