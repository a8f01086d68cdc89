/*
 * Checks the alert, error-event, licensing, internal-error and filter screens against one
 * Console.Space that every test shares, started once before all of them and closed after. The seed
 * adds department Lab holding machine lab2 with a lockout, a license and an internal error from a
 * failed install. Tests reach screens through open and file fresh call placement reports from a
 * second console on Test Tools with fileTestReport. Since reports pile up across tests, assertions
 * count against a before value or look for single rows rather than exact totals.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Alerts, error events, licensing, internal errors and filter lists. */
class AlertsTest {
    /**
     * TEST_PMR is the title of the report fileTestReport files.
     */
    static final String INPUT = ToolsTest.INPUT, TEST_PMR = "(000-000) AIX Service Agent Call Placement Test";
    static String gw;
    static Console.Space space;

    @BeforeAll
    static void start() throws Exception {
        // Label of the gateway's row on machine lists.
        gw = "MACHINE - " + InetAddress.getLocalHost().getHostName();
        // department Lab with machine lab2: locked out, licensed, with an internal error of a failed install
        space = new Console.Space(Console.seed("[M1]\n", "[D1]\nHostGroup name=Lab\nParentContext parentID=@L3\n"
            + "[D2]\nNodeInfo name=lab2 type=9076 serialNo=0223344 model=001 serverPrimary=espace:remote://gw:1199/ESpaceSrv\n"
            + "ParentContext parentID=@D1\n[]\nextraNodeInfo lockout_=true\nParentContext parentID=@D2\n"
            + "[]\nLicense status=LICENSED comment=\"\"\nParentContext parentID=@D2\n"
            + "[]\nInternalErr source=exec id=failed code=-1 desc=\"Install failed on lab2\" timestamp=\"2026-01-02 03:04\"\n"
            + "ParentContext parentID=@D2\n[M1]\n"));
    }

    @AfterAll
    static void stop() {
        space.close();
    }

    /**
     * Each row is typed at the next INPUT prompt in order; for example "7", "3" reaches Test
     * Tools.
     */
    static Console open(String... rows) throws Exception {
        Console c = space.console();
        c.answer("Enter Password", "saui");
        for (String r : rows) c.answer(INPUT, r);
        return c;
    }

    /** Files a test problem report for the gateway from the Test Tools screen c is on. */
    static void fileTestReport(Console c) throws Exception {
        // G with the gateway's row picks that machine, S 1 sends the report, and N declines the
        // question that follows DONE.
        c.answer("", "G " + ToolsTest.row(c.waitFor(INPUT), gw));
        c.answer(INPUT, "S 1");
        c.answer("-> DONE", "N");
    }

    static int count(String text, String part) {
        // The limit -1 keeps trailing empty parts, so an occurrence at the very end still counts:
        // "a-b-" split on "-" gives three parts, so two.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    static boolean has(String text, String regex) {
        // find searches anywhere in the text, so patterns such as " +" can span the column
        // padding.
        return java.util.regex.Pattern.compile(regex).matcher(text).find();
    }

    /** Selects the row of that label on the next screen. */
    static void go(Console c, String label) throws Exception {
        c.answer("", ToolsTest.row(c.waitFor(INPUT), label));
    }

    @Test
    void alertsShowNewProblemReportsLiveAndResetClearsThem() throws Exception {
        Console alerts = open("4"), tools = open("7", "3");
        // No reset choice is offered while no alerts are shown.
        assertFalse(alerts.waitFor(INPUT).contains("[R]-Reset"));
        fileTestReport(tools);
        // The alerts console must receive the report while it sits on its screen, with no input
        // typed.
        alerts.waitFor(TEST_PMR);
        String shown = alerts.waitFor(INPUT);
        assertTrue(shown.contains("[R]-Reset") && shown.contains("1. Alerts Shown per Visit"), shown);
        alerts.answer("", "R");
        assertFalse(alerts.waitFor(INPUT).contains(TEST_PMR));
        alerts.process.destroy();
        tools.process.destroy();
    }

    @Test
    void ignoredKindsAndAlertsBeyondTheLimitAreNotShown() throws Exception {
        Console alerts = open("4", "8"), tools = open("7", "3");
        alerts.answer("Ignore Pending PMRs", "2");
        alerts.waitFor("Ignore Pending PMRs        : true");
        fileTestReport(tools);
        // The pause gives an ignored report time to reach the alerts console before its screen is
        // checked.
        Thread.sleep(1500);
        alerts.answer(INPUT, "8");
        alerts.answer("Ignore Pending PMRs", "1");
        alerts.answer(INPUT, "1");
        alerts.answer("Alerts Shown per Visit", "1");
        // Allows one alert per visit; the earlier report stays hidden because pending reports were
        // ignored when it arrived.
        assertFalse(alerts.waitFor("Alerts Shown per Visit     : 1").contains(TEST_PMR));
        fileTestReport(tools);
        alerts.waitFor(TEST_PMR);
        fileTestReport(tools);
        Thread.sleep(1500);
        alerts.answer("", "x");
        // Two more reports were filed, yet the redrawn screen after an invalid command must carry
        // only one.
        assertEquals(1, count(alerts.waitFor("not a valid command"), TEST_PMR));
        alerts.process.destroy();
        tools.process.destroy();
    }

    @Test
    void errorEventsOfTheNetworkADepartmentAndAMachine() throws Exception {
        Console tools = open("7", "3");
        fileTestReport(tools);
        tools.process.destroy();
        Console c = open("1", "R");
        String all = c.waitFor(INPUT);
        assertTrue(all.contains("AIX Service Agent Call Placement Test") && all.contains("Install failed on lab2"), all);
        c.answer("", ToolsTest.row(all, "AIX Service Agent"));
        String details = c.waitFor(INPUT);
        assertTrue(has(details, "Status +: PENDING") && has(details, "Serial Number +: 10ABCDE"), details);
        c.answer("", "T");
        c.answer(INPUT, "1");
        go(c, "DEPARTMENT - Lab");
        c.answer(INPUT, "R");
        String lab = c.waitFor(INPUT);
        // A single row means the department view lists lab2's internal error alone and none of the
        // gateway's reports.
        assertTrue(lab.contains("1. Install failed on lab2") && !lab.contains("2. "), lab);
        c.answer("", "B");
        go(c, "MACHINE - lab2");
        c.answer(INPUT, "R");
        assertTrue(c.waitFor(INPUT).contains("1. Install failed on lab2"));
        c.process.destroy();
    }

    @Test
    void errorEventsOfAMachineRefreshShowsANewReportOnce() throws Exception {
        Console tools = open("7", "3");
        fileTestReport(tools);
        Console c = open("1");
        go(c, gw);
        c.answer(INPUT, "R");
        // Reports left by earlier tests are counted first, so the check is exactly one more after
        // the refresh.
        int before = count(c.waitFor(INPUT), "Call Placement Test");
        fileTestReport(tools);
        c.answer("", "R");
        assertEquals(before + 1, count(c.waitFor(INPUT), "Call Placement Test"));
        c.process.destroy();
        tools.process.destroy();
    }

    @Test
    void licensingShowsEachMachineItsEnvironmentAndRefreshes() throws Exception {
        Console c = open("1", "L");
        String all = c.waitFor(INPUT);
        assertTrue(has(all, "lab2 +: Down +Locked +LICENSED") && has(all, ": Down +Unlocked +PENDING"), all);
        c.answer("", "V " + ToolsTest.row(all, "lab2"));
        c.waitFor("Environment of lab2");
        assertTrue(has(c.waitFor(INPUT), "Locked Out +: true"));
        c.answer("", "T");
        c.answer(INPUT, "1");
        go(c, "DEPARTMENT - Lab");
        c.answer(INPUT, "L");
        c.answer(INPUT, "R");
        String lab = c.waitFor(INPUT);
        assertTrue(lab.contains("1. lab2") && !lab.contains("2. "), lab);
        c.process.destroy();
    }

    @Test
    void licensingReportsAMachineWhoseEnvironmentIsMissing() throws Exception {
        // The seed text is changed around extraNodeInfo so that V 1 finds no environment and shows
        // the exception status instead of the environment.
        try (Console.Space noEnv = new Console.Space(Console.seed("ParentContext parentID=@N1\nextraNodeInfo", "extraNodeInfo"))) {
            Console c = noEnv.console();
            c.answer("Enter Password", "saui").answer(INPUT, "1").answer(INPUT, "L").answer(INPUT, "V 1");
            String shown = c.waitFor(INPUT);
            assertTrue(shown.contains("Status  -> java.lang.IndexOutOfBoundsException") && !shown.contains("Environment of"), shown);
            c.process.destroy();
        }
    }

    @Test
    void internalErrorsAndTheDetailsOfOne() throws Exception {
        Console c = open("1", "I");
        // The internal error's time is shown with dots and seconds, next to its id.
        assertTrue(has(c.waitFor(INPUT), "lab2 +: 2026.01.02 03:04:00 +failed"));
        c.answer("", "T");
        c.answer(INPUT, "1");
        go(c, "DEPARTMENT - Lab");
        go(c, "MACHINE - lab2");
        c.answer(INPUT, "I");
        c.answer(INPUT, "R");
        String lab = c.waitFor(INPUT);
        assertTrue(lab.contains("1. lab2") && !lab.contains("2. "), lab);
        c.answer("", "1");
        String details = c.waitFor(INPUT);
        assertTrue(has(details, "Description +: Install failed on lab2"), details);
        c.process.destroy();
    }

    @Test
    void resourceFiltersAndThresholdsOfTheGateway() throws Exception {
        Console c = open("5", "1");
        String filters = c.waitFor(INPUT);
        assertTrue(has(filters, "Source +Resource or Range From +Range To") && has(filters, "2. Error Log +: tty0 +tty7"), filters);
        c.answer("", "1");
        // A bare row number is not a command on the filter list, so "1" is refused.
        assertTrue(c.waitFor(INPUT).contains("'1' is not a valid command."));
        c.answer("", "B");
        c.answer(INPUT, "2");
        c.answer(INPUT, "1");
        String threshold = c.waitFor(INPUT);
        assertTrue(threshold.contains("Resource : hdisk0") && threshold.contains("Period   : 0d 1h 0m 0s")
            && threshold.contains("Count    : 3"), threshold);
        c.process.destroy();
    }
}
