/*
 * Runs as soon as the screen begins: it adds an e-mail test signal to the ESpace and returns a
 * status line with "DONE" or the exception text, stopping the wait indicator in both cases.
 */
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.komo.entry.Entry;

public class AsciiEmailTest extends SecondScreen
{	
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";	
	
	public String[] beginScreen()
	{
		try
		{
			AsciiWaitThread.startWait("Sending an E-Mail...");
			ESUtils.getESpace().add(new Entry[]{new ECFServiceSignal(ECFService.EMAIL,ECFServiceCmd.TEST,null)}, 300000L);
			return new String[]{getSelectedMenuItemStr() + " -> DONE"};
		}
		catch(Exception e)
		{
			return new String[]{e.toString()};
		}
		finally
		{
			AsciiWaitThread.stopWait();
		}
	}
}
