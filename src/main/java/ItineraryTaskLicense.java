/*
 * License step that shows the license text and asks for agreement, but it is skipped once an
 * acceptance marker file exists. Both the marker path and the license path depend on whether
 * AsciiUtils.os starts with aix or linux.
 */
import java.io.File;
import java.io.FileWriter;
import java.util.Locale;

public class ItineraryTaskLicense extends ItineraryTask	{
	static final String COPYRIGHT="(C)Copyright IBM Corp. 1998";


	private String question;


	private String ibmLicFileName="IBMLicense";
	private String ibmLicAccFileName="IBMLicense.accept";

	
	public ItineraryTaskLicense()	{
		super("License Agreement",null,-1);
		ascii_menu.enableTop=false;
		question="Do You Agree With The License";
		trim=false;
	}

	public int start(boolean enableBack, boolean enableForw)	{
		// See if there is an acp file in place already
		String accFileName = AsciiUtils.varSvcPath+ibmLicAccFileName;
		// On aix or linux the marker is the accept file under varSvcPath; elsewhere it is acp in
		// the working directory.
		if(!AsciiUtils.os.startsWith("aix") && !AsciiUtils.os.startsWith("linux"))
		    accFileName = "acp";
		
		File licAccFile = new File(accFileName);
		if (licAccFile.exists()) return 33;

		// AsciiUtils.getFileLines also serves as a success flag after the call. On failure the
		// en_US text is tried untrimmed, and if that fails too the step returns 33 without
		// prompting.
		menuList=AsciiUtils.getFileLines(getLicFileName(Locale.getDefault().toString()),true, trim);
		// for the way we specify locale default en_US
		if (!AsciiUtils.getFileLines)
    	{
    		menuList = AsciiUtils.getFileLines(getLicFileName("en_US"),true, false);   
    		if (!AsciiUtils.getFileLines)
    			return 33;
    	}

		super.start(enableBack,enableForw);
		
		int retVal = AsciiUtils.yesNoBack(this,question,null,true,enableBack,"E");

		// if they say yes, mark the license as accepted so that this happens only once
		if (retVal==33)	{
			if(!AsciiUtils.os.startsWith("aix") && !AsciiUtils.os.startsWith("linux"))
			{
				try{
					new FileWriter(accFileName).close();
				}catch(Exception e){}
			}else
			{
				// On aix and linux no new file is written; the license file itself is renamed to
				// the marker name.
				File ibmlicf =  new File(AsciiUtils.varSvcPath+ibmLicFileName);
				ibmlicf.renameTo(new File(accFileName));
			}
		}
		
		return retVal;
	}
	
	private String getLicFileName(String locale)
	{	
		String licenseFile = "";
		String sep = System.getProperty("file.separator");
		// Example: for locale en_US the result is locale/en_US/ plus the license name, relative to
		// the working directory, or the same path under pathLib on aix and linux.
		if(!AsciiUtils.os.startsWith("aix") && !AsciiUtils.os.startsWith("linux"))
		    licenseFile = "locale" + sep + locale + sep + ibmLicFileName;
		else
		    licenseFile = AsciiUtils.pathLib+"locale" + sep + locale + sep + ibmLicFileName;
		return licenseFile;
	}
	
}
