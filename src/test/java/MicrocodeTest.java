/*
 * Tests the Microcode screen under Manual Tools. The gateway folder is a temporary directory,
 * passed to every console as a -Dgateway.dir option through Console.OPTIONS. Most tests share one
 * space and one folder, made once for the class. Files that one test writes under machines/ or
 * ibmmicrocode/ can therefore be seen by later tests, and tests that need an empty store make a
 * fresh Space. Each test opens a console on the Microcode screen, picks rows by the text they show
 * using row(), and checks both the screens and the files written in the gateway folder.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ecf.espace.ESpaceManager;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.MasterMicroCodeEntry;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Manual Tools, Microcode, with the gateway's folder in a temporary directory. */
class MicrocodeTest {
    static final String INPUT = "User Input:";
    static final String MTMS = "9117-570*10A1B2C";
    static final String OPTION = "-Dgateway.dir=";
    /**
     * Shared by every test; created in start() and never emptied between tests.
     */
    static Path gw;
    static Console.Space space;

    @BeforeAll
    static void start() throws Exception {
        gw = Files.createTempDirectory("gateway");
        // The option must be in OPTIONS before any console starts. It is removed in stop() because
        // OPTIONS is static and would reach other test classes.
        Console.OPTIONS.add(OPTION + gw);
        space = new Console.Space();
    }

    @AfterAll
    static void stop() {
        space.close();
        Console.OPTIONS.remove(OPTION + gw);
    }

    /** A console on the Microcode screen; the screen is c.waitFor(INPUT). */
    static Console open() throws Exception {
        return open(space);
    }

    /**
     * After login, "6" opens Manual Tools. The Microcode row number is read from that screen
     * instead of being fixed. The empty prompt is passed because waitFor has just read the screen.
     */
    static Console open(Console.Space space) throws Exception {
        Console c = space.console();
        c.answer("Enter Password", "saui");
        c.answer(INPUT, "6");
        c.answer("", row(c.waitFor(INPUT), "Microcode"));
        return c;
    }

    /** The number of the row showing the text. */
    static String row(String screen, String text) {
        // Pattern.quote keeps '*' and '.' in the text literal, and the first match wins. For
        // example, "3. Microcode" on the screen gives "3".
        Matcher m = Pattern.compile("(\\d+)\\. " + Pattern.quote(text)).matcher(screen);
        assertTrue(m.find(), text + " not in\n" + screen);
        return m.group(1);
    }

    static String gateway(String screen) throws Exception {
        return row(screen, "MACHINE - " + InetAddress.getLocalHost().getHostName());
    }

    /** Types the command on the gateway's row of the screen, then picks the managed system in the MTMS list. */
    static void onSystem(Console c, String cmd, String screen) throws Exception {
        // For example "R 4" on the gateway row. The system is then picked with "S" and its row in
        // the MTMS list.
        c.answer("", cmd + " " + gateway(screen));
        c.waitFor("A list of MTMS for");
        c.answer("", "S " + row(c.waitFor(INPUT), MTMS));
    }

    @Test
    void inventoryIsNeededForTheReportWhichTheServiceProviderSendsAfterTheCall() throws Exception {
        Console c = open();
        onSystem(c, "R", c.waitFor("-DistributeMC"));
        // With no list stored yet, the report screen says so, and "G" on that screen fetches the
        // inventory.
        onSystem(c, "G", c.waitFor("Current MicroCode List not Available for MTMS = " + MTMS));
        c.waitFor("Getting Inventory...");
        c.answer("Successfully Got MicroCode", "1");
        c.waitFor("-> Got MicroCode");
        c.answer(INPUT, "B");
        // With the inventory stored, "R" now offers to connect, and "Y" fetches the list and its
        // report.
        onSystem(c, "R", c.waitFor("-DistributeMC"));
        c.answer("Would you like to Connect to IBM?", "Y");
        c.waitFor("Getting MicroCode List (see the calllog)...");
        c.answer(INPUT, row(c.waitFor("Successfully Got the MicroCode List"), "MicroCode Discovery Service Report"));
        c.waitFor("Device/System    : " + MTMS);
        Path report = gw.resolve("machines/sys-10A1B2C/microcode/filelist_9117_570_10A1B2C");
        assertTrue(Files.isRegularFile(report));
        // With the list file deleted and no connection, the report row shows an AgentException
        // status instead of the report.
        Files.delete(report);
        c.answer(INPUT, "B");
        onSystem(c, "R", c.waitFor("-DistributeMC"));
        c.answer("Would you like to Connect to IBM?", "N");
        c.answer(INPUT, row(c.waitFor("Discovery Service Report"), "MicroCode Discovery Service Report"));
        c.waitFor("Status  -> com.ibm.ecf.espace.AgentException");
        c.process.destroy();
    }

    @Test
    void theLastListOffersItsFilesForDownload() throws Exception {
        Path list = gw.resolve("machines/sys-10A1B2C/microcode/filelist_9117_570_10A1B2C");
        Files.createDirectories(list.getParent());
        // A header line, then one tab-separated row. The columns are Node, Device, Package,
        // Readme, Latest, Date, Update, Impact and Severity.
        Files.writeString(list, "Node\tDevice\tPackage\tReadme\tLatest\tDate\tUpdate\tImpact\tSeverity\n"
            + InetAddress.getLocalHost().getHostName() + "\t" + MTMS + "\tfw\tfw.html\tfw.img\t2024-01-02\tYes\tLow\tHigh\n");
        Console c = open();
        onSystem(c, "L", c.waitFor(INPUT));
        c.waitFor("Latest MC List Retreived");
        c.answer("Latest Available : fw.img", "1");
        c.answer("3. MicroCode", "1");
        c.answer("MicroCode and Readme", "D 3");
        c.waitFor("Downloading MicroCode (see the calllog)...");
        c.waitFor("Successfully Downloaded the MicroCode");
        assertTrue(Files.isRegularFile(list.resolveSibling("fw.img")));
        assertTrue(Files.isRegularFile(list.resolveSibling("fw.html")));
        c.process.destroy();
    }

    @Test
    void anEmptyListAndShortLongOrGappedLinesKeepEachValueInItsColumn() throws Exception {
        Path empty = gw.resolve("machines/sys-10A1B2C/microcode/filelist_9117_570_10A1B2C");
        Path list = gw.resolve("machines/sys-10D3E4F/microcode/filelist_9406_520_10D3E4F");
        Files.createDirectories(empty.getParent());
        Files.createDirectories(list.getParent());
        // Overwrites any list that an earlier test left for 9117-570, so that system's list is
        // empty.
        Files.writeString(empty, "");
        String me = InetAddress.getLocalHost().getHostName() + "\t9406-520*10D3E4F\t";
        // The header has only one column. p1 has an empty Readme, p2 stops after its Readme, and
        // p3 has an extra trailing value. The folder must still hold exactly the four named files
        // plus the list, with no file made from the gap or from "extra".
        Files.writeString(list, "Node\n" + me + "p1\t\tfw1.img\t2024-01-02\tYes\tLow\tHigh\n" + me + "p2\tfw2.html\n"
            + me + "p3\tfw3.html\tfw3.img\t2024-01-02\tYes\tLow\tHigh\textra\n");
        Console c = open();
        // The MTMS screen is kept so both row numbers come from it. "S a,b" then selects both
        // systems.
        String screen = c.answer("", "L " + gateway(c.waitFor(INPUT))).waitFor("A list of MTMS for");
        c.answer(INPUT, "S " + row(screen, MTMS) + "," + row(screen, "9406-520*10D3E4F"));
        c.answer("Latest Available : fw1.img", "1");
        c.answer("3. MicroCode", "1");
        // "D 3-5" downloads a range of rows in one command.
        c.answer("MicroCode and Readme", "D 3-5");
        c.waitFor("Successfully Downloaded the MicroCode");
        try (var files = Files.list(list.getParent())) {
            assertEquals("[filelist_9406_520_10D3E4F, fw1.img, fw2.html, fw3.html, fw3.img]",
                files.map(f -> f.getFileName().toString()).sorted().toList().toString());
        }
        c.process.destroy();
    }

    @Test
    void aSectionWithoutSubsectionsKeepsItsOwnRows() throws Exception {
        try (Console.Space fresh = new Console.Space()) {
            MasterMicroCodeEntry list = new MasterMicroCodeEntry();
            // Type A's rows sit under its h4 subsection, while Type B's table follows its h3
            // directly. Picking Type B must still list nodeB.
            list.output = "<h3>Type A</h3><h4>A1</h4><table><tr><td>nodeA</td><td><a href=a.img>a</a></td></tr></table>"
                + "<h3>Type B</h3><table><tr><td>nodeB</td><td><a href=b.img>b</a></td></tr></table>";
            // The master list is stored before the console starts. Answering N then browses this
            // stored list without connecting.
            ESpaceManager.getESpace(fresh.url(), null).add(new Entry[] {list});
            Console c = open(fresh);
            c.answer(INPUT, "M");
            c.answer("Would you like to Connect to IBM?", "N");
            c.answer("", row(c.waitFor(INPUT), "Master MicroCode List"));
            c.answer("", row(c.waitFor(INPUT), "Type B"));
            c.waitFor("1. nodeB");
            c.process.destroy();
        }
    }

    @Test
    void theMasterListIsBrowsedItsFileDownloadedAndItsLicenceShown() throws Exception {
        Console c = open();
        c.answer(INPUT, "M");
        c.answer("Would you like to Connect to IBM?", "Y");
        c.answer(INPUT, row(c.waitFor("Successfully Got the Master MicroCide"), "Master MicroCode List"));
        c.answer("Machine Type 9117", "D 1");
        c.answer(INPUT, row(c.waitFor("To Download Please Select a File Item"), "Machine Type 9117"));
        c.answer("9117-570", "1");
        // "D 2" starts the download in the background. "L" shows the licence at the same time, so
        // the file is polled for afterwards.
        c.answer("FILE -> 9117-570_System-Firmware.html", "D 2");
        c.answer("The Downloading Process was Started...", "L");
        c.waitFor("License Agreement for Machine Code");
        File file = gw.resolve("ibmmicrocode/9117-570_System-Firmware.img").toFile();
        // Waits at most 50 × 200 ms = 10 s for the download to finish.
        for (int i = 0; i < 50 && !file.isFile(); i++) Thread.sleep(200);
        assertTrue(file.isFile());
        c.process.destroy();
    }

    @Test
    void masterFilesAreCopiedToAMachineAndRemovedButNotToTheGateway() throws Exception {
        Files.createDirectories(gw.resolve("ibmmicrocode"));
        Files.writeString(gw.resolve("ibmmicrocode/a.img"), "a");
        Files.writeString(gw.resolve("ibmmicrocode/b.img"), "b");
        Path dest = gw.resolve("to");
        Console c = open();
        // "D" on the gateway row is refused. "D" alone then opens the distribute screen, where a
        // destination is set.
        c.answer("", "D " + gateway(c.waitFor(INPUT)));
        c.answer("You Cannot Distribute to the Gateway", "D");
        c.answer("Distribute to [empty]", "1");
        c.answer("Please Enter 'Destination Host Name", "localhost");
        c.answer(INPUT, "2");
        c.answer("Please Enter 'Destination Directory", dest.toString());
        String file = row(c.waitFor(INPUT), "Master List    : a.img");
        c.answer("", "D " + file);
        // The user ID "cancel" stops the copy, which the Canceled prompt confirms. The next "D" is
        // then answered with real credentials.
        c.answer("Please Enter the USER ID", "cancel");
        c.answer("Canceled", "D " + file);
        c.answer("Please Enter the USER ID", "me");
        c.answer("Please Enter the PASSWORD", "pw");
        c.answer("Done", "R " + file);
        // The copy keeps the name and content of the master file.
        assertEquals("a", Files.readString(dest.resolve("a.img")));
        c.answer("Remove 'a.img' ?", "Y");
        String screen = c.waitFor(INPUT);
        assertFalse(screen.contains("a.img"));
        assertFalse(Files.exists(gw.resolve("ibmmicrocode/a.img")));
        // a file that can not be removed (it became a folder with files)
        Files.delete(gw.resolve("ibmmicrocode/b.img"));
        Files.createDirectories(gw.resolve("ibmmicrocode/b.img/x"));
        c.answer("", "R " + row(screen, "Master List    : b.img"));
        c.answer("Remove 'b.img' ?", "Y");
        c.waitFor("Remove Failed : Cannot remove b.img");
        c.process.destroy();
    }

    @Test
    void aRunningJobShowsTheCallLogAndIsCanceled() throws Exception {
        try (Console.Space fresh = new Console.Space()) {
            // A fresh space has no master list stored, so "M" with N starts a job. Its call log is
            // opened with "L" and left with "B".
            Console c = open(fresh);
            c.answer(INPUT, "M");
            c.answer("Would you like to Connect to IBM?", "N");
            c.answer("Getting Master MicroCode List (see the calllog)...", "L");
            c.answer("Microcode/CallLog", "B");
            c.answer("[L]-CallLog [C]-CancelProcess", "C");
            // a new request right away; the canceled poller wakes later and must leave it alone
            c.answer("The Running Process Was Canceled", "M");
            c.answer("Would you like to Connect to IBM?", "N");
            Thread.sleep(5000);
            // "C" cancels the second request. An inventory job is then started and canceled the
            // same way.
            c.answer(INPUT, "C");
            onSystem(c, "G", c.waitFor("The Running Process Was Canceled"));
            c.answer("Getting Inventory...", "C");
            c.waitFor("The Running Process Was Canceled");
            Thread.sleep(5000);
            // After another 5 s, any late job output would be on screen. The invalid "x" only
            // prints a fresh screen to check.
            c.answer(INPUT, "x");
            assertFalse(c.waitFor("not a valid command").contains("Successfully Got MicroCode"));
            c.process.destroy();
        }
    }
}
