/*
 * Tests the install, uninstall, remove and SP node screens of the console against servers seeded
 * with extra machines. machine and MACHINES build seed text for machines that report to the
 * gateway; frame and nodes start a server whose SP node list comes from a temporary file named by
 * a system property. Each test opens a screen with AdminTest.open, answers user ID and password
 * prompts, and checks the status lines printed for each machine. Names ending in .invalid never
 * resolve, so they take the unreachable paths.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

/** Install and uninstall: existing machines, through a forwarder, SP nodes, remove and uninstall. */
class InstallTest {
    /**
     * Uses the same prompt text as AdminTest, so waits match the same screens.
     */
    static final String INPUT = AdminTest.INPUT;

    /** A machine that is not the gateway: its agent reports to the gateway's store. */
    static String machine(String label, String name, String type, String how) {
        // Seed text for two records: the machine labelled label, a child of the record L3, and an
        // unnamed extraNodeInfo record under the machine with lockout_ false. The label is also
        // the serial number, and ${host} is written as is. Example: X2 gives [X2] and an unnamed
        // record whose parent is @X2.
        return "[" + label + "]\nNodeInfo name=" + name + " type=" + type + " model=681 serialNo=" + label
            + " manufacturer=IBM serverPrimary=\"espace:remote://${host}:1199/ESpaceSrv\" installationType=" + how + "\n"
            + "ParentContext parentID=@L3\n[]\nextraNodeInfo lockout_=false\nParentContext parentID=@" + label + "\n";
    }

    /** localhost is a forwarder; 127.0.0.1 and gone.invalid (which does not resolve) are plain machines. */
    static final String MACHINES = machine("X1", "localhost", "7040", "FTP")
        + "[]\nForwarder url=\"espace:remote://localhost:1199/ESpaceSrv\"\nParentContext parentID=@X1\n"
        + machine("X2", "127.0.0.1", "7040", "FTP") + machine("X3", "gone.invalid", "7040", "FTP");

    @Test
    void installAndUninstallWithoutForwarder() throws Exception {
        try (Console.Space space = new Console.Space(AdminTest.seed(MACHINES))) {
            Console c = AdminTest.open(space, "Install / Uninstall");
            // 'I 2-4' installs the machines in rows 2 to 4.
            c.answer("", "I 2-4");
            // Blank user ID and password make the first login fail; the prompt after the failure
            // message takes the user ID again, then the password.
            c.answer("Please Enter the USER ID", "");
            c.answer("Please Enter the PASSWORD", "");
            c.answer("Login Failed for 127.0.0.1", "root");
            c.answer("Please Enter the PASSWORD", "secret");
            // waitFor returns all output up to the localhost line, so the two rows printed before
            // it can be checked in rows.
            String rows = c.waitFor("MACHINE - localhost        : Successfully Installed");
            assertTrue(rows.contains("MACHINE - 127.0.0.1        : Successfully Installed"), rows);
            assertTrue(rows.contains("MACHINE - gone.invalid     : Cannot Reach"), rows);
            // 'U 2,4' takes a list; 'skip' at a user ID skips that machine and 'cancel' ends the
            // run, printing Canceled.
            c.answer(INPUT, "U 2,4");
            c.answer("Please Enter the USER ID", "skip");
            c.answer("Please Enter the USER ID", "cancel");
            rows = c.waitFor("Canceled");
            assertTrue(rows.contains("MACHINE - 127.0.0.1        : Skipped"), rows);
            // Row 4 is the localhost machine, which the canceled run left installed, so it is
            // uninstalled alone.
            c.answer(INPUT, "U 4");
            c.answer("Please Enter the USER ID", "root");
            c.answer("Please Enter the PASSWORD", "secret");
            c.waitFor("MACHINE - localhost        : Successfully UnInstalled");
        }
    }

    /** The forwarder's store answers at port 1199 of its host: a stand-in is started there unless one already runs. */
    @Test
    void installThroughForwarderReachesItsStore() throws Exception {
        // try-with-resources skips a null resource, so when port 1199 is already taken the server
        // running there is used and not closed.
        try (Console.Space forwarder = Console.free(1199) ? new Console.Space(1199, new String[0]) : null;
             Console.Space space = new Console.Space(AdminTest.seed(MACHINES))) {
            Console c = AdminTest.open(space, "Install / Uninstall");
            c.answer(INPUT, "1");
            // Choice 1 and then the localhost row make it the forwarder, shown in the Forwarder
            // field that the next answer waits for.
            c.answer("", AdminTest.row(c.waitFor(INPUT), "MACHINE - localhost"));
            c.answer("Forwarder                  : localhost", "I 2");
            c.answer("Please Enter the USER ID", "root");
            c.answer("Please Enter the PASSWORD", "secret");
            c.waitFor("MACHINE - 127.0.0.1        : Successfully Installed");
            // Installing the forwarder machine through itself prints a message naming it as both
            // target node and forwarder.
            c.answer(INPUT, "I 4");
            c.waitFor("Target Node localhost and the Forwarder Machine localhost");
        }
    }

    @Test
    void removeNodesUninstallsAndDeletesThem() throws Exception {
        try (Console.Space space = new Console.Space(AdminTest.seed(MACHINES))) {
            Console c = AdminTest.open(space, "Remove Nodes");
            // 'R 2' removes the machine in row 2 using the given login.
            c.answer(INPUT, "R 2");
            c.answer("Please Enter the USER ID", "root");
            c.answer("Please Enter the PASSWORD", "secret");
            c.waitFor("Successfully Removed");
            // T and 1 return to the machine list, which no longer shows the removed machine but
            // keeps the others.
            c.answer(INPUT, "T");
            c.answer(INPUT, "1");
            String rows = c.waitFor(INPUT);
            assertFalse(rows.contains("MACHINE - 127.0.0.1"), rows);
            assertTrue(rows.contains("MACHINE - localhost"), rows);
        }
    }

    /** A store with the 9076 frame 127.0.1.1 installed by that type, whose server lists those SP nodes. */
    static Console.Space frame(String how, String nodeList) throws Exception {
        // The frame is labelled X4 with type 9076 and the given installation type, and nodeList
        // becomes a temporary node file.
        return frame(nodes(nodeList), AdminTest.seed(machine("X4", "127.0.1.1", "9076", how)));
    }

    /** A store from the seed file whose server lists the SP nodes named in the file. */
    static Console.Space frame(File nodes, String seed) throws Exception {
        // Port 0 picks a free port; the node file's path reaches the server JVM as sp.nodes.file.
        return new Console.Space(0, new String[] {"-Dsp.nodes.file=" + nodes}, seed);
    }

    static File nodes(String nodeList) throws Exception {
        // Deleted when the test JVM exits; spNodeInstallStopsOnCancel rewrites it while the server
        // runs to change the node list.
        File nodes = File.createTempFile("nodes", ".txt");
        nodes.deleteOnExit();
        Files.writeString(nodes.toPath(), nodeList);
        return nodes;
    }

    /** On the SP Nodes screen: picks the installation type and gives the command for the frame 127.0.1.1. */
    static Console spNodes(Console c, String how, String command) throws Exception {
        // 1 opens the installation type list; each row lookup reads the screen just printed, so
        // the frame's row is found in the list for that type.
        c.answer(INPUT, "1");
        c.answer("", AdminTest.row(c.waitFor(INPUT), how));
        // Returns the console so callers can chain the next answer.
        return c.answer("", command + " " + AdminTest.row(c.waitFor(INPUT), "MACHINE - 127.0.1.1"));
    }

    @Test
    void spNodesAreAddedInstalledAndRemoved() throws Exception {
        // Two reachable nodes and one name that never resolves; the results expect success on the
        // reachable ones.
        try (Console.Space space = frame("RSH", "# nodes of the frame\n127.0.0.2\n127.0.0.3\nnonode.invalid\n")) {
            Console c = AdminTest.open(space, "SP Nodes");
            // 'A 2' asks for a login before a type is chosen; cancel stops it with Canceled.
            c.answer(INPUT, "A 2");
            c.answer("Please Enter the USER ID", "cancel");
            c.waitFor("Canceled");
            c.answer(INPUT, "1");
            c.answer("", AdminTest.row(c.waitFor(INPUT), "RSH"));
            c.answer("", "A " + AdminTest.row(c.waitFor(INPUT), "MACHINE - 127.0.1.1"));
            // Answering 2 at the completion prompt goes on to the results.
            c.answer("Function is Completed", "2");
            // indexOf equal to lastIndexOf, with the message known to be present, means it was
            // printed exactly once.
            String results = c.waitFor("Status of Installation on 127.0.0.3 : success");
            assertTrue(results.contains("Added a Forwarder to 127.0.1.1"), results);
            // each message once, though every node is a step of the install
            assertEquals(results.indexOf("Added a Forwarder"), results.lastIndexOf("Added a Forwarder"), results);
            // the nodes are machines of the frame's department; the one that failed has an internal error
            c.answer(INPUT, "T");
            c.answer(INPUT, "1");
            c.answer(INPUT, "I");
            assertTrue(c.waitFor(INPUT).contains("nonode.invalid"));
            c.answer("", "B");
            // The nodes are grouped under a department named after the frame with ':SPNodes'
            // added.
            c.answer("", AdminTest.row(c.waitFor(INPUT), "DEPARTMENT - 127.0.1.1:SPNodes"));
            String department = c.waitFor(INPUT);
            assertTrue(department.contains("MACHINE - 127.0.0.2") && department.contains("MACHINE - 127.0.0.3"), department);
            c.answer("", "T");
            c.answer(INPUT, "3");
            c.answer("", AdminTest.row(c.waitFor(INPUT), "SP Nodes"));
            c.answer(INPUT, "1");
            c.answer("", AdminTest.row(c.waitFor(INPUT), "RSH"));
            // R on the frame's row removes all its nodes after confirmation.
            c.answer("", "R " + AdminTest.row(c.waitFor(INPUT), "MACHINE - 127.0.1.1"));
            c.answer("All Nodes will be removed. Continue?", "Y");
            c.answer("Function is Completed", "2");
            c.waitFor("Status of UnInstallation on 127.0.0.2 : success");
            c.answer(INPUT, "T");
            c.answer(INPUT, "1");
            c.answer("", AdminTest.row(c.waitFor(INPUT), "DEPARTMENT - 127.0.1.1:SPNodes"));
            department = c.waitFor(INPUT);
            // After removal the department no longer lists the uninstalled node.
            assertFalse(department.contains("MACHINE - 127.0.0.2"), department);
        }
    }

    @Test
    void spNodeAsksItsOwnLoginAndShowsItsOutcomeOnceDone() throws Exception {
        // With FTP the unreachable node asks for its own login, unlike the RSH run below.
        try (Console.Space space = frame("FTP", "127.0.0.2\nnonode.invalid\n")) {
            Console c = AdminTest.open(space, "SP Nodes");
            c.answer(INPUT, "A 2");
            c.answer("Please Enter the USER ID", "root");
            c.answer("Please Enter the PASSWORD", "secret");
            // the node that cannot be reached asks for its own login, refuses it and is skipped
            c.answer("Working on : nonode.invalid", "root");
            c.answer("Please Enter the PASSWORD", "secret");
            // 'skip' at the user ID asked again after the refused login gives that node the status
            // skip.
            c.answer("Please Enter the USER ID", "skip");
            c.answer("Function is Completed", "2");
            c.waitFor("Function Results");
            String results = c.waitFor(INPUT);
            assertTrue(results.contains("Status of Installation on 127.0.0.2 : success"), results);
            assertTrue(results.contains("Status of Installation on nonode.invalid : skip"), results);
            // The reachable node succeeds with no error line for it.
            assertFalse(results.contains("Error While Installing on the Node : 127.0.0.2"), results);
            // with RSH the node that cannot be reached shows its error before its status line
            c.answer("", "B");
            c.answer(INPUT, "1");
            c.answer("", AdminTest.row(c.waitFor(INPUT), "RSH"));
            c.answer("", "A " + AdminTest.row(c.waitFor(INPUT), "MACHINE - 127.0.1.1"));
            // A second add on the same frame asks whether to keep the existing nodes; N goes on.
            c.answer("retain all Nodes?", "N");
            c.answer("Function is Completed", "2");
            results = c.waitFor("Status of Installation on nonode.invalid");
            int error = results.indexOf("Error While Installing on the Node : nonode.invalid");
            // The node's error line must be present and printed before its status line.
            assertTrue(error >= 0 && error < results.indexOf("Status of Installation on nonode.invalid"), results);
        }
    }

    /** The frame's first parent is a department: its node department goes there, and uninstall finds it there. */
    @Test
    void spNodesOfAFrameInADepartmentStayInIt() throws Exception {
        // Inserts a ParentContext to D1 ahead of the one to L3, so the department is the frame's
        // first parent.
        String frame = machine("X4", "127.0.1.1", "9076", "RSH").replace("@L3\n[]", "@D1\nParentContext parentID=@L3\n[]");
        // D1 is a HostGroup named Frames under L3, listed as 'DEPARTMENT - Frames'.
        try (Console.Space space = frame(nodes("127.0.0.2\n"), AdminTest.seed("[D1]\nHostGroup name=Frames\nParentContext parentID=@L3\n" + frame))) {
            Console c = spNodes(AdminTest.open(space, "SP Nodes"), "RSH", "A");
            c.waitFor("Function is Completed");
            c.answer(INPUT, "T");
            c.answer(INPUT, "1");
            c.answer("", AdminTest.row(c.waitFor(INPUT), "DEPARTMENT - Frames"));
            // The node department is created inside Frames.
            assertTrue(c.waitFor(INPUT).contains("DEPARTMENT - 127.0.1.1:SPNodes"));
            c.answer("", "T");
            c.answer(INPUT, "3");
            // Back on SP Nodes, R on the frame uninstalls the node from that department.
            spNodes(c.answer("", AdminTest.row(c.waitFor(INPUT), "SP Nodes")), "RSH", "R");
            c.answer("All Nodes will be removed. Continue?", "Y");
            c.answer("Function is Completed", "2");
            c.waitFor("Status of UnInstallation on 127.0.0.2 : success");
        }
    }

    /** Cancel at the question about the existing node department stops the install: no node is added. */
    @Test
    void spNodeInstallStopsOnCancel() throws Exception {
        // Kept in a variable so the node list can be rewritten between the two runs.
        File nodes = nodes("127.0.0.2\n");
        try (Console.Space space = frame(nodes, AdminTest.seed(machine("X4", "127.0.1.1", "9076", "RSH")))) {
            Console c = spNodes(AdminTest.open(space, "SP Nodes"), "RSH", "A");
            c.waitFor("Function is Completed");
            // A new node name gives the second run something to add, so it asks about the existing
            // node department.
            Files.writeString(nodes.toPath(), "127.0.0.9\n");
            spNodes(c, "RSH", "A");
            // C cancels: the results report the stop and the new node never appears.
            c.answer("retain all Nodes?", "C");
            c.answer("Function is Completed", "2");
            c.waitFor("Creation of SP2 nodes stopped by the user");
            assertFalse(c.waitFor(INPUT).contains("127.0.0.9"));
        }
    }

    /** A node whose template can not be copied is reported and not installed. */
    @Test
    void spNodeWithoutItsTemplateIsReported() throws Exception {
        // Console.seed throws when the FCn text is missing, so a changed seed fails here instead
        // of passing unnoticed.
        String seed = Console.seed("[FCn]\nFactoryContext parentID=@F1", "[FCn]\nFactoryContext parentID=@F3");
        // Appended after a newline so the frame's records start on a line of their own.
        Files.writeString(new File(seed).toPath(), "\n" + machine("X4", "127.0.1.1", "9076", "RSH"), java.nio.file.StandardOpenOption.APPEND);
        try (Console.Space space = frame(nodes("127.0.0.2\n"), seed)) {
            Console c = spNodes(AdminTest.open(space, "SP Nodes"), "RSH", "A").answer("Function is Completed", "2");
            c.waitFor("Function Results");
            String results = c.waitFor(INPUT);
            assertTrue(results.contains("Failed to Add the Node 127.0.0.2"), results);
            // A node that could not be added gets no installation status line.
            assertFalse(results.contains("Status of Installation on 127.0.0.2"), results);
        }
    }

    /** A machine without its environment record: the screens that list machines show why they list none. */
    @Test
    void failedMachineListIsShown() throws Exception {
        String frame = machine("X4", "127.0.1.1", "9076", "RSH");
        // Cuts the text before '[]', keeping the NodeInfo and its ParentContext but dropping the
        // extraNodeInfo record.
        try (Console.Space space = new Console.Space(AdminTest.seed(frame.substring(0, frame.indexOf("[]"))))) {
            Console c = AdminTest.open(space, "SP Nodes");
            // SP Nodes prints the exception instead of a machine list, and Install / Uninstall
            // below does the same.
            assertTrue(c.waitFor(INPUT).contains("IndexOutOfBoundsException"));
            c.answer("", "B");
            c.answer("", AdminTest.row(c.waitFor(INPUT), "Install / Uninstall"));
            assertTrue(c.waitFor(INPUT).contains("IndexOutOfBoundsException"));
        }
    }
}
