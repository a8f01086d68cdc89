/*
 * Loads an optional native library for console input and, when it loads, reads passwords through
 * native code; otherwise readPassword falls back to AsciiUtils.readInput. main is a manual check
 * that prints the result between > and <.
 */
import java.io.File;

public class AsciiNative {
	static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";
	/**
	 * Becomes true only after both the library load and jniEmpty succeed.
	 */
	public static boolean jni_enable = false;

	// called once right after the library is loaded
	public static native void jniEmpty();
	public static native String jniReadPassword();
	public static native int jniGetChar();

	static {
		try {
			// Checks for a file named "lib" + name + ".so" under pathLib; a name "x" means
			// "libx.so".
			if ((new File(AsciiUtils.pathLib + "lib" + AsciiUtils.fileSharedLib + ".so")).exists()) {
				System.loadLibrary(AsciiUtils.fileSharedLib);
				jniEmpty();
				jni_enable = true;
			}
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public static String readPassword(String prompt) {
		String ret = "";
		AsciiWaitThread.stopWait();
		if (jni_enable) {
			try {
				// A non-empty prompt gets a leading space before the " : " suffix.
				if (!prompt.equals(""))
					prompt = " " + prompt;
				System.out.print(prompt + " : ");
				ret = jniReadPassword();
				System.out.println();
			} finally {
				AsciiWaitThread.stopWait();
			}
		} else
			ret = AsciiUtils.readInput(prompt + " : ");
    	return ret;
	}

	public static void main(String s[]) {
		String ret = AsciiNative.readPassword("Enter Password");
		System.out.println(">" + ret + "<");
	} 
}
