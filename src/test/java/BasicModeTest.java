/*
 * Walks the console's basic mode, a guide that asks one yes/no question per step in the order of
 * QUESTIONS. Each test logs in through basic, answers the welcome with Y, then moves on with N,
 * opens a step with Y or goes back with B. Values saved inside a step are checked from a second
 * console on the same space, so they must have reached the store.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

/** Basic mode: the guided set-up, step by step. */
class BasicModeTest {
    static final String INPUT = "User Input:";
    /**
     * Listed in step order; index 8 is the closing question, where Y leaves.
     */
    static final String[] QUESTIONS = {
        "Would you like to update Network Data?", "Would you like to update the Gateway Host Data?",
        "Would you like to update the Dialer data?", "Would you like to update the Machine list?",
        "Would you like to use the Import/Export?", "Would you like to Register Machines?",
        "Would you like to select the Connection option?", "Would you like to display the CallLog?",
        "Do you really want to Exit?"};

    static Console basic(Console.Space space) throws Exception {
        // "basic" picks the guided mode instead of the menus.
        Console c = space.console("basic");
        c.answer("Enter Password", "saui");
        return c;
    }

    @Test
    void welcomeAsksBeforeLeaving() throws Exception {
        try (Console.Space space = new Console.Space()) {
            Console c = basic(space);
            c.answer("Would you like to continue? [Y/E]", "E");
            c.answer("Do You Really Want to Exit?", "Y");
            c.waitFor("BYE!");
            assertEquals(0, c.exit());
        }
    }

    @Test
    void nGoesThroughEveryStepBGoesBackFromTheThirdAndTheWarningEndsOnYes() throws Exception {
        try (Console.Space space = new Console.Space()) {
            Console c = basic(space);
            c.answer("Would you like to continue? [Y/E]", "Y");
            c.answer(QUESTIONS[0], "B");
            // B on the first step is refused, and the first question comes back after the error.
            c.answer("'B' is not a valid command.", "N");
            c.answer(QUESTIONS[1], "B");
            // B on the second step returns to the first.
            c.answer(QUESTIONS[0], "N");
            for (int i = 1; i < QUESTIONS.length - 1; i++) c.answer(QUESTIONS[i], "N");
            // N on the last question asks it again instead of leaving.
            c.answer(QUESTIONS[8], "N");
            c.answer(QUESTIONS[8], "B");
            c.answer(QUESTIONS[7], "N");
            // E asks for confirmation, and N returns to the last question.
            c.answer(QUESTIONS[8], "E");
            c.answer("Do You Really Want to Exit?", "N");
            c.answer(QUESTIONS[8], "Y");
            c.waitFor("BYE!");
            assertEquals(0, c.exit());
        }
    }

    @Test
    void requiredFieldsStepAsksForAnEmptyField() throws Exception {
        // Empties the seeded phone number, so the guide asks for it before the first step.
        try (Console.Space space = new Console.Space(Console.seed("phoneNumber=\"555 0100\"", "phoneNumber=\"\""))) {
            Console c = basic(space);
            c.answer("Would you like to continue? [Y/E]", "Y");
            c.answer("Please Enter 'Phone Number'", "555 0199");
            c.answer(QUESTIONS[0], "Y");
            c.answer(INPUT, "1");
            // The typed number must appear on the network data screen.
            assertTrue(c.waitFor(INPUT).contains("555 0199"));
            c.process.destroy();
        }
    }

    @Test
    void networkGatewayAndDialerStepsSaveIntoTheStore() throws Exception {
        try (Console.Space space = new Console.Space()) {
            Console c = basic(space);
            c.answer("Would you like to continue? [Y/E]", "Y");
            c.answer(QUESTIONS[0], "Y");
            c.answer(INPUT, "1").answer(INPUT, "1").answer("Please Enter", "Pat Lee").answer(INPUT, "S");
            c.waitFor("Save SUCCESSFUL");
            c.answer(INPUT, "B").answer(INPUT, "B");
            c.answer(QUESTIONS[0], "N");
            c.answer(QUESTIONS[1], "Y");
            c.answer(INPUT, "6").answer("Please Enter 'Model'", "002").answer(INPUT, "S");
            c.waitFor("Save SUCCESSFUL");
            c.answer(INPUT, "B");
            c.answer(QUESTIONS[1], "N");
            c.answer(QUESTIONS[2], "Y");
            c.answer(INPUT, "1");
            // pick chooses an entry from a list prompt; the same helper serves the modem, country
            // and phone number.
            ComponentsTest.pick(c, "Please Enter 'Modem'", "", "Zoom 56K V.92");
            c.answer(INPUT, "2");
            c.answer("Please Enter 'Serial Port'", "2");
            c.answer(INPUT, "3");
            ComponentsTest.pick(c, "Please Select Country", "", "Canada");
            ComponentsTest.pick(c, "Please Enter 'Primary Phone Number'", "", "Toronto, ON; +1 416 555 0100");
            c.answer(INPUT, "S");
            c.waitFor("Save SUCCESSFUL");
            c.process.destroy();

            Console again = basic(space);
            again.answer("Would you like to continue? [Y/E]", "Y");
            again.answer(QUESTIONS[0], "Y");
            again.answer(INPUT, "1");
            assertTrue(again.waitFor(INPUT).contains("Pat Lee"));
            again.answer("", "B").answer(INPUT, "B");
            again.answer(QUESTIONS[0], "N");
            again.answer(QUESTIONS[1], "Y");
            assertTrue(again.waitFor(INPUT).matches("(?s).*Model\\s+: 002.*"));
            again.answer("", "B");
            again.answer(QUESTIONS[1], "N");
            again.answer(QUESTIONS[2], "Y");
            // Serial port 2 is stored as ttyS1, the device numbered from zero.
            assertTrue(again.waitFor(INPUT).matches("(?s).*Serial Port\\s+: ttyS1.*"));
            again.process.destroy();
        }
    }

    @Test
    void machinesImportExportRegistrationConnectionAndCallLogSteps() throws Exception {
        // The temporary file receives the machine list written in the import/export step.
        File list = File.createTempFile("machines", ".txt");
        try (Console.Space space = new Console.Space()) {
            Console c = basic(space);
            c.answer("Would you like to continue? [Y/E]", "Y");
            for (int i = 0; i < 3; i++) c.answer(QUESTIONS[i], "N");
            c.answer(QUESTIONS[3], "Y");
            assertTrue(c.waitFor(INPUT).contains("Machine List is empty"));
            c.answer("", "B");
            c.answer(QUESTIONS[3], "N");
            c.answer(QUESTIONS[4], "Y");
            c.answer(INPUT, "2").answer("", list.getPath());
            c.answer(INPUT, "B");
            c.answer(QUESTIONS[4], "N");
            c.answer(QUESTIONS[5], "Y");
            // R 1 registers the first machine, after which the guide offers to connect now and N
            // declines.
            c.answer(INPUT, "R 1");
            c.waitFor("will try to Enroll");
            c.answer("Connect to Northwind Now?", "N");
            assertTrue(c.waitFor(INPUT).contains("CallLog is currently empty"));
            c.answer("", "B").answer(INPUT, "B");
            c.answer(QUESTIONS[5], "N");
            c.answer(QUESTIONS[6], "Y");
            c.answer(INPUT, "1");
            assertTrue(c.waitFor("Not placed").contains("Connection to IBM/CallLog"));
            c.answer(INPUT, "B").answer(INPUT, "B");
            c.answer(QUESTIONS[6], "N");
            c.answer(QUESTIONS[7], "Y");
            assertTrue(c.waitFor(INPUT).contains("Not placed"));
            c.process.destroy();
            // The written list must name the local host.
            assertTrue(Files.readString(list.toPath()).contains(java.net.InetAddress.getLocalHost().getHostName()));
        } finally {
            // The file is deleted even when an assertion fails.
            list.delete();
        }
    }
}
