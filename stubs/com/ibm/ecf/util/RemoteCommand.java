// Stand-in: rsh/rcp-style commands from this machine; only this machine's own files are touched.
package com.ibm.ecf.util;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class RemoteCommand {
    /** The gateway's data folder named by the code; the system property gateway.dir puts it elsewhere. */
    static final String GATEWAY_DIR = "/var/svcagent/";

    /** Creates the folder on the host: for real when the host is this machine, else nothing to do here. */
    public static void createDir(String host, String dir) throws Exception {
        resolve(host);
        if (isThisHost(host)) {
            Files.createDirectories(new File(dir).toPath());
        }
    }

    /** Copies this machine's file into destDir on the host: for real when the host is this machine. */
    public static void copyFile(String host, String file, String destDir) throws Exception {
        resolve(host);
        copy(host, file, destDir, new File(file).getName());
    }

    /** Checks the source and, when the host is this machine, copies it to destDir/name. */
    static void copy(String host, String file, String destDir, String name) throws Exception {
        File src = gatewayFile(file);
        if (!src.isFile()) {
            throw new ExecCommandException("No such file: " + file);
        }
        if (isThisHost(host)) {
            Files.copy(src.toPath(), new File(destDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The address of the host; fails when the name is empty or does not resolve. */
    public static InetAddress resolve(String host) throws ExecCommandException {
        if (host == null || host.trim().equals("")) {
            throw new ExecCommandException("No host name given");
        }
        try {
            return InetAddress.getByName(host.trim());
        } catch (UnknownHostException e) {
            throw new ExecCommandException("Unknown host: " + host);
        }
    }

    /** Whether the name is this machine: a loopback address or an address of one of its interfaces. */
    public static boolean isThisHost(String host) {
        try {
            InetAddress a = resolve(host);
            return a.isLoopbackAddress() || a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Fails when the user id or the password is empty (such a login can not work). */
    public static void checkLogin(String host, String uid, String pwd) throws ExecCommandException {
        if (uid == null || uid.trim().equals("")) {
            throw new ExecCommandException("Login to " + host + " failed: no user id given");
        }
        if (pwd == null || pwd.equals("")) {
            throw new ExecCommandException("Login to " + host + " failed: no password given");
        }
    }

    /**
     * Where this machine keeps a gateway path: /var/svcagent/x and relative paths x lie in the folder
     * named by the system property gateway.dir (default /var/svcagent); other absolute paths stay.
     */
    public static File gatewayFile(String path) {
        String base = System.getProperty("gateway.dir", GATEWAY_DIR);
        if (path.startsWith(GATEWAY_DIR)) {
            return new File(base, path.substring(GATEWAY_DIR.length()));
        }
        if (path.startsWith("/")) {
            return new File(path);
        }
        return new File(base, path);
    }
}
