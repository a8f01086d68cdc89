/*
 * Lists either the files in a directory that have a given extension, or the names read from a list
 * file, and returns the entry picked as browseResult.
 */
import java.io.File;

public class AsciiShowDirContent extends SecondScreen {
	final static String COPYRIGHT = "(C)Copyright Northwind Ltd. 1998";
	
	String path = "." + File.separatorChar;
	String fileExt = "";
	
	public AsciiShowDirContent(Screens s, String hr, String path, String ext) {
		super.init(null, s, hr, null);
		this.path = path;
		this.fileExt = ext;
	}
	
	public void prepareData() {
		super.prepareData();
		
		// For example, ".txt" lists the matching files in path; any other value is a file name
		// under path whose lines are read and turned into names.
		if (fileExt.startsWith(".")) {
			displaylist = AsciiUtils.getFileNames(path, fileExt, true);
		} else {
			displaylist = AsciiUtils.getFileLines(path + fileExt, false, true);
			displaylist = AsciiUtils.fileNamesToNames(displaylist);
		}
	}
	
	public boolean prepareAsciiMenu() {
		super.prepareAsciiMenu();		
		ascii_menu.addAsciiMenuItem(displaylist);
		return true;
	}
	
	public void browseNext(int reply) {
		super.browseNext(reply);
		// reply is 1-based, so it is shifted to a 0-based menu index.
		this.browseResult = ascii_menu.getElementAtStr(reply - 1);
	}
	
}
