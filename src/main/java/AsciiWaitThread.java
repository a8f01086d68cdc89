/**
 * Draws a console spinner on its own thread, and the static waitThread allows only one at a time.
 * startWait creates a spinner only when none exists; the constructor prints the comment and starts
 * the thread, which writes fifteen spaces and then fifteen backspaces until its flag is cleared.
 * stopWait clears that flag, interrupts the sleep and drops the reference so the next startWait
 * can create another.
 */
public class AsciiWaitThread extends Thread
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	private static AsciiWaitThread waitThread = null;
	private volatile boolean enable = false;
	private volatile int sleepMillis = 30;
	
	public static void startWait()
	{
		startWait("Working...");
	}
	
	public static synchronized void startWait(String comments)
	{
		startWait(comments, 30);
	}
	
	public static synchronized void startWait(String comments, boolean nl)
	{
		if(nl)
		{
			if(isWaiting())
			{
				stopWait();
				System.out.println();
			}
		}
		startWait(comments, 30);
	}
	
	public static void startWait(String comments, int sleepMillis)
	{
		if(waitThread == null)
		{
			waitThread = new AsciiWaitThread(comments);
			waitThread.setPriority(6);
			// This is set after start() has already run in the constructor, so the first sleeps
			// may still use the default of 30 ms.
			waitThread.sleepMillis = sleepMillis;
		}
	}
	
	public static synchronized void stopWait(boolean nl)
	{
		stopWait();
		if(nl) System.out.println();
	}
	
	public static synchronized void stopWait()
	{
		if(waitThread != null)
		{
			// Each spinner has its own flag, so a spinner started right after this one cannot keep
			// this one's loop running.
			waitThread.enable = false;
			waitThread.interrupt();
			waitThread = null;
		}
	}
	
	public static synchronized boolean isWaiting()
	{
		return waitThread != null;
	}
	
	private AsciiWaitThread(String comments)
	{
		if (!comments.trim().equals("")) 
					System.out.print(" -> " + comments.trim());
		enable = true;
		start();
	}
	
	public void run()
	{
		while(enable)
		{
			try
			{
				for(int kk = 0; kk < 15; kk++)
				{
					System.out.print(" ");   
					Thread.sleep(sleepMillis);
				}
				
				for(int kk = 0; kk < 15; kk++)
				{
					System.out.print('\b');   
					Thread.sleep(sleepMillis-10);
				}
			}
			catch(Exception e)
			{}
		}
	}
}
