/*
 * Tests the Network screen: browsing the tree of departments and machines, editing and adding
 * forms, adding and deleting departments, and editing a machine's info. Each test gets a new Space
 * seeded with DEPARTMENTS, which is closed after the test. The class also holds helpers that
 * MachinesTest uses: seed appends group text to the seed file, open logs in and types menu keys,
 * groups counts stored entries that match templates, and has checks rows on a screen.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ecf.entry.HostGroup;
import com.ibm.ecf.espace.ESpaceManager;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.NodeInfo;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Network screen: the tree, departments, forms and a machine's properties. */
class NetworkTest {
    static final String INPUT = "User Input:";
    /** Two departments under the network: Sales (with two forms, the department Lab and the machine localhost) and Support. */
    static final String DEPARTMENTS = String.join("\n", "",
        "[NT1]", "HostGroup name=Sales", "ParentContext parentID=@L3",
        "Address street=\"2 Side Road\" country=\"new:Country|DE|Germany\"", "Location building=B1 floor=2 room=201",
        "[NT2]", "HostGroup name=Lab", "ParentContext parentID=@NT1",
        "[NT3]", "NodeInfo name=localhost type=7028 serverPrimary=\"espace:remote://:1199/ESpaceSrv\" installationType=RSH",
        "ParentContext parentID=@NT1",
        "[]", "Instance name=Environment", "FactoryContext parentID=@F4", "ParentContext parentID=@NT3", "extraNodeInfo lockout_=false",
        "[NT4]", "HostGroup name=Support", "ParentContext parentID=@L3", "");

    /**
     * Replaced in emptyFormAndChildCategoriesOfferNothingToAdd. stop() closes whichever space is
     * set at that point.
     */
    Console.Space space;

    @BeforeEach
    void start() throws Exception {
        space = new Console.Space(seed(DEPARTMENTS));
    }

    @AfterEach
    void stop() {
        space.close();
    }

    /** The shipped seed with the groups appended. */
    static String seed(String groups) throws Exception {
        // Console.seed() gives a file path. The groups are appended to that file, and the same
        // path is passed to Space.
        String f = Console.seed();
        Files.writeString(Path.of(f), groups, StandardOpenOption.APPEND);
        return f;
    }

    /** Logs in and types each line at the next "User Input:" prompt. */
    static Console open(Console.Space space, String... lines) throws Exception {
        Console c = space.console();
        // "saui" is the password in the seed, which StartupTest checks.
        c.answer("Enter Password", "saui");
        return type(c, lines);
    }

    static Console type(Console c, String... lines) throws Exception {
        // Every line is typed at an INPUT prompt. Prompts such as "Please Enter ..." need answer,
        // which is why callers chain answer after type.
        for (String line : lines) c.answer(INPUT, line);
        return c;
    }

    /** The number of groups in the store that match the templates. */
    static int groups(Console.Space space, Entry... templates) throws Exception {
        // One lookup with all the templates given, counting the entries it returns. MachinesTest
        // passes a null template to count every group.
        return ESpaceManager.getESpace(space.url(), null).lookup(templates).size();
    }

    static void has(String screen, String... rows) {
        // A plain substring test, not a regex. The failure message prints the whole screen.
        for (String row : rows) assertTrue(screen.contains(row), row + " not in\n" + screen);
    }

    @Test
    void browseDepartmentsAndMachinesAndComeBack() throws Exception {
        Console c = open(space, "1");
        has(c.waitFor("[I]-InErrs"), "2. DEPARTMENT - Sales", "3. DEPARTMENT - Support", "4. MACHINE - " + InetAddress.getLocalHost().getHostName());
        type(c, "2");
        // Rows inside Sales: 2 is Lab and 3 is the machine localhost, with the path shown at the
        // top.
        has(c.waitFor("[I]-InErrs"), "./Network/DEPARTMENT - Sales ", "2. DEPARTMENT - Lab", "3. MACHINE - localhost");
        type(c, "3");
        has(c.waitFor("[I]-InErrs"), "./Network/DEPARTMENT - Sales/MACHINE - localhost", "1. INFO of localhost", "Environment");
        // "B" returns to Sales. "9" is beyond its rows, so it is refused and the Sales path stays
        // on screen.
        type(c, "B", "9");
        has(c.waitFor("Wrong Number Entered"), "./Network/DEPARTMENT - Sales ");
        type(c, "T");
        c.waitFor("7. Test Tools");
        c.process.destroy();
    }

    @Test
    void editTheNetworkContactAndAddress() throws Exception {
        // Saving with nothing changed is refused before field 1 is edited.
        Console c = open(space, "1", "1", "1", "S");
        c.waitFor("NO CHANGE in the Input. Update Failed");
        c.answer(INPUT, "1").answer("Please Enter 'Contact Name'", "Jane Doe");
        type(c, "S").waitFor("Save SUCCESSFUL");
        type(c, "B", "2", "2").answer("Please Enter 'Department'", "Operations");
        type(c, "7").answer("Please Enter 'Country'", "5");
        type(c, "S").waitFor("Save SUCCESSFUL");
        c.process.destroy();
        Console again = open(space, "1", "1", "1");
        again.waitFor("Jane Doe");
        type(again, "B", "2");
        assertTrue(again.waitFor("[#]-Modify").matches("(?s).*Department\\s+: Operations.*Country\\s+: Germany .*"));
        again.process.destroy();
    }

    @Test
    void editADepartmentAndItsForm() throws Exception {
        Console c = open(space, "1", "2", "1");
        has(c.waitFor("[D #]-Delete"), "1. Department", "2. Address", "3. Location");
        type(c, "1", "1").answer("Please Enter 'Department Name'", "Sales East");
        type(c, "S").waitFor("Save SUCCESSFUL");
        // "B" goes back, "3" opens the Location form and "2" edits its Floor field.
        type(c, "B", "3", "2").answer("Please Enter 'Floor'", "3");
        type(c, "S").waitFor("Save SUCCESSFUL");
        c.process.destroy();
        Console again = open(space, "1");
        again.waitFor("2. DEPARTMENT - Sales East");
        type(again, "2", "1", "3");
        assertTrue(again.waitFor("[#]-Modify").matches("(?s).*Floor\\s+: 3 .*"));
        again.process.destroy();
    }

    @Test
    void removeTwoFormsButNotTheFirst() throws Exception {
        // Row 1, the Department form, cannot be deleted. Row 3 goes before row 2, so Address keeps
        // its number.
        Console c = open(space, "1", "2", "1", "D 1");
        c.waitFor("Wrong Number Entered");
        type(c, "D 3").answer("Delete 'Location' ? [Y/N]", "Y");
        c.waitFor("Delete SUCCESSFUL");
        type(c, "D 2").answer("Delete 'Address' ? [Y/N]", "Y");
        c.waitFor("Delete SUCCESSFUL");
        c.process.destroy();
        Console again = open(space, "1", "2", "1");
        String info = again.waitFor("[D #]-Delete");
        again.process.destroy();
        has(info, "1. Department");
        assertFalse(info.contains("2. "), info);
    }

    @Test
    void addTwoDepartmentsOneInsideTheOther() throws Exception {
        // The add screen offers only rows 1 and 2, so "3" is refused.
        Console c = open(space, "1", "A", "3");
        c.waitFor("'3' is not a valid command.");
        type(c, "2", "2").answer("Enter Department Name (or Empty to Cancel)", "Finance");
        c.waitFor("Add SUCCESSFUL");
        // After a successful add the department prompt comes back, and an empty name cancels it.
        type(c, "2").answer("Enter Department Name (or Empty to Cancel)", "");
        type(c, "B", "B");
        has(c.waitFor("[I]-InErrs"), "2. DEPARTMENT - Finance", "3. DEPARTMENT - Sales");
        // Finance is now row 2, and Audit is added inside it.
        type(c, "2", "A", "2", "2").answer("Enter Department Name (or Empty to Cancel)", "Audit");
        c.waitFor("Add SUCCESSFUL");
        c.process.destroy();
        Console again = open(space, "1", "2");
        has(again.waitFor("[I]-InErrs"), "./Network/DEPARTMENT - Finance ", "2. DEPARTMENT - Audit");
        again.process.destroy();
        // Exactly one stored HostGroup named Finance, so the add made no duplicate.
        assertEquals(1, groups(space, new HostGroup("Finance")));
    }

    @Test
    void addFormsToTheNetworkAndADepartment() throws Exception {
        Console c = open(space, "1", "A", "1");
        // Network already has a Contact, so only Address and Location are offered.
        has(c.waitFor("[#]-Select"), "1. Address", "2. Location");
        type(c, "2", "1").answer("Please Enter 'Building'", "HQ");
        type(c, "S").waitFor("Add SUCCESSFUL");
        // "T" returns to the top menu. "1" then "3" enters Support, where an Address is added.
        type(c, "T", "1", "3", "A", "1", "1", "3").answer("Please Enter 'Street'", "5 Hill Lane");
        // Saving without Country lists it as a missing value. Country 4 then lets the add succeed.
        type(c, "S").waitFor("ERROR! Missing Values are : Country");
        c.answer(INPUT, "7").answer("Please Enter 'Country'", "4");
        type(c, "S").waitFor("Add SUCCESSFUL");
        c.process.destroy();
        Console again = open(space, "1", "1");
        has(again.waitFor("[D #]-Delete"), "1. Contact", "2. Address", "3. Location");
        type(again, "B", "3", "1");
        has(again.waitFor("[D #]-Delete"), "1. Department", "2. Address");
        type(again, "2");
        assertTrue(again.waitFor("[#]-Modify").matches("(?s).*Street\\s+: 5 Hill Lane.*Country\\s+: France .*"));
        again.process.destroy();
    }

    @Test
    void deleteADepartmentWithWhatItHolds() throws Exception {
        // Row 1, the network's own info, cannot be deleted.
        Console c = open(space, "1", "D 1");
        c.waitFor("Can Not Delete This Item");
        type(c, "D 2").answer("Delete 'DEPARTMENT - Sales' ? [Y/N]", "Y");
        String net = c.waitFor("Delete SUCCESSFUL");
        // Only the last Network screen is checked, since earlier screens in the text still show
        // Sales.
        assertFalse(net.substring(net.lastIndexOf("./Network")).contains("Sales"), net);
        c.process.destroy();
        // Deleting Sales also removes Lab and localhost, which hang under it, and leaves Support.
        assertEquals(0, groups(space, new HostGroup("Sales")));
        assertEquals(0, groups(space, new HostGroup("Lab")));
        NodeInfo machine = new NodeInfo();
        machine.name = "localhost";
        assertEquals(0, groups(space, machine));
        assertEquals(1, groups(space, new HostGroup("Support")));
    }

    @Test
    void editAMachinesInfo() throws Exception {
        // Row 4 is the gateway machine, and field 1 of its info is read-only.
        Console c = open(space, "1", "4", "1", "1", "1");
        c.waitFor("READ ONLY Field. Cannot Modify it");
        c.answer(INPUT, "6").answer("Please Enter 'Model'", "7K2");
        c.answer(INPUT, "8").answer("Please Enter 'Installation Type'", "3");
        type(c, "S").waitFor("Save SUCCESSFUL");
        c.process.destroy();
        Console again = open(space, "1", "4", "1", "1");
        String info = again.waitFor("[#]-Modify");
        again.process.destroy();
        assertTrue(info.matches("(?s).*Model\\s+: 7K2 .*Installation Type\\s+: RSH .*"), info);
    }

    @Test
    void addTwoFormsToAMachine() throws Exception {
        // On the gateway, a Location is added with Room 12, then an Address with Postal Code and
        // Country 1.
        Console c = open(space, "1", "4", "A", "1", "2", "3").answer("Please Enter 'Room'", "12");
        type(c, "S").waitFor("Add SUCCESSFUL");
        type(c, "B", "1", "6").answer("Please Enter 'Postal Code'", "99999");
        c.answer(INPUT, "7").answer("Please Enter 'Country'", "1");
        type(c, "S").waitFor("Add SUCCESSFUL");
        c.process.destroy();
        Console again = open(space, "1", "4", "1");
        // The forms are listed in the order they were added, after the Machine form.
        has(again.waitFor("[D #]-Delete"), "1. Machine", "2. Location", "3. Address");
        again.process.destroy();
    }

    @Test
    void emptyFormAndChildCategoriesOfferNothingToAdd() throws Exception {
        // The space from start() is closed before the field is replaced, so stop() closes only the
        // new one.
        space.close();
        String orphan = "ParentContext parentID=new:EID|99999\n";
        // The replacement pairs add a use line for com.ibm.ecf.espace and re-point the entries
        // under @C1 and @C2 to orphan. Both the form list ("1") and the child list ("2") then have
        // nothing to offer.
        space = new Console.Space(Console.seed("use com.ibm.ecf.entry\n", "use com.ibm.ecf.entry\nuse com.ibm.ecf.espace\n",
            "ParentContext parentID=@C1\n", orphan, "ParentContext parentID=@C2\n", orphan));
        Console c = open(space, "1", "A", "1");
        assertTrue(c.waitFor(INPUT).contains("There are no Available Items"));
        type(c.answer("", "B"), "2");
        assertTrue(c.waitFor(INPUT).contains("There are no Available Items"));
        // Empty lists must show a message, with no exception text anywhere in the output.
        assertFalse(c.output().contains("Exception"), c.output());
        c.process.destroy();
    }
}
