/*
 * Lets the user set a daily compression time and turn compression on or off, shows the next
 * scheduled run, and can start a compression right away. All values are held in a CleanSpaceBean
 * created in prepareData. The schedule is stored as an Expiration inside the single cleaner signal
 * entry in the ESpace; the helpers look it up, add the entry if it is missing, and set, replace or
 * remove its Expiration.
 */
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.entry.Expiration;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.jx.JxChecker;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.applets.cleanspace.CleanSpaceBean;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AsciiCleanSpace extends SecondScreen
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";	
	
	private CleanSpaceBean bean;	
												
													
	/**
	 * formatter shows only the time of day for the menu; formatter1 adds the date for the next
	 * run.
	 */
	private SimpleDateFormat formatter =  new SimpleDateFormat("h:mm a");	
	private SimpleDateFormat formatter1 =  new SimpleDateFormat("MMM dd, yyyy; h:mm a");
	
	/**
	 * Template used both to look up the cleaner entry and to add it when none exists.
	 */
	private static final Entry CLEANER = new ECFServiceSignal(ECFService.ESS, ECFServiceCmd.CLEAN, null);
	
	public void prepareData()
	{
		super.prepareData();
		bean = new CleanSpaceBean();
		// Starts from the current time until the user picks another.
		bean.setCtime(new Date());
	}
	public boolean prepareAsciiMenu()
	{
		super.prepareAsciiMenu();
		String ltime = formatter.format(bean.getCtime());
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("",getResName("ctime"), ltime));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("",getResName("cleaningEnabled"), bean.getCleaningEnabled()));
		try
		{
			EntryList cel = getCleaner();
			if (cel != null)
			{
				// indexOf with an empty Expiration finds the entry's Expiration, if any; without
				// one, no next date is shown.
				int exp_index = cel.indexOf(new Expiration());
				if (exp_index != -1)
				{
					Expiration le = (Expiration)cel.get(exp_index);
					
					ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));
					ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo("Next Compression Date: " + formatter1.format(le.expiration)));
				}
			}
		}
		catch(Exception e)
		{
		}
		return true;
	}
	public int[] getCustomHotKeys()
	{
		return new int[]{UserInputEvent.cmdInt, UserInputEvent.cmdSetTime, UserInputEvent.cmdCompress};
	}
	public void browseNext(int option)
	{
		super.browseNext(option);
		
		switch(option)
		{
			case 1: 
				String resp = AsciiUtils.readInputStr(this, "Please Enter '" + ascii_menu.getElementAtStr(option - 1) + "'");
				if(resp.equals(""))
					return;
				Date parsed = JxChecker.parseTime(resp);
				
				if (parsed != null)
				{
					// Only the time of day is taken from the parsed value and put on today's date,
					// with seconds and milliseconds cleared; "7:30 PM" becomes today at 7:30:00
					// PM. HOUR is the 12-hour field, so AM_PM is copied too.
					Calendar c = Calendar.getInstance();
					c.setTime(parsed);
					Calendar cc = Calendar.getInstance();
					cc.set(Calendar.HOUR, c.get(Calendar.HOUR));
					cc.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
					cc.set(Calendar.SECOND, 0);
					cc.set(Calendar.MILLISECOND, 0);
					cc.set(Calendar.AM_PM, c.get(Calendar.AM_PM));
					bean.setCtime(cc.getTime());
					doasciimenu = true;
				}
				else
					status = new String[]{"Wrong Time Format"};
			break;
			case 2:
				FormsListDisplayer fld = new FormsListDisplayer(this, Boolean.class, "ShowBoolean");
				
				
				fld.setPrompt("Please Enter '" + ascii_menu.getElementAtStr(option - 1) + "':");
				fld.setHeirarchy(heirarchy + '/' + ascii_menu.getElementAtStr(option - 1));
				String respStr = fld.dispAndGetReply();
				if (respStr == null)
					return;
				// The reply is converted with Boolean's String constructor, which gives true only
				// for "true" ignoring case.
				bean.setCleaningEnabled(new Boolean(respStr.trim()));
				doasciimenu = true;
			break;
			default: break;
		}
	}
	public boolean analyzeUserInput(UserInputEvent evt)
	{
		if (!super.analyzeUserInput(evt))
			return false;
		
		if(evt.isCmd(UserInputEvent.cmdSetTime))
		{
			try
			{
				AsciiWaitThread.startWait();	
				if(bean.getCleaningEnabled())
				{
					// run at the chosen time today, or tomorrow if it has already passed
					updateCleaner(new Expiration(bean.getCtime().getTime() > System.currentTimeMillis() ? bean.getCtime() : new Date(bean.getCtime().getTime() + 86400000L)));
					status = new String[]{"Data Compression Cycles - Daily at the Specified Time"};
				}
				else
				{
					// Turning compression off removes only the Expiration and leaves the cleaner
					// entry itself.
					removeCleaner();
					status = new String[]{"Data Compression Cycles Disabled."};
				}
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
		else if(evt.isCmd(UserInputEvent.cmdCompress))
		{
			try
			{
				AsciiWaitThread.startWait();	
				if(bean.getCleaningEnabled())
				{
					
					updateCleaner(1000);
					// System.exit does not return, so the finally block never runs on this path
					// and the wait indicator has to be stopped here first.
					AsciiWaitThread.stopWait();
					System.out.println(" Done. Restart the User Interface.");
					System.out.println();
					
					System.exit(0);
				}
				else
				{					
					status = new String[]{"Check the Compression Enabled Flag And Try Again!"};
					return true;
				}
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
		doasciimenu = true;
		return true;
	}
	/**
	 * Adds the cleaner entry if needed, then adds an Expiration built from time2run, or replaces
	 * the current one only when the new one ends earlier.
	 */
	private void updateCleaner(long time2run) throws RemoteException
	{
		bean.setCtime(new Date(System.currentTimeMillis() + time2run));
		EntryList cel = getCleaner();
		if (cel == null)
		{
			// The lookup runs again because the entry list is needed, not the template; if it
			// still fails, nothing is scheduled.
			ESUtils.getESpace().add(new Entry[]{CLEANER});
			cel = getCleaner();
		}
		if (cel != null)
		{
			int exp_index = cel.indexOf(new Expiration());
			if (exp_index == -1)
				cel.add(new Expiration(time2run));
			else
			{
				Expiration le = (Expiration)cel.get(exp_index);
				Expiration lee = new Expiration(time2run);
				if (lee.expiration.before(le.expiration))
				{
					cel.set(exp_index, new Expiration(time2run));
				}
			}
		}
	}
	/**
	 * Unlike the long overload, this always replaces an existing Expiration.
	 */
	private void updateCleaner(Expiration exp) throws RemoteException
	{
		EntryList cel = getCleaner();
		if (cel == null)
		{
			ESUtils.getESpace().add(new Entry[]{CLEANER});
			cel = getCleaner();
		}
		if (cel != null)
		{
			int exp_index = cel.indexOf(new Expiration());
			if (exp_index == -1)
				cel.add(exp);
			else
			{
				cel.set(exp_index, exp);
			}
		}
	}
	private EntryList getCleaner() throws RemoteException
	{
		List cleaners = ESUtils.getESpace().lookup(new Entry[]{CLEANER});
		// Only the first match is used.
		return cleaners.isEmpty() ? null : (EntryList)cleaners.get(0);
	}
	private void removeCleaner() throws RemoteException
	{
		EntryList cel = getCleaner();
		if (cel != null)
		{
			int cel_index = cel.indexOf(new Expiration());
			if (cel_index != -1)
				cel.remove(cel_index);
		}
	}
}
