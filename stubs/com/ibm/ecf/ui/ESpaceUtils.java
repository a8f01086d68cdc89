// Stand-in for the entry-store library: the shared ESpace and helpers about it.
package com.ibm.ecf.ui;

import com.ibm.ecf.entry.Folder;
import com.ibm.ecf.entry.HostGroup;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.ESpaceManager;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.entry.NodeInfo;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ESpaceUtils {
    /** How long records of failed work (InternalErr groups) are kept: one week. */
    private static final long LEASE = 7L * 24 * 60 * 60 * 1000;

    private static ESpace espace;

    public static ESpace getESpace() {
        return espace;
    }

    public static void setESpace(ESpace s) {
        espace = s;
    }

    /**
     * The ESpace of the forwarder machine, or null when none answers there. The ESpaces of one installation
     * share a registry port: 1199, or the port of the URL this program uses (ecf.test.url, then ecf.url).
     */
    public static ESpace getForwarderSpace(String host) {
        if (host == null || host.trim().isEmpty()) return null;
        try {
            Matcher m = Pattern.compile("//[^/:]*:(\\d+)/").matcher(System.getProperty("ecf.test.url", System.getProperty("ecf.url", "")));
            return ESpaceManager.getESpace("espace:remote://" + host.trim() + ":" + (m.find() ? m.group(1) : "1199") + "/ESpaceSrv", null);
        } catch (Exception e) {
            return null;
        }
    }

    public static long getLease(ESpace s) {
        return LEASE;
    }

    /** True for a group of the tree (network, department, machine, folder) whose children hold its records. */
    public static boolean isTopologyEntry(EntryList el) {
        return el.contains(new Network()) || el.contains(new HostGroup()) || el.contains(new NodeInfo()) || el.contains(new Folder());
    }
}
