/*
 * Drives the console program to add machines, check forwarders, delete machines and keep the
 * machine list, in Network, Administration and basic mode. Each test builds a Console.Space from a
 * seed, often with machine groups appended through NetworkTest.seed. It opens consoles that log in
 * and type menu keys, then reads the screens. Where a change must be stored and not only shown,
 * the first console is destroyed and a second one on the same space reads it back, or
 * NetworkTest.groups counts entries in the store. The open and type helpers delegate to
 * NetworkTest, so login and prompt handling are shared.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.NodeInfo;
import java.net.InetAddress;
import org.junit.jupiter.api.Test;

/** Machines: add, add behind a forwarder, check a forwarder, delete, the machine list. */
class MachinesTest {
    /**
     * The same prompt text as NetworkTest, so both classes wait for the same screen end.
     */
    static final String INPUT = NetworkTest.INPUT;

    /** A machine group under the network (with its environment and, when asked, a Forwarder child). */
    static String machine(String label, String name, String install, boolean forwarder) {
        return String.join("\n", "", "[" + label + "]",
            "NodeInfo name=" + name + " type=7028 serverPrimary=\"espace:remote://:1199/ESpaceSrv\" installationType=" + install,
            "ParentContext parentID=@L3",
            "[]", "Instance name=Environment", "FactoryContext parentID=@F4", "ParentContext parentID=@" + label, "extraNodeInfo lockout_=false",
            forwarder ? "[]\nForwarder url=\"espace:remote://" + name + ":1199/ESpaceSrv\"\nParentContext parentID=@" + label : "", "");
    }

    static Console open(Console.Space space, String... lines) throws Exception {
        return NetworkTest.open(space, lines);
    }

    static Console type(Console c, String... lines) throws Exception {
        return NetworkTest.type(c, lines);
    }

    /**
     * A template with only the name set, so NetworkTest.groups counts the stored machines with
     * that name.
     */
    static NodeInfo named(String name) {
        NodeInfo n = new NodeInfo();
        n.name = name;
        return n;
    }

    @Test
    void addAMachineToTheNetworkAndOneToADepartment() throws Exception {
        try (Console.Space space = new Console.Space(NetworkTest.seed("\n[MT1]\nHostGroup name=Lab\nParentContext parentID=@L3\n"))) {
            Console c = open(space, "1", "A", "2", "1", "1").answer("Please Enter 'Host Name'", "localhost");
            // "8" opens Installation Type and the next key picks the type. Across these tests, 1
            // is stored as DSH, 2 as FTP and 3 as RSH.
            type(c, "8", "3", "S").waitFor("Add SUCCESSFUL");
            type(c, "B", "B", "B", "2", "A", "2", "1", "1").answer("Please Enter 'Host Name'", "127.0.0.1");
            type(c, "8", "2", "S").answer("Please Enter the USER ID", "root").answer("Please Enter the PASSWORD", "secret");
            c.waitFor("Add SUCCESSFUL");
            c.process.destroy();
            // A new console on the same space shows only what was stored.
            Console again = open(space, "1");
            NetworkTest.has(again.waitFor("[I]-InErrs"), "2. DEPARTMENT - Lab", "3. MACHINE - localhost");
            type(again, "3");
            NetworkTest.has(again.waitFor("[I]-InErrs"), "1. INFO of localhost", "License - PENDING", "Hardware Service", "Environment");
            type(again, "B", "2", "2", "1", "1");
            assertTrue(again.waitFor("[#]-Modify").matches("(?s).*IP Address\\s+: 127.0.0.1 .*Installation Type\\s+: FTP .*"));
            again.process.destroy();
        }
    }

    @Test
    void anExistingOrUnreachableNameIsNotInstalled() throws Exception {
        try (Console.Space space = new Console.Space()) {
            // The local host name already exists in a fresh space, so this add reports Already
            // Exists.
            Console c = open(space, "1", "A", "2", "1", "1").answer("Please Enter 'Host Name'", InetAddress.getLocalHost().getHostName());
            type(c, "8", "3", "S").waitFor("Already Exists");
            // "1" reopens the Host Name field. A name under the reserved .invalid domain never
            // resolves, so the save reports Cannot Reach the Machine.
            c.answer(INPUT, "1").answer("Please Enter 'Host Name'", "no-such-host.invalid");
            type(c, "S").waitFor("Cannot Reach the Machine");
            c.process.destroy();
        }
    }

    @Test
    void checkTheForwardersAndAddAMachineBehindTheActiveOne() throws Exception {
        // Both machines have a Forwarder. Only localhost can answer, because fwd.invalid never
        // resolves.
        try (Console.Space space = new Console.Space(NetworkTest.seed(machine("MT1", "localhost", "RSH", true) + machine("MT2", "fwd.invalid", "RSH", true)))) {
            Console c = open(space, "1", "A", "2", "3");
            NetworkTest.has(c.waitFor("[C #]-Check Forwarder"), "Select The Forwarder", "1. MACHINE - fwd.invalid", "2. MACHINE - localhost");
            type(c, "C 2").waitFor("localhost Is Active");
            type(c, "C 1").waitFor("on fwd.invalid Not Running (Or Not Reachable)");
            // A bare "C" with no number is refused. Typing "1" afterwards reports on fwd.invalid,
            // as "C 1" did.
            type(c, "C").waitFor("Wrong Number Entered");
            type(c, "1").waitFor("on fwd.invalid Not Running (Or Not Reachable)");
            type(c, "2", "1").answer("Please Enter 'Host Name'", "127.0.0.1");
            type(c, "8", "1", "S").waitFor("Add SUCCESSFUL");
            c.process.destroy();
            Console again = open(space, "1", "2", "1", "1");
            String info = again.waitFor("[#]-Modify");
            again.process.destroy();
            assertTrue(info.matches("(?s).*Installation Type\\s+: DSH .*Forwarder\\s+: espace:remote://localhost:1199/ESpaceSrv.*"), info);
        }
    }

    @Test
    void deleteTwoMachinesButNotTheGateway() throws Exception {
        try (Console.Space space = new Console.Space(NetworkTest.seed(machine("MT1", "localhost", "RSH", false) + machine("MT2", "127.0.0.1", "FTP", false)))) {
            int groups = NetworkTest.groups(space, (Entry) null);
            // Row 4 is the gateway. It is refused even after the Y confirmation.
            Console c = open(space, "1", "D 4").answer("? [Y/N]", "Y");
            c.waitFor("You cannot delete the Gateway");
            type(c, "D 3").answer("Delete 'MACHINE - localhost' ? [Y/N]", "Y");
            c.waitFor("Delete SUCCESSFUL");
            type(c, "D 2").answer("Delete 'MACHINE - 127.0.0.1' ? [Y/N]", "Y");
            c.answer("Enter the User ID", "root").answer("Enter the Password", "secret");
            String net = c.waitFor("Delete SUCCESSFUL");
            // Only the last Network screen is checked, and no row 3 may be left on it.
            assertFalse(net.substring(net.lastIndexOf("./Network")).contains("3. "), net);
            c.process.destroy();
            assertEquals(0, NetworkTest.groups(space, named("localhost")) + NetworkTest.groups(space, named("127.0.0.1")));
            // Four groups: the two machine groups plus the Environment child that machine() gives
            // each of them.
            assertEquals(groups - 4, NetworkTest.groups(space, (Entry) null), "both machines and their environments are gone");
        }
    }

    @Test
    void keepTheMachineListInAdministrationAndInBasicMode() throws Exception {
        try (Console.Space space = new Console.Space()) {
            // "3" opens Administration and "7" opens the machine list, which is empty in a fresh
            // space.
            Console c = open(space, "3", "7");
            c.waitFor("Machine List is empty");
            type(c, "A", "1").answer("Please Enter 'Host Name'", "localhost");
            type(c, "8", "3", "S").waitFor("Add SUCCESSFUL");
            type(c, "B").waitFor("1. MACHINE - localhost");
            c.process.destroy();
            Console basic = space.console("basic");
            // Basic mode asks these questions in this order before it offers to update the machine
            // list.
            basic.answer("Enter Password", "saui").answer("[Y/E]", "Y").answer("[Y/N]", "N").answer("[Y/N]", "N").answer("[Y/N]", "N");
            basic.answer("update the Machine list? [Y/N]", "Y").waitFor("1. MACHINE - localhost");
            // "D" without a row number is refused.
            type(basic, "D").waitFor("Please Enter a Correct Argument");
            NetworkTest.has(type(basic, "D 1").waitFor("Delete SUCCESSFUL"), "Machine List is empty");
            basic.process.destroy();
            assertEquals(0, NetworkTest.groups(space, named("localhost")));
        }
    }

    @Test
    void aMachineWhosePropertiesCannotBeCopiedIsReportedAsFailed() throws Exception {
        // The seed arguments are given as pairs of seed text and its replacement. Here the License
        // entryFactory setting is dropped from the license bean, and the add then reports Failed
        // to create the Node.
        String seed = Console.seed("beanFactory=LicenseBean entryFactory=License", "beanFactory=LicenseBean");
        try (Console.Space space = new Console.Space(seed)) {
            Console c = open(space, "1", "A", "2", "1", "1").answer("Please Enter 'Host Name'", "localhost");
            type(c, "8", "3", "S").waitFor("Failed to create the Node");
            c.process.destroy();
        }
    }
}
