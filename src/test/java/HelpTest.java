/*
 * Checks that H or h on a console screen shows the help text for that screen: the top menu, the
 * Data Compression tool and four parts of the gateway machine. Each test starts its own server and
 * console, reaches the screen through menu choices, and checks that the help output names its path
 * and title and that no 'not available' or 'not found' message was printed.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Help texts: H on a screen shows the help file named by that screen. */
class HelpTest {
    static final String INPUT = "User Input:";

    @Test
    void helpOnTheTopMenuAndOnAFolderToolShowsTheirOwnText() throws Exception {
        try (Console.Space space = new Console.Space()) {
            Console c = space.console();
            c.answer("Enter Password", "saui");
            c.answer(INPUT, "H");
            String top = c.waitFor(INPUT);
            assertTrue(top.contains("./Help") && top.contains("TOP MENU"), top);
            assertTrue(top.contains("7  Test Tools"), top);
            c.answer("", "B");
            c.answer(INPUT, "3");
            // The tool's row number is read from the screen instead of being fixed; this waitFor
            // moves the mark past the label, so the next INPUT wait starts after it.
            java.util.regex.Matcher row = java.util.regex.Pattern.compile("(\\d+)\\. Data Compression").matcher(c.waitFor("Data Compression"));
            assertTrue(row.find());
            c.answer(INPUT, row.group(1));
            c.waitFor("Compression Enabled");
            // Lower-case h works the same as H.
            c.answer(INPUT, "h");
            String tool = c.waitFor(INPUT);
            assertTrue(tool.contains("./Administration/Data Compression/Help"), tool);
            assertTrue(tool.contains("C      Compress now"), tool);
            assertFalse(c.output().contains("is not available"), c.output());
            c.process.destroy();
        }
    }

    @Test
    void helpOnFourMachinePartsShowsTheirOwnText() throws Exception {
        try (Console.Space space = new Console.Space()) {
            Console c = space.console();
            c.answer("Enter Password", "saui");
            c.answer(INPUT, "1");
            ComponentsTest.pick(c, "MACHINE - " + java.net.InetAddress.getLocalHost().getHostName());
            for (String part : new String[] {"Resource Filter", "Threshold", "VPD and Microcode", "Machine VPD"}) {
                ComponentsTest.pick(c, part);
                c.answer(INPUT, "H");
                String help = c.waitFor(INPUT);
                // The help title is the part's name in upper case, e.g. THRESHOLD for Threshold.
                assertTrue(help.contains("/Help") && help.contains(part.toUpperCase()), help);
                // B leaves the help text and the second B leaves the part, back on the machine
                // screen for the next part.
                c.answer("", "B");
                c.answer(INPUT, "B");
            }
            assertFalse(c.output().contains("is not available") || c.output().contains("not found"), c.output());
            c.process.destroy();
        }
    }
}
