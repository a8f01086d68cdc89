// Stand-in: what the agents share (name checks, the failure they report, a uname for a host).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.Agent;
import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.util.ExecCommandException;
import com.ibm.ecf.util.RemoteCommand;
import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Vector;

public abstract class AbstractAgent implements Agent {
    /** The address of the host; an AgentException carrying the ExecCommandException when it does not resolve. */
    protected static InetAddress resolve(String host) throws AgentException {
        try {
            return RemoteCommand.resolve(host);
        } catch (ExecCommandException e) {
            throw failed(e);
        }
    }

    /** Fails as a refused login when the user id or the password is empty. */
    protected static void login(String host, String uid, String pwd) throws AgentException {
        try {
            RemoteCommand.checkLogin(host, uid, pwd);
        } catch (ExecCommandException e) {
            throw failed(e);
        }
    }

    protected static AgentException failed(ExecCommandException e) {
        return new AgentException(e.getMessage(), e);
    }

    /** This machine gives its os.name; another host a uname -m style machine id made from its name. */
    protected static String uname(String host) throws AgentException {
        resolve(host);
        if (RemoteCommand.isThisHost(host)) {
            return System.getProperty("os.name");
        }
        return "00" + String.format("%06X", host.trim().toLowerCase().hashCode() & 0xFFFFFF) + "4C00";
    }

    /** prefix + name of each plain file in the gateway folder (see RemoteCommand.gatewayFile), by name. */
    protected static Vector files(String folder, String prefix) {
        Vector v = new Vector();
        File[] files = RemoteCommand.gatewayFile(folder).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                v.add(prefix + f.getName());
            }
        }
        return v;
    }
}
