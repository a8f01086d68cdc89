/*
 * Drives the console's Administration screens end to end and checks what they print and what they
 * store. Each test starts a Console.Space, optionally seeded with extra blocks through seed,
 * reaches one Administration item through open, types menu choices and reads each screen up to the
 * INPUT prompt, finding numbered choices with row. Many tests then destroy that console and open
 * another on the same space, so a result only passes if it reached the store and was not just kept
 * in the first process. A few tests also change the store directly or start the ./saui script.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.ibm.ecf.entry.Folder;
import com.ibm.ecf.espace.ESpaceManager;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.SitePassword;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** Administration tools. */
class AdminTest {
    /**
     * Login prompt that every new console shows first; open and the tests that start ./saui answer
     * it before anything else.
     */
    static final String PASSWORD = "Enter Password (or enter Exit to Quit)";
    /**
     * Prompt that ends each menu screen; waiting for it returns that screen's text, which the
     * assertions and row search.
     */
    static final String INPUT = "User Input:";
    /** A machine besides the gateway, with the children the machine screens read. */
    static final String MACHINE = "[X1]\n"
        + "NodeInfo name=localhost type=7040 model=681 serialNo=2 manufacturer=IBM serverPrimary=\"espace:remote://${host}:1199/ESpaceSrv\" installationType=FTP\n"
        + "ParentContext parentID=@L3\n"
        + "[]\nextraNodeInfo lockout_=false\nParentContext parentID=@X1\n"
        + "[]\nStandardTemplate hcEnabled=true errEnabled=true diagEnabled=true vpdEnabled=true\nParentContext parentID=@X1\n";

    /** The shipped seed with the blocks added at its end. */
    static String seed(String blocks) throws Exception {
        String seed = Console.seed();
        // The leading newline keeps the first added block on its own line even when the seed file
        // does not end in one; appending keeps the earlier seed content.
        Files.writeString(new File(seed).toPath(), "\n" + blocks, StandardOpenOption.APPEND);
        // The returned path is what Console.Space takes as its seed.
        return seed;
    }

    /**
     * The gateway machine is listed under this name, so tests build expected rows as "MACHINE - "
     * plus this value.
     */
    static String host() throws Exception {
        return InetAddress.getLocalHost().getHostName();
    }

    /** The number of the menu row showing the text. */
    static String row(String menu, String text) {
        // Matches digits, a dot and a space right before the quoted label; quoting keeps
        // characters such as "/" or "." in labels literal. For a row "3. Administration" and the
        // text "Administration" the group is "3". The label need not end the row and find takes
        // the first match, so a label that begins a longer label earlier on the screen selects
        // that earlier row.
        Matcher m = Pattern.compile("(\\d+)\\. " + Pattern.quote(text)).matcher(menu);
        // On failure the whole menu is printed, so a renamed or missing label is visible in the
        // report.
        assertTrue(m.find(), text + " not in:\n" + menu);
        return m.group(1);
    }

    /** Logs in and opens the Administration item; returns the console at that screen's first output. */
    static Console open(Console.Space space, String item) throws Exception {
        Console c = space.console();
        c.answer(PASSWORD, "saui");
        // Choice 3 of the main menu is Administration, as the site password test confirms by
        // reading "3. Administration" on that menu.
        c.answer(INPUT, "3");
        // waitFor has already taken the Administration menu, so the chosen row is sent against an
        // empty prompt instead of waiting for another screen.
        c.answer("", row(c.waitFor(INPUT), item));
        return c;
    }

    @Test
    void sitePasswordChangeIsAskedAtTheNextStart() throws Exception {
        try (Console.Space space = new Console.Space()) {
            Console c = open(space, "Site Password");
            c.answer(INPUT, "1");
            c.answer("Please Enter 'Password'", "n3wpass");
            c.answer(INPUT, "S");
            c.waitFor("Save SUCCESSFUL");
            // Killing the first console leaves the new password only in the store, so the second
            // console can learn it only from there.
            c.process.destroy();
            Console again = space.console();
            again.answer(PASSWORD, "saui");
            // The second console first takes the usual login password, reports a mismatch with the
            // saved site password and accepts the new one before reaching the main menu.
            again.answer("Password Mismatch!", "n3wpass");
            assertTrue(again.waitFor(INPUT).contains("3. Administration"));
            again.process.destroy();
        }
    }

    @Test
    void compressionTimeIsSetAndRunNow() throws Exception {
        try (Console.Space space = new Console.Space()) {
            Console c = open(space, "Data Compression");
            c.answer(INPUT, "C");
            // Compressing now is refused while compression is not enabled, before any field has
            // been changed.
            c.waitFor("Check the Compression Enabled Flag And Try Again!");
            c.answer(INPUT, "1");
            // An hour of 25 and a minute of 70 are both out of range, so the format message must
            // appear before a valid time is entered.
            c.answer("Please Enter 'Daily Compression Time'", "25:70");
            c.waitFor("Wrong Time Format");
            c.answer(INPUT, "1");
            c.answer("Please Enter 'Daily Compression Time'", "11:59 PM");
            c.answer(INPUT, "2");
            c.answer("Please Enter 'Compression Enabled'", "2");
            c.answer(INPUT, "S");
            // The saved schedule screen must carry the typed time.
            assertTrue(c.waitFor("Data Compression Cycles - Daily at the Specified Time").contains("11:59 PM"));
            c.process.destroy();
            // the schedule is in the store: another console shows it, and runs the compression now
            c = open(space, "Data Compression");
            // A new console shows a next compression date, which is there only if the earlier save
            // reached the store.
            assertTrue(c.waitFor(INPUT).contains("Next Compression Date:"));
            c.answer("", "2");
            c.answer("Please Enter 'Compression Enabled'", "2");
            c.answer(INPUT, "C");
            c.waitFor("Done. Restart the User Interface.");
            // Compressing now ends with the restart message, and the process must then exit with
            // status 0.
            assertEquals(0, c.exit());
        }
    }

    @Test
    void compressNowDropsTheOrphansAndMovesTheDateOnADay() throws Exception {
        // The first call log, with status Orphaned and a "new:EID|" parent id, is the one
        // compression must drop; the second hangs under @L3 and must remain.
        String logs = "use com.ibm.ecf.espace\n[]\nCallLog status=Orphaned\nParentContext parentID=new:EID|99999\n"
            + "[]\nCallLog status=Kept\nParentContext parentID=@L3\n";
        try (Console.Space space = new Console.Space(seed(logs))) {
            Console c = open(space, "Data Compression");
            c.answer(INPUT, "2");
            c.answer("Please Enter 'Compression Enabled'", "2");
            c.answer(INPUT, "S");
            // After the save the schedule screen is shown, and C on it starts the compression at
            // once.
            c.answer("Data Compression Cycles - Daily at the Specified Time", "C");
            c.waitFor("Done. Restart the User Interface.");
            c = open(space, "Data Compression");
            // 86400000 ms is 24 × 60 × 60 × 1000, one day, so the expected next date is tomorrow
            // in the screen's "MMM dd, yyyy" form.
            String tomorrow = new SimpleDateFormat("MMM dd, yyyy").format(new Date(System.currentTimeMillis() + 86400000L));
            String screen = c.waitFor(INPUT);
            assertTrue(screen.contains("Next Compression Date: " + tomorrow), screen);
            // T returns to the top menu and 2 opens the call log, where only the kept entry may
            // still be listed.
            c.answer("", "T");
            c.answer(INPUT, "2");
            String log = c.waitFor(INPUT);
            assertTrue(log.contains(": Kept") && !log.contains("Orphaned"), log);
            c.process.destroy();
        }
    }

    @Test
    void lockAndUnlockMachines() throws Exception {
        try (Console.Space space = new Console.Space(seed(MACHINE))) {
            Console c = open(space, "Lock Out Machines");
            // Locks rows 1 and 2 with one command, naming several rows as a comma list.
            c.answer(INPUT, "L 1,2");
            c.waitFor(INPUT);
            // Unlocking only row 1 must leave row 2 locked, shown by the "|l" marker before its
            // number.
            c.answer("", "U 1");
            String rows = c.waitFor(INPUT);
            assertTrue(rows.contains("1. MACHINE - localhost        : Unlocked"), rows);
            assertTrue(rows.contains("|l   2. MACHINE - " + host()), rows);
            c.process.destroy();
            // A fresh console must show the same states, so the lock flags are read back from the
            // store.
            rows = open(space, "Lock Out Machines").waitFor(INPUT);
            assertTrue(rows.contains("|    1. MACHINE - localhost"), rows);
            assertTrue(rows.contains("|l   2. MACHINE - " + host()), rows);
        }
    }

    @Test
    void aNameEndingNearTheRightEdgeIsListedAndARangeToTheLargestNumberIsRefused() throws Exception {
        // A long name pushes the row to the right edge; the row must still show the whole name
        // followed by ":".
        String name = "p570-lpar-prod-database-server-001.datacenter.example.com";
        try (Console.Space space = new Console.Space(seed(MACHINE.replace("name=localhost", "name=" + name)))) {
            Console c = open(space, "Lock Out Machines");
            c.answer(INPUT, "L 1");
            assertTrue(c.waitFor(INPUT).contains(name + ":"), c.output());
            // The range ends at Integer.MAX_VALUE, far past the two listed rows, and must be
            // refused with the argument message.
            c.answer("", "L 1-2147483647");
            c.waitFor("Please Enter a Correct Argument");
            c.process.destroy();
        }
    }

    @Test
    void importMachineListShowsItsWarningsAndWritesTheList() throws Exception {
        File list = File.createTempFile("machines", ".txt");
        File out = File.createTempFile("written", ".txt");
        list.deleteOnExit();
        out.deleteOnExit();
        Files.writeString(list.toPath(), "# name,type,serial,model\nlocalhost,7040,2,681\nbadline,7026\n" + host() + ",7026,1,001\n");
        try (Console.Space space = new Console.Space()) {
            Console c = open(space, "Import / Export");
            c.answer(INPUT, "1");
            c.answer("Enter The Input File Name To Load", list.getPath());
            // Empty credentials make the login to localhost fail and the loader asks again; the
            // second try uses root and secret.
            c.answer("Please Enter the USER ID", "");
            c.answer("Please Enter the PASSWORD", "");
            c.answer("Login Failed for localhost", "root");
            c.answer("Please Enter the PASSWORD", "secret");
            // 5 opens the warnings the load reported.
            c.answer("Done. See The Warnings!", "5");
            String warnings = c.waitFor("already exists. Delete it before recreating");
            assertTrue(warnings.contains("Skipping line #3"), warnings);
            assertTrue(warnings.contains("Node " + host() + " already exists. Delete it before recreating"), warnings);
            c.answer("", "B");
            c.answer(INPUT, "2");
            c.answer("Enter The Output File Name To Save", out.getPath());
            c.waitFor("Done");
            String written = Files.readString(out.toPath());
            assertTrue(written.contains("localhost,7040,2,"), written);
            // The gateway row keeps its stored values instead of serial 1 from the file, because
            // that line was refused as a duplicate.
            assertTrue(written.contains(host() + ",7026,10ABCDE,0001,001"), written);
        }
    }

    /** ./saui gives the console the gateway's ESpace URL, which the imported machines report to. */
    @Test
    void machinesImportedUnderSauiReportToTheGateway() throws Exception {
        // Skipped when port 1199 is busy, since the assumption message ties ./saui to that port.
        assumeTrue(Console.free(1199), "./saui works with the ESpace on port 1199");
        File list = File.createTempFile("machines", ".txt");
        list.deleteOnExit();
        Files.writeString(list.toPath(), "127.0.0.4,7040,44,681\n127.0.0.5,7026,55,001\n");
        // The space runs on port 1199 with no extra arguments, so the script's console and this
        // store meet.
        try (Console.Space space = new Console.Space(1199, new String[0])) {
            // The script is started directly instead of through space.console(), with its errors
            // merged into the output the console reads.
            Console c = new Console(new ProcessBuilder("./saui", "advanced").redirectErrorStream(true).start());
            c.answer(PASSWORD, "saui");
            c.answer(INPUT, "3");
            c.answer("", row(c.waitFor(INPUT), "Import / Export"));
            c.answer(INPUT, "1");
            c.answer("Enter The Input File Name To Load", list.getPath());
            // Each of the two machines in the list asks for its own user and password.
            for (int i = 0; i < 2; i++) {
                c.answer("Please Enter the USER ID", "root");
                c.answer("Please Enter the PASSWORD", "secret");
            }
            c.answer("Done", "B");
            // Waiting for the path line lines up the next waitFor with the Administration menu
            // before its rows are searched.
            c.waitFor("./Administration ");
            c.answer("", row(c.waitFor(INPUT), "Install / Uninstall"));
            String rows = c.waitFor(INPUT);
            assertTrue(rows.contains("MACHINE - 127.0.0.5"), rows);
            // Installs the first imported machine through the row number its label has on this
            // screen.
            c.answer("", "I " + row(rows, "MACHINE - 127.0.0.4"));
            c.answer("Please Enter the USER ID", "root");
            c.answer("Please Enter the PASSWORD", "secret");
            c.waitFor("MACHINE - 127.0.0.4        : Successfully Installed");
            c.process.destroy();
            c = new Console(new ProcessBuilder("./saui", "basic").redirectErrorStream(true).start());
            c.answer(PASSWORD, "saui");
            c.answer("Would you like to continue? [Y/E]", "Y");
            c.answer("Would you like to update Network Data?", "N");
            // Basic mode shows the gateway host as the local host name, the gateway the imported
            // machines report to.
            c.waitFor("Gateway Host -> " + host() + " ");
            c.process.destroy();
        }
    }

    @Test
    void exportedDatabaseIsImportedIntoAnotherStore() throws Exception {
        File dump = File.createTempFile("dump", ".bin");
        dump.deleteOnExit();
        // Both spaces stay open together; the source is seeded with the extra machine and the
        // target is plain.
        try (Console.Space from = new Console.Space(seed(MACHINE)); Console.Space to = new Console.Space()) {
            Console c = open(from, "Import / Export");
            c.answer(INPUT, "3");
            c.answer("Enter The Output File Name To Export", dump.getPath());
            c.waitFor("Service Agent Database Successfully Exported to");
            c = open(to, "Import / Export");
            c.answer(INPUT, "4");
            c.answer("Enter The Input File Name To Import", dump.getPath());
            c.waitFor("Service Agent Database Successfully Imported From");
            c.answer(INPUT, "T");
            c.answer(INPUT, "1");
            String network = c.waitFor(INPUT);
            assertTrue(network.contains("MACHINE - localhost"), network);
            // indexOf equal to lastIndexOf means the gateway row appears at most once, so the
            // import must not add a second copy of the host already in the target.
            assertEquals(network.indexOf("MACHINE - " + host()), network.lastIndexOf("MACHINE - " + host()), network);
        }
    }

    @Test
    void purgeRemovesTheStoredDataAndFailsTheQueuedEnrollment() throws Exception {
        File eed = File.createTempFile("error", ".eed");
        // The data holds one entry of each kind purge can remove, a queued enrollment under @N1
        // and an entry naming the temporary file.
        String data = "use com.ibm.sa.applets.eed\n"
            + "[]\nCallLog timestamp=\"2026-01-02 10:00\" kind=Test status=Failed description=\"a call\"\n"
            + "[]\nErr timestamp=\"2026-01-02 10:00\" id=E1 desc=\"fan warning\"\nParentContext parentID=@N1\n"
            + "[]\nInternalErr timestamp=\"2026-01-02 10:00\" id=failed desc=\"exec failed\"\nParentContext parentID=@N1\n"
            + "[]\nPMR timestamp=\"2026-01-02 10:00\" id=P1 desc=\"closed report\" status=CLOSED\nParentContext parentID=@N1\n"
            + "[]\nPMR timestamp=\"2026-01-02 10:00\" id=P2 desc=\"open report\" status=OPENED\nParentContext parentID=@N1\n"
            + "[Q1]\nEnroll type=7026 serial=10ABCDE model=001 kind=MOBJ\nParentContext parentID=@N1\n"
            + "[]\nEIDEntry name=Enroll e=@Q1\nParentContext parentID=@L5\n"
            + "[]\nEEDEntry filename=" + eed.getPath() + "\n";
        try (Console.Space space = new Console.Space(seed(data))) {
            Console c = open(space, "Purge Data");
            // All six purge options get the same answer before P runs them.
            for (String r : new String[] {"1", "2", "3", "4", "5", "6"}) {
                c.answer(INPUT, r);
                c.answer("Please Enter", "2");
            }
            c.answer(INPUT, "P");
            c.answer("Do Really You Want To Proceed?", "Y");
            c.waitFor("Done");
            // The named file must be deleted from disk, not only its entry.
            assertFalse(eed.exists());
            c.answer(INPUT, "T");
            c.answer(INPUT, "1");
            c.answer(INPUT, "R");
            String shown = c.waitFor(INPUT);
            assertTrue(shown.contains("There are no Available Items"), shown);
            c.answer("", "B");
            c.answer(INPUT, "L");
            shown = c.waitFor(INPUT);
            // The queued enrollment is listed as FAILED instead of vanishing.
            assertTrue(shown.contains("FAILED"), shown);
            c.answer("", "T");
            c.answer(INPUT, "2");
            shown = c.waitFor(INPUT);
            assertTrue(shown.contains("CallLog is currently empty"), shown);
        }
    }

    @Test
    void gatewayFilesAreListedAndRemoved() throws Exception {
        File dir = Files.createTempDirectory("gateway").toFile();
        // The files sit under machines/<host>/vpd inside the directory passed to the space with
        // -Dgateway.dir.
        File files = new File(dir, "machines/" + host() + "/vpd");
        assertTrue(files.mkdirs());
        Files.writeString(new File(files, "a.vpd").toPath(), "a");
        Files.writeString(new File(files, "b.vpd").toPath(), "b");
        try (Console.Space space = new Console.Space(0, new String[] {"-Dgateway.dir=" + dir})) {
            Console c = open(space, "Manage Files");
            c.answer(INPUT, "1");
            c.answer(INPUT, "1");
            c.answer(INPUT, "2");
            c.answer("", row(c.waitFor(INPUT), "VPD"));
            String list = c.waitFor(INPUT);
            // The list numbers the files after two earlier rows, so a.vpd is 3 and b.vpd is 4; R 3
            // must delete only a.vpd.
            assertTrue(list.contains("3. a.vpd") && list.contains("4. b.vpd"), list);
            c.answer("", "R 3");
            c.waitFor("Remove - done");
            assertFalse(new File(files, "a.vpd").exists());
            assertTrue(new File(files, "b.vpd").exists());
        }
    }

    /** A lookup that fails (a machine without its environment, a removed site password or folder) is shown as status. */
    @Test
    void failedLookupsAreShownAsStatus() throws Exception {
        // Machine X2 gets only its NodeInfo and no child blocks, so the screens that look up its
        // environment fail.
        try (Console.Space space = new Console.Space(seed("[X2]\nNodeInfo name=bare type=7028 serverPrimary=espace:remote://gw:1199/ESpaceSrv\nParentContext parentID=@L3\n"))) {
            Console c = open(space, "Lock Out Machines");
            String failed = "Status  -> java.lang.IndexOutOfBoundsException";
            assertTrue(c.waitFor(INPUT).contains(failed), c.output());
            c.answer("", "B");
            c.answer("", row(c.waitFor(INPUT), "Machines"));
            assertTrue(c.waitFor(INPUT).contains(failed), c.output());
            // Removes the site password and the Test Tools folder straight from the store, so the
            // screens opened next that read them fail the same way.
            for (Entry e : new Entry[] {new SitePassword(), new Folder("Test Tools")})
                ((EntryList) ESpaceManager.getESpace(space.url(), null).lookup(new Entry[] {e}).get(0)).remove();
            c.answer("", "B");
            c.answer(INPUT, "1");
            assertTrue(c.waitFor(INPUT).contains(failed), c.output());
            c.answer("", "T");
            c.answer(INPUT, "7");
            assertTrue(c.waitFor(INPUT).contains(failed), c.output());
        }
    }

    @Test
    void aNodeThatCannotBeAddedIsListedInTheWarnings() throws Exception {
        File list = File.createTempFile("machines", ".txt");
        list.deleteOnExit();
        Files.writeString(list.toPath(), "nohost.invalid,7026,1,001\n");
        try (Console.Space space = new Console.Space()) {
            Console c = open(space, "Import / Export");
            c.answer(INPUT, "1");
            c.answer("Enter The Input File Name To Load", list.getPath());
            c.answer("Done. See The Warnings!", "5");
            // Hosts under .invalid never resolve, so adding the node fails and the warnings must
            // name it.
            c.waitFor("Cannot Reach the Machine nohost.invalid");
        }
    }
}
