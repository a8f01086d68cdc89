/*
 * Tests start-up of the console program: the password prompt, the top menu and exit, input written
 * all at once, the debug and basic modes, the gateway version check, and the gate for empty
 * required fields. Tests share one Space made once for the class. Tests that need other seed
 * contents make their own Space, using Console.seed replacement pairs, and close it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Start-up and session jobs. */
class StartupTest {
    static final String PASSWORD = "Enter Password (or enter Exit to Quit)";
    static final String INPUT = "User Input:";
    static Console.Space space;

    @BeforeAll
    static void start() throws Exception {
        space = new Console.Space();
    }

    @AfterAll
    static void stop() {
        space.close();
    }

    @Test
    void wrongPasswordIsRefusedAndTheSeedPasswordOpensTheTopMenu() throws Exception {
        Console c = space.console();
        // A wrong password prompts again instead of ending the program.
        c.answer(PASSWORD, "nope");
        c.answer("Password Mismatch! Please Try Again!", "saui");
        String menu = c.waitFor(INPUT);
        for (String item : new String[] {"1. Network", "2. CallLog", "3. Administration", "4. Alerts", "5. Filter Lists", "6. Manual Tools", "7. Test Tools"})
            assertTrue(menu.contains(item), item);
        // The empty prompt is used because the menu was just read. "9" is beyond the seven items,
        // and "x" is no command.
        c.answer("", "9");
        c.waitFor("Wrong Number Entered");
        c.answer(INPUT, "x");
        c.waitFor("'x' is not a valid command.");
        c.answer(INPUT, "E");
        c.answer("Do You Really Want to Exit?", "Y");
        c.waitFor("IBM Service Agent. BYE!");
        // Leaving through "E" and Y ends the process with exit code 0.
        assertEquals(0, c.exit());
    }

    @Test
    void exitAtThePasswordPromptLeaves() throws Exception {
        Console c = space.console();
        c.answer(PASSWORD, "exit");
        c.waitFor("BYE!");
        assertEquals(0, c.exit());
        assertFalse(c.output().contains(INPUT));
    }

    @Test
    void answersWrittenAtOnceAreAllUsedAndTheEndOfInputLeaves() throws Exception {
        Console c = space.console();
        // Both lines are written before any prompt appears, and then input is closed. The password
        // and "9" are both used, and the end of input leads to BYE with exit code 0.
        c.process.getOutputStream().write("saui\n9\n".getBytes());
        c.process.getOutputStream().close();
        c.waitFor("Wrong Number Entered");
        c.waitFor("BYE!");
        assertEquals(0, c.exit());
    }

    @Test
    void debugSkipsTheVersionCheckAndThePassword() throws Exception {
        // The gateway version in the seed is replaced by 0.0. In debug mode the menu is still
        // reached, without the password prompt.
        try (Console.Space other = new Console.Space(Console.seed("ServiceInfo version=static:com.ibm.ecf.apps.SAversion.VERSION", "ServiceInfo version=0.0"))) {
            Console c = other.console("debug");
            c.waitFor(INPUT);
            assertFalse(c.output().contains(PASSWORD));
            c.process.destroy();
        }
    }

    @Test
    void anotherGatewayVersionEndsTheProgram() throws Exception {
        // The same version change without debug prints both versions and exits with code 0 before
        // the password prompt.
        try (Console.Space other = new Console.Space(Console.seed("ServiceInfo version=static:com.ibm.ecf.apps.SAversion.VERSION", "ServiceInfo version=0.0"))) {
            Console c = other.console();
            c.waitFor("The Service Agent Gateway and this User Interface are incompatible.");
            c.waitFor("Service Agent Gateway Version        : 0.0");
            assertEquals(0, c.exit());
            assertFalse(c.output().contains(PASSWORD));
        }
    }

    @Test
    void basicModeShowsTheWelcomeStep() throws Exception {
        Console c = space.console("basic");
        c.answer(PASSWORD, "saui");
        c.waitFor("Welcome");
        c.process.destroy();
    }

    @Test
    void requiredFieldsGateAsksForTheEmailAndTheCountryAndStoresThem() throws Exception {
        // The email is emptied and the country attribute removed, so both required fields are
        // empty at start.
        String seed = Console.seed("email=operator@example.com", "email=\"\"", " country=\"new:Country|US|United States\"", "");
        try (Console.Space other = new Console.Space(seed)) {
            Console c = other.console();
            c.answer(PASSWORD, "saui");
            // An address that is not an email is refused, and the prompt comes back.
            c.answer("Please Enter 'Email Address'", "not-an-address");
            c.answer("Invalid email address", "ops@example.org");
            // An empty answer at the From a List prompt leads to the country list, where "1" picks
            // the first entry.
            c.answer("From a List", "");
            String list = c.waitFor("Please Select");
            assertTrue(list.contains("Germany") || list.contains("DE"), list);
            c.answer("", "1");
            String menu = c.waitFor(INPUT);
            assertTrue(menu.contains("7. Test Tools"), menu);
            c.process.destroy();
            // the next start finds both fields filled in
            Console again = other.console();
            // The next start goes straight to the menu, because both answers were stored.
            again.answer(PASSWORD, "saui");
            assertTrue(again.waitFor(INPUT).contains("1. Network"));
            assertFalse(again.output().contains("empty required fields"));
            again.process.destroy();
        }
    }
}
