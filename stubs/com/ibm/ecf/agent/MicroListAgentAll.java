// Stand-in: lists every file in a folder of the gateway and below it (for real, under gateway.dir).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.util.RemoteCommand;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import java.util.stream.Stream;

public class MicroListAgentAll extends AbstractAgent {
    private final String dir;

    /** dir is a machine's folder, /var/svcagent/machines/<host>/. */
    public MicroListAgentAll(String dir) {
        this.dir = dir;
    }

    /** A Vector of full paths: dir + the path of each file below it, by name. */
    public Object run(ESpace space) throws Exception {
        Vector v = new Vector();
        Path root = RemoteCommand.gatewayFile(dir).toPath();
        if (Files.isDirectory(root)) {
            String prefix = dir.endsWith("/") ? dir : dir + "/";
            try (Stream<Path> s = Files.walk(root)) {
                s.filter(Files::isRegularFile).map(p -> prefix + root.relativize(p))
                    .sorted().forEach(v::add);
            }
        }
        return v;
    }
}
