/**
 * Runs the given installer's run method on a new thread started by the constructor; a null
 * installer does nothing, and its exceptions are discarded.
 */
public class AsciiSpClientInstaller extends Thread {
	final static String COPYRIGHT = "(C)Copyright Northwind Ltd. 1998";
		
	private SpInstallerThread local_ = null;
	
	
	public AsciiSpClientInstaller(SpInstallerThread local) {
		super();
		
		this.local_ = local;
		
		Thread t = new Thread(this);
		
		t.start();
		
	}
	
	public void run() {
		try {
			if (local_ != null) {
				this.local_.run();
			}
		} catch (Exception e) {
		}
	}
	
}
