/*
 * Drives the text console end to end through the manual-tool and test-tool menus and the call log,
 * then checks the entries each action leaves in the entry store. A shared space, seeded once with
 * a second machine that has no type or serial number, backs most tests, and its store is opened
 * once through the space's URL. Each test logs in with open, picks menu rows by label with row,
 * answers prompts in order, and then counts or reads entries through lookup. Tests that need an
 * empty or specially seeded store open their own space in try-with-resources so it is closed
 * afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.entry.EIDEntry;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.ESpaceManager;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.CallLog;
import com.ibm.sa.entry.Enroll;
import com.ibm.sa.entry.PMR;
import com.ibm.sas.catcher.CatcherManager;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Manual tools, test tools and the call log. */
class ToolsTest {
    /**
     * Prompt texts the console prints; answers are sent only after one of them is awaited, so the
     * replies stay in step with the menus.
     */
    static final String INPUT = "User Input:", CALLLOG = "See The CallLog Now?";
    /**
     * The gateway's label as the machine list shows it; the "MACHINE - " prefix is ten characters,
     * so substring(10) gives the bare host name.
     */
    static String gw;
    /**
     * Shared by every test that does not open its own space, so entry counts here are compared
     * before and after an action rather than against fixed totals.
     */
    static Console.Space space;
    static ESpace store;

    @BeforeAll
    static void start() throws Exception {
        gw = "MACHINE - " + InetAddress.getLocalHost().getHostName();
        // a second machine, lab1, without type and serial number
        space = new Console.Space(Console.seed("[M1]\n", "[X1]\nNodeInfo name=lab1 type=\"\" serialNo=\"\" model=\"\" "
            + "serverPrimary=espace:remote://gw:1199/ESpaceSrv\nParentContext parentID=@L3\n[]\nextraNodeInfo lockout_=false\n"
            + "ParentContext parentID=@X1\n[M1]\n"));
        // The entry store behind the shared space, opened by URL with no second argument; tests
        // read it directly instead of through the console.
        store = ESpaceManager.getESpace(space.url(), null);
    }

    @AfterAll
    static void stop() {
        // Closes the shared space once all tests of the class have run.
        space.close();
    }

    /** Logs in and opens the folder tool of that label. */
    static Console open(Console.Space s, String folder, String item) throws Exception {
        // The password and folder answers must come first, in this order, before the tool row can
        // be chosen from the folder's screen.
        Console c = s.console();
        c.answer("Enter Password", "saui");
        c.answer(INPUT, folder);
        return c.answer("", row(c.waitFor(INPUT), item));
    }

    /** The number of the row with that label on the screen. */
    static String row(String screen, String label) {
        // Matches a numbered row such as "3. Connect Now" and returns "3"; quoting the label keeps
        // characters like the '*' in "9117-570*10A1B2C" literal.
        Matcher m = Pattern.compile("(\\d+)\\. " + Pattern.quote(label)).matcher(screen);
        // Fails with the whole screen in the message, so a missing label shows what was actually
        // printed.
        assertTrue(m.find(), label + " not in:\n" + screen);
        return m.group(1);
    }

    static List lookup(Entry... templates) throws Exception {
        // Each result element is a group whose entries match all the templates; tests cast it to
        // EntryList and take the matching entry at index 0.
        return store.lookup(templates);
    }

    @Test
    void connectNowIsLoggedAndCancelIsSignalled() throws Exception {
        // Counted first because earlier tests on the shared space may have already added call-log
        // entries.
        int calls = lookup(new CallLog()).size();
        Console c = open(space, "6", "Connect Now");
        c.answer(INPUT, "1");
        c.answer(CALLLOG, "Y");
        assertTrue(c.waitFor(INPUT).contains("./CallLog"));
        assertEquals(calls + 1, lookup(new CallLog()).size());
        assertEquals(1, lookup(new EIDEntry("Ping", null)).size());
        // After the first connection, "T" and "6" lead back to the same tool so the cancel choice
        // can be tested in the same session.
        c.answer("", "T");
        c.answer(INPUT, "6");
        c.answer("", row(c.waitFor(INPUT), "Connect Now"));
        c.answer(INPUT, "2");
        c.answer(CALLLOG, "N");
        c.waitFor("Cancel the Current Connection -> Done");
        // Cancelling is checked by the cancel catcher entry the action leaves in the store, not by
        // a call-log line.
        assertEquals(1, lookup(CatcherManager.CANCELCATCHER).size());
        // Ends the console process so it does not outlive the test.
        c.process.destroy();
    }

    @Test
    void registerQueuesAnEnrollmentPerSystemAndRefusesAMachineWithoutSerial() throws Exception {
        Console c = open(space, "6", "Registration");
        // Chooses rows 1 and 2 together; the seeded machine without type and serial number makes
        // the screen name that missing data.
        c.answer(INPUT, "R 1,2");
        c.answer("Connect to", "N");
        c.answer(CALLLOG, "N");
        String s = c.waitFor(INPUT);
        assertTrue(s.contains("Type & Serial Number of the Machines"), s);
        assertTrue(s.contains("will try to Enroll the machine"), s);
        List enrolls = lookup(new Enroll());
        assertEquals(2, enrolls.size());
        // The first queued enrollment carries the gateway's type 9117.
        assertEquals("9117", ((Enroll) ((EntryList) enrolls.get(0)).get(0)).type);
        assertEquals(2, lookup(new EIDEntry("Enroll", null)).size());
        c.process.destroy();
    }

    @Test
    void agentUpdateIsQueuedOrRequestedNow() throws Exception {
        int calls = lookup(new CallLog()).size();
        Console c = open(space, "6", "Agent Update");
        c.answer(INPUT, "1");
        c.waitFor("Request for SAUpdate Will be sent");
        // Option 1 only queues the request, so the call log is unchanged; option 2 below requests
        // it now and adds exactly one call.
        assertEquals(calls, lookup(new CallLog()).size());
        c.answer(INPUT, "2");
        c.waitFor("Requested SAUpdate for " + gw.substring(10));
        assertEquals(2, lookup(new EIDEntry("SAUpdate", null)).size());
        assertEquals(calls + 1, lookup(new CallLog()).size());
        c.process.destroy();
    }

    @Test
    void anAgentUpdateThatCannotBeQueuedIsReported() throws Exception {
        // A space whose seed changes the network and adds no other machines; queuing then fails
        // and the tool prints the exception in its status line.
        try (Console.Space noQueue = new Console.Space(Console.seed("[L5]\nNetwork name=Changed\n", ""))) {
            Console c = open(noQueue, "6", "Agent Update");
            c.answer(INPUT, "1");
            assertTrue(c.waitFor(INPUT).contains("Status  -> java.lang.IndexOutOfBoundsException"));
            c.process.destroy();
        }
    }

    @Test
    void manualProblemReportIsFiledForTheChosenSystem() throws Exception {
        Console c = open(space, "6", "Open Problem Report");
        c.answer("", "G " + row(c.waitFor(INPUT), gw));
        // The system is picked by its type-model*serial label, so the report's type and serial
        // below come from this choice.
        c.answer("", "S " + row(c.waitFor(INPUT), "9117-570*10A1B2C"));
        c.answer(INPUT, "8");
        c.answer("Error Class", "X");
        // "X" is rejected with this message; the next answer then leads to the list of required
        // fields.
        c.answer("ErrorClass accepts only H (Hardware) or S (Software) values", "G");
        c.answer("The following fields are required : Description, Error Details", "6");
        c.answer("Description", "Disk failure");
        c.answer(INPUT, "7");
        c.answer("Error Details", "sense data 0042");
        c.answer(INPUT, "G");
        c.answer("-> DONE", "Y");
        c.waitFor("DONE");
        PMR p = new PMR();
        p.desc = "Disk failure";
        EntryList el = (EntryList) lookup(p).get(0);
        p = (PMR) el.get(0);
        // Type, serial and error class are joined into one string so a mismatch shows all three at
        // once.
        assertEquals("9117 10A1B2C H", p.nType + " " + p.nSerial + " " + p.errClass);
        c.process.destroy();
    }

    @Test
    void vpdIsQueuedSentOrSavedToAFileAndAZip() throws Exception {
        int calls = lookup(new CallLog()).size();
        Console c = open(space, "6", "VPD");
        // The gateway's row number, reused below for the send (S), queue (W) and save-to-file (V)
        // commands.
        String me = row(c.waitFor(INPUT), gw);
        c.answer("", "S " + me);
        c.answer(CALLLOG, "N");
        c.answer("VPD Will be sent to", "W " + me);
        c.answer(CALLLOG, "N");
        c.waitFor("Sending VPD...");
        assertEquals(2, lookup(new EIDEntry("Vpd", null)).size());
        assertEquals(calls + 1, lookup(new CallLog()).size());
        File txt = File.createTempFile("vpd", ".txt"), zip = File.createTempFile("vpd", ".zip");
        // The same save is run twice, once to a .txt and once to a .zip path, and both files are
        // compared below.
        for (File f : new File[] {txt, zip}) {
            c.answer(INPUT, "V " + me);
            c.answer("Output File Name", f.getPath());
            c.answer("Continue?", "Y");
        }
        // Waiting for the next prompt lets the second save finish before either file is read.
        c.waitFor(INPUT);
        String text = Files.readString(txt.toPath());
        assertTrue(text.contains("<VPD type=\"9117\" serial=\"10A1B2C\" model=\"570\" hostname=\"sys-10A1B2C\">"), text);
        assertTrue(text.contains("<FSVPD type=\"7026\""), text);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            in.getNextEntry();
            // The zip's first entry must hold exactly the text written to the .txt file.
            assertEquals(text, new String(in.readAllBytes()));
        }
        txt.delete();
        zip.delete();
        c.process.destroy();
    }

    @Test
    void testEmailAndTestPageAreSignalled() throws Exception {
        Console c = open(space, "7", "Test Email");
        c.waitFor("Test Email -> DONE");
        // Reads the screen already printed instead of waiting, since the Test Email result has
        // just been awaited.
        c.answer(INPUT, row(c.output(), "Test Page"));
        c.waitFor("Numeric : \"123456789\"");
        assertEquals(1, lookup(new ECFServiceSignal(ECFService.EMAIL, ECFServiceCmd.TEST, null)).size());
        assertEquals(1, lookup(new ECFServiceSignal(ECFService.PAGER, ECFServiceCmd.TEST, null)).size());
        c.process.destroy();
    }

    /** Two e-mail alerts and a numeric pager of the gateway, before the menu folders. */
    static final String ALERTS = "[]\nFactoryContext parentID=@F16\nEmailAlert recipient=ops@example.com mailServer=mail.example.com\nParentContext parentID=@N1\n"
        + "[]\nFactoryContext parentID=@F16\nEmailAlert recipient=oncall@example.org mailServer=smtp.example.org\nParentContext parentID=@N1\n"
        + "[]\nFactoryContext parentID=@F15\nNumericPager phoneNumber=\"555 0188\" pagerId=4711\nParentContext parentID=@N1\n[M1]\n";

    @Test
    void testEmailIsLoggedForEachAlert() throws Exception {
        // A fresh space seeded with two e-mail alerts and one numeric pager, so the log must show
        // one line for each alert.
        try (Console.Space own = new Console.Space(Console.seed("[M1]\n", ALERTS))) {
            Console c = open(own, "7", "Test Email");
            c.waitFor("Test Email -> DONE");
            c.answer(INPUT, "T");
            c.answer(INPUT, "2");
            String log = c.waitFor(INPUT);
            assertTrue(log.contains(": Not sent to ops@example.com") && log.contains(": Not sent to oncall@example.org"), log);
            // Opens the details of row 1, goes back with "B", then opens row 2, joining both
            // screens before they are checked.
            String details = c.answer("", "1").waitFor(INPUT);
            c.answer("", "B");
            details += c.answer(INPUT, "2").waitFor(INPUT);
            assertTrue(details.contains("mail.example.com requested") && details.contains("smtp.example.org requested"), details);
            c.process.destroy();
        }
    }

    @Test
    void testPageIsLoggedForThePager() throws Exception {
        try (Console.Space own = new Console.Space(Console.seed("[M1]\n", ALERTS))) {
            Console c = open(own, "7", "Test Page");
            c.waitFor("Numeric : \"123456789\"");
            c.answer(INPUT, "T");
            c.answer(INPUT, "2");
            c.waitFor(": Not sent to 4711");
            c.answer(INPUT, "1");
            String details = c.waitFor(INPUT);
            assertTrue(details.contains("Test page to numeric pager 4711 at 555 0188 requested"), details);
            c.process.destroy();
        }
    }

    @Test
    void testProblemReportIsFiledForEachChosenSystem() throws Exception {
        Console c = open(space, "7", "Test Problem Report");
        c.answer("", "G " + row(c.waitFor(INPUT), gw));
        // "S 2-3" chooses the range of rows 2 to 3, so two test reports are expected.
        c.answer(INPUT, "S 2-3");
        c.answer("-> DONE", "N");
        c.waitFor(INPUT);
        PMR p = new PMR();
        p.desc = "AIX Service Agent Call Placement Test";
        List tests = lookup(p);
        assertEquals(2, tests.size());
        // The second report's details end with the MTMS of the system in row 3.
        String details = ((PMR) ((EntryList) tests.get(1)).get(0)).errorDetails;
        assertTrue(details.endsWith("(MTMS = 9406-520*10D3E4F)"), details);
        c.process.destroy();
    }

    @Test
    void callLogShowsNewCallsLiveAndTheDetailsOfOne() throws Exception {
        // An empty space, so the call log starts empty and the first new call appears as row 1.
        try (Console.Space own = new Console.Space()) {
            Console log = own.console();
            log.answer("Enter Password", "saui");
            log.answer(INPUT, "2");
            log.waitFor("CallLog is currently empty");
            Console other = open(own, "6", "Connect Now");
            other.answer(INPUT, "1");
            other.answer(CALLLOG, "N");
            // The log console updates while the other console places a call, without being
            // answered again.
            log.waitFor("1. ");
            log.answer(": Not placed", "1");
            log.waitFor("Type of Call : Call");
            String details = log.waitFor(INPUT);
            assertTrue(details.contains("Call to the service provider requested"), details);
            log.process.destroy();
            other.process.destroy();
        }
    }
}
