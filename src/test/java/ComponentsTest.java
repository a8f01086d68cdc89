/*
 * Drives the text console through the gateway machine's screens as a child process, and checks
 * adding, editing and deleting its components against what the console prints. Each test starts
 * its own ESpace server through Console.Space, logs in and opens the gateway with gateway, then
 * walks the menus by waiting for a prompt and typing a line. pick finds a menu row's number by its
 * label, so tests don't depend on row positions. Consoles are kept in consoles so stop can end
 * them after each test, and leaving each try-with-resources closes the server.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ecf.entry.Folder;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.ESpaceManager;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.entry.PMR;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Machine components: add, view, edit and delete them, and the field editors they use. */
class ComponentsTest {
    /**
     * The prompt the console prints when it waits for a command; most steps wait for it before
     * typing.
     */
    static final String INPUT = "User Input:";
    /**
     * Every console started by gateway, kept so stop can end it even when an assertion fails
     * halfway through a test.
     */
    final List<Console> consoles = new ArrayList<>();

    @AfterEach
    void stop() {
        // Console.Space.close ends only the server process, so the console child processes are
        // ended here.
        for (Console c : consoles) c.process.destroy();
    }

    /** Logs in and opens the gateway (the seed names it after this host). */
    Console gateway(Console.Space s) throws Exception {
        Console c = s.console();
        consoles.add(c);
        // Password answer; choice 1 then leads to a screen where the gateway row is picked by its
        // label.
        c.answer("Enter Password (or enter Exit to Quit)", "saui");
        c.answer(INPUT, "1");
        // The host name must match what the server's seed writes, or pick fails its assertTrue and
        // shows the screen.
        pick(c, "MACHINE - " + InetAddress.getLocalHost().getHostName());
        return c;
    }

    /** Waits for the prompt, types the command and the number of the row showing the label; returns the screen seen. */
    static String pick(Console c, String prompt, String cmd, String label) throws Exception {
        // waitFor returns everything printed since the last matched text and moves the mark past
        // this prompt, so the row search covers only this screen and the next wait starts after
        // it.
        String screen = c.waitFor(prompt);
        // Rows look like '3. Dialer', and the label is quoted so dots or parentheses in it match
        // literally. The label must follow the number directly, so 'Dialer' does not match '4.
        // Null Dialer'. find takes the first match in screen order.
        Matcher m = Pattern.compile("(\\d+)\\. " + Pattern.quote(label)).matcher(screen);
        assertTrue(m.find(), "no row '" + label + "' in:\n" + screen);
        // The prompt was already awaited, and an empty prompt makes answer's waitFor return at
        // once. cmd is a prefix such as 'D ' that turns the number into a command, e.g. 'D 3'.
        c.answer("", cmd + m.group(1));
        // Returns the screen from before the command was typed, so callers can check messages that
        // the previous step printed above the list.
        return screen;
    }

    /**
     * Common case: wait for the menu prompt and type the bare row number.
     */
    static String pick(Console c, String label) throws Exception {
        return pick(c, INPUT, "", label);
    }

    @Test
    void addAForwarderAndRefuseASecondDialerCallControllerOrConnectionManager() throws Exception {
        try (Console.Space s = new Console.Space()) {
            Console c = gateway(s);
            // A starts an add on the machine screen and 2 opens the list of component types; the
            // picks below choose types from it.
            c.answer(INPUT, "A");
            c.answer(INPUT, "2");
            pick(c, "Dialer");
            // pick returns the screen printed before its row is chosen, so each refusal appears in
            // the screen of the next pick: the Dialer choice is refused with 'A Dialer already
            // exists', seen while picking Call Controller.
            assertTrue(pick(c, "Call Controller").contains("A Dialer already exists"));
            assertTrue(pick(c, "Connection Manager").contains("A CallController already exists"));
            assertTrue(pick(c, "Forwarder").contains("Cannot add another Connection Manager"));
            // Forwarder is accepted and opens its editor, whose URL field shows a default with an
            // empty host.
            assertTrue(c.waitFor(INPUT).contains("Forwarder URL              : espace:remote://:1199/ESpaceSrv"));
            c.answer("", "1");
            // A value with spaces is rejected and the same prompt returns; a bare host name is
            // then accepted and placed into the URL, as the last check shows.
            c.answer("Please Enter 'Forwarder URL'", "no such host");
            c.waitFor("Wrong Format of the Forwarder");
            c.answer("Please Enter 'Forwarder URL'", "fwd1");
            c.answer(INPUT, "S");
            c.waitFor("Add SUCCESSFUL");
            // Three backs return to the machine screen, where the new forwarder is listed by its
            // full URL.
            c.answer(INPUT, "B");
            c.answer(INPUT, "B");
            c.answer(INPUT, "B");
            assertTrue(c.waitFor(INPUT).contains("Forwarder - espace:remote://fwd1:1199/ESpaceSrv"));
        }
    }

    @Test
    void replaceTheConnectionManagerAndAddANullDialerAndACallControllerUnderIt() throws Exception {
        try (Console.Space s = new Console.Space()) {
            Console c = gateway(s);
            // 'D ' plus the row number deletes the Connection Manager once Y answers the
            // confirmation.
            pick(c, INPUT, "D ", "Connection Manager");
            c.answer("Delete 'Connection Manager' ?", "Y");
            String machine = c.waitFor(INPUT);
            assertTrue(machine.contains("Delete SUCCESSFUL"));
            // The deleted label must be absent from the whole screen, not only from the row list.
            assertFalse(machine.contains("Connection Manager"));
            c.answer("", "A");
            c.answer(INPUT, "2");
            pick(c, "Connection Manager");
            c.answer(INPUT, "1");
            c.answer(INPUT, "3");
            // 'x' isn't a whole number, yet it is not rejected: saving stores Minutes 0, unlike
            // the Pending Timer, which asks again.
            c.answer("Please Enter 'Minutes'", "x");
            c.answer(INPUT, "S");
            assertTrue(c.waitFor(INPUT).contains("Minutes : 0"), "only whole numbers are taken");
            c.answer("", "1");
            c.answer(INPUT, "3");
            // 90 minutes is later shown as Hours 1 and Minutes 30, checked below.
            c.answer("Please Enter 'Minutes'", "90");
            c.answer(INPUT, "S");
            c.answer(INPUT, "S");
            c.waitFor("Add SUCCESSFUL");
            c.answer(INPUT, "B");
            c.answer(INPUT, "B");
            c.answer(INPUT, "B");
            // The replacement Connection Manager is opened so components can be added under it.
            pick(c, "Connection Manager");
            c.answer(INPUT, "A");
            c.answer(INPUT, "2");
            pick(c, "Null Dialer");
            c.answer(INPUT, "S");
            c.waitFor("Add SUCCESSFUL");
            c.answer(INPUT, "B");
            pick(c, "Dialer");
            // As on the machine, a second Dialer is refused because the Null Dialer already counts
            // as one; the refusal shows in the screen seen while picking Call Controller, which is
            // accepted.
            assertTrue(pick(c, "Call Controller").contains("A Dialer already exists"));
            c.answer(INPUT, "1");
            c.answer("Please Enter 'Pending Timer (Minutes)'", "10");
            c.answer(INPUT, "S");
            c.waitFor("Add SUCCESSFUL");
            c.answer(INPUT, "B");
            c.answer(INPUT, "B");
            c.answer(INPUT, "B");
            // The machine screen shown before this pick must list both new components; fields then
            // holds the Connection Manager's own screen.
            String cm = pick(c, "Connection Manager");
            assertTrue(cm.contains("Null Dialer") && cm.contains("Call Controller"), cm);
            String fields = c.waitFor(INPUT);
            // The 90 minutes entered earlier now read as 1 hour and 30 minutes.
            assertTrue(fields.contains("Hours   : 1") && fields.contains("Minutes : 30"), fields);
            c.answer("", "B");
            pick(c, "Call Controller");
            assertTrue(c.waitFor(INPUT).contains("Pending Timer (Minutes)    : 10"));
        }
    }

    @Test
    void thePendingTimerRefusesAWordAndStoresAWholeNumber() throws Exception {
        try (Console.Space s = new Console.Space()) {
            Console c = gateway(s);
            pick(c, "Connection Manager");
            pick(c, "Call Controller");
            c.answer(INPUT, "1");
            // A word is refused with a message naming it, and the same prompt returns for the
            // second answer.
            c.answer("Please Enter 'Pending Timer (Minutes)'", "ten");
            c.waitFor("Wrong format of Pending Timer (Minutes): ten");
            c.answer("Please Enter 'Pending Timer (Minutes)'", "12");
            c.answer(INPUT, "S");
            // Editing an existing component reports Save where a new one reports Add.
            c.waitFor("Save SUCCESSFUL");
            c.answer(INPUT, "B");
            pick(c, "Call Controller");
            assertTrue(c.waitFor(INPUT).contains("Pending Timer (Minutes)    : 12"));
        }
    }

    @Test
    void editTheGatewayDialerWithTheModemPortAndPhoneNumberListsAndSeeTheEnvironmentReadOnly() throws Exception {
        try (Console.Space s = new Console.Space()) {
            Console c = gateway(s);
            pick(c, "Connection Manager");
            pick(c, "Dialer");
            c.answer(INPUT, "1");
            // Modem, port, country and phone number are chosen from lists: after each field prompt
            // pick types the number of the row showing the wanted entry.
            pick(c, "Please Enter 'Modem'", "", "Zoom 56K V.92");
            c.answer(INPUT, "2");
            pick(c, "Please Enter 'Serial Port'", "", "TTY ttyS2");
            c.answer(INPUT, "3");
            pick(c, "Please Select Country", "", "Canada");
            // The phone number list follows the country picked before it; the Dialer screen later
            // shows the entry with its semicolon dropped.
            pick(c, "Please Enter 'Primary Phone Number'", "", "Toronto, ON; +1 416 555 0100");
            c.answer(INPUT, "S");
            c.waitFor("Save SUCCESSFUL");
            c.answer(INPUT, "B");
            pick(c, "Dialer");
            String dialer = c.waitFor(INPUT);
            for (String shown : new String[] {"Zoom 56K V.92", "ttyS2", "Toronto, ON +1 416 555 0100"})
                assertTrue(dialer.contains(shown), shown + " in:\n" + dialer);
            c.answer("", "B");
            c.answer(INPUT, "B");
            pick(c, "Environment");
            // Environment rows are marked 'r', and typing a row number there is answered as an
            // invalid command, so its fields can't be edited.
            assertTrue(c.waitFor(INPUT).contains("r   1. Locked Out"));
            c.answer("", "1");
            c.waitFor("'1' is not a valid command.");
        }
    }

    @Test
    void hardwareServiceSwitchesAServiceOffWithTheTrueFalseList() throws Exception {
        try (Console.Space s = new Console.Space()) {
            Console c = gateway(s);
            pick(c, "Hardware Service");
            c.answer(INPUT, "3");
            // A true/false field is set by picking the false row from a list rather than by typing
            // it.
            pick(c, "Please Enter 'Health Check Enabled'", "", "false");
            c.answer(INPUT, "S");
            c.waitFor("Save SUCCESSFUL");
            c.answer(INPUT, "B");
            pick(c, "Hardware Service");
            assertTrue(c.waitFor(INPUT).contains("Health Check Enabled       : false"));
        }
    }

    @Test
    void deleteTheDialerButNotTheEnvironmentOrTheConnectionManagerInItsOwnList() throws Exception {
        try (Console.Space s = new Console.Space()) {
            Console c = gateway(s);
            // Row 1 of the machine screen is refused; the refusal is read from the screen returned
            // by the next pick.
            c.answer(INPUT, "D 1");
            // Deleting the Environment still asks for confirmation, yet after Y it is refused, as
            // the Connection Manager pick's screen shows.
            assertTrue(pick(c, INPUT, "D ", "Environment").contains("Can Not Delete This Item"));
            c.answer("Delete 'Environment' ?", "Y");
            assertTrue(pick(c, "Connection Manager").contains("Cannot Delete this Entry"));
            // The Connection Manager's own screen also lists it, and deleting it there is refused,
            // seen in the screen of the Dialer pick.
            pick(c, INPUT, "D ", "Connection Manager");
            c.answer("Delete 'Connection Manager' ?", "Y");
            assertTrue(pick(c, INPUT, "D ", "Dialer").contains("Cannot Delete this Entry"));
            c.answer("Delete 'Dialer' ?", "Y");
            // Only the Dialer is removed; its sibling Call Controller stays listed.
            String cm = c.waitFor(INPUT);
            assertTrue(cm.contains("Delete SUCCESSFUL"));
            assertFalse(cm.contains("Dialer"));
            assertTrue(cm.contains("Call Controller"));
        }
    }

    @Test
    void openAMachineFolderAndShowAMultiLineValueWithD() throws Exception {
        try (Console.Space s = new Console.Space()) {
            // Entries are written straight into the server before the console starts, so the
            // console sees a folder its seed doesn't have.
            ESpace es = ESpaceManager.getESpace(s.url(), null);
            // The first NodeInfo the lookup returns is taken as the gateway, and ParentContext
            // attaches the new folder under it.
            EID gw = ((EntryList) es.lookup(new Entry[] {new NodeInfo()}).get(0)).getID();
            EID folder = es.add(new Entry[] {new Folder("PMR"), new ParentContext(gw)});
            PMR pmr = new PMR();
            pmr.desc = "Disk failure";
            // The newline makes the value span two lines; D on that field shows the whole text,
            // including the second line.
            pmr.statusDetails = "Sent to the service provider\nwaiting for a PMR number";
            es.add(new Entry[] {pmr, new ParentContext(folder)});
            Console c = gateway(s);
            pick(c, "Folder");
            // The PMR's screen offers no Add command.
            assertFalse(pick(c, "PMR - Disk failure").contains("[A]-Add"));
            // The field list carries a hint to enter 'D ' with a row number, and 'D ' plus the
            // Status Details row then prints the value.
            assertTrue(pick(c, INPUT, "D ", "Status Details").contains("(enter 'D "));
            assertTrue(c.waitFor(INPUT).contains("waiting for a PMR number"));
        }
    }
}
