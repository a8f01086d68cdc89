/*
 * Menu with two actions: option 1 makes sure a Ping entry exists under the "Changed" network and
 * adds a test signal, and option 2 adds a cancel signal. Each action shows a busy indicator and
 * writes "Done" or the exception to the status line. After any choice, the user is offered the
 * call log.
 */
import com.ibm.ecf.css.callcontroller.CallControllerBean;
import com.ibm.ecf.entry.EIDEntry;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sas.catcher.CatcherManager;

import java.util.List;

public class AsciiConnectionTest extends SecondScreen
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	public void prepareData()
	{
		super.prepareData();
	}
	public boolean prepareAsciiMenu()
	{
		super.prepareAsciiMenu();
		ascii_menu.addAsciiMenuItem(getResName("connect"));
		ascii_menu.addAsciiMenuItem(getResName("disConnect"));
		return true;
	}
	public int[] getCustomHotKeys()
	{
		return new int[]{UserInputEvent.cmdInt};
	}
	public void browseNext(int option)
	{
		super.browseNext(option);
		if(option == 1)
		{
			try
			{
				AsciiWaitThread.startWait();
				// get(0) throws if no such network exists, and the catch shows that as the status.
				EID neteid = ((EntryList)espace.lookup(new Entry[]{new Network("Changed")}).get(0)).getID();
				EIDEntry pingEntry = new EIDEntry("Ping", null);
				ParentContext parentContext = new ParentContext(neteid);
				List pingList = espace.lookup(new Entry[]{pingEntry, parentContext});
				// Checked first so that repeated tests do not add more than one Ping entry under
				// the network.
				if(pingList == null || pingList.size() == 0)
				{
					espace.add(new Entry[]{pingEntry, parentContext});
				}
				
				espace.add(new Entry[]{CallControllerBean.TEST}, 300000L);
				status = new String[]{ascii_menu.getElementAtStr(option - 1) + " -> Done"};
			}
			catch(Exception e)
			{
				status = new String[]{e.toString()};
			}
			finally
			{
				AsciiWaitThread.stopWait();
			}
		}
		else if(option == 2)
		{
			try
			{
				AsciiWaitThread.startWait();
				ESUtils.getESpace().add(new Entry[]{CatcherManager.CANCELCATCHER}, 300000L);
				status = new String[]{ascii_menu.getElementAtStr(option - 1) + " -> Done"};
			}
			catch(Exception e)
			{
				status = new String[]{e.toString()};
			}
			finally
			{
				AsciiWaitThread.stopWait();
			}
		}
		// Runs for every option, including ones that matched neither branch.
		AsciiCallLogTable.go_to(this, heirarchy);
	}
}
