/*
 * Sends a pager test signal to the entry space when the screen starts and returns the lines to
 * show, either the outcome with the test texts to expect or the exception text.
 */
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.komo.entry.Entry;

public class AsciiPagerTest extends SecondScreen
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	public String[] beginScreen()
	{
		//do your job here- notify the server
    	Object res = null;
		// The finally block stops the wait indicator after both the success return and the failure
		// return.
		try
		{	AsciiWaitThread.startWait("Sending Pager Message...");
			ESUtils.getESpace().add(new Entry[]{new ECFServiceSignal(ECFService.PAGER,ECFServiceCmd.TEST,null)},300000);
		    return new String[]{getSelectedMenuItemStr()+" -> " + "DONE","Test Messages Will Be As Follows:","   Alpha   : \"Testing...\"","   Numeric : \"123456789\""};
		}
		catch (Exception e)
		{	return new String[] {e.toString()};
		}
		finally
		{	AsciiWaitThread.stopWait();
		}
	}
}
