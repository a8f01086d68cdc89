import com.ibm.ecf.ui.AbstractInstaller;

/**
 * Runs the given installer on a new thread started by the constructor, and swallows any exception
 * it throws.
 */
public class AsciiClientInstaller extends Thread 
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";	
	
	private AbstractInstaller local_;	
										
	public AsciiClientInstaller(AbstractInstaller local)
	{
		local_ = local;
		new Thread(this).start();
	}
	public void run()
	{
		try
		{
			if(local_ != null)
				local_.run();
		}
		catch(Exception e){}
	}
}
