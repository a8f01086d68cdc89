/*
 * Lists the machines under nweid and offers three VPD actions on the selected rows: save VPD to a
 * text or zip file, queue it for sending at the next connection, or send it now. Saving reads each
 * machine's VPD microcode and FSVPD entries from the space, fetches each named output file through
 * an agent, wraps each file in a tagged block and writes the result after a disk space prompt.
 * Both send actions mark every VPD and microcode entry of each machine as changed. Send-now then
 * also adds a call-control signal entry, and both send actions go on to the call log. Each row
 * gets its own result as its status, and the menu is redrawn between machines.
 */
import com.ibm.ecf.agent.GetBinFileDataAgent;
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.psa.VPD;
import com.ibm.sa.vpd_microcode.FSVPD;
import com.ibm.sa.vpd_microcode.VPDMicrocode;
import com.ibm.sa.vpd_microcode.VPDMicrocodeUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AsciiManualVpd_linux extends SecondScreen {

	static final String COPYRIGHT = "(C)Copyright Acme Systems 1998"; 

	public void prepareData() {
		super.prepareData();
		try {
			displaylist.addAll(ESUtils.getMachinesEOB(nweid,-1));
		} catch (Exception ee) {} 
	}

	public boolean prepareAsciiMenu() {
		super.prepareAsciiMenu();
		ascii_menu.addAsciiMenuItem(displaylist);
		return true;
	}

	public int[] getCustomHotKeys() { return new int[] {
		UserInputEvent.cmdSendVPD,
		UserInputEvent.cmdSaveVPD,
		UserInputEvent.cmdSendVPDNow,
	};}

	public boolean analyzeUserInput(UserInputEvent uie) {
		if ( !super.analyzeUserInput(uie) ) return false;
		// Clears the status of every row so that only this command's results are shown.
		ESUtilsAdmin.clearEOBListStatus(displaylist);

		if  (!uie.isCmd(UserInputEvent.cmdSendVPD) && !uie.isCmd(UserInputEvent.cmdSendVPDNow)) {
			if (uie.isCmd(UserInputEvent.cmdSaveVPD)) {
				String filename = AsciiUtils.readInputStr(this, "Enter The Output File Name To Save (txt/zip)");
				// A blank name cancels the save before anything is read or written.
				if (filename.trim().equals("")) return true;

				// The file name is asked once, and each selected machine writes that whole file
				// anew.
				for (int i=0; i<uie.getArgSize(); i++) {
					int temp_index = uie.getArg(i); 
					// This screen has no dynamic items, so menu position minus 1 is the list
					// index.
					EOB eobtmp = (EOB)displaylist.get(temp_index-1);
					NodeInfo ni = eobtmp.nodeInfo;
					try {  
						AsciiWaitThread.startWait(); 
						List vpdlist = null;  
						StringBuffer outstr = new StringBuffer();

//---------------------------------------------------------------------
						//  Get VPD and Micro Code
//---------------------------------------------------------------------
			 			vpdlist = VPDMicrocodeUtils.getAllVPDMicrocode(ESUtils.getESpace(),eobtmp.pareid);
			 			for (int k = 0;k < vpdlist.size();k++) {
							EntryList am = (EntryList)vpdlist.get(k);
							VPDMicrocode entry = (VPDMicrocode)(am.get(am.indexOf(new VPDMicrocode())));
							outstr.append("<VPD type=\""+entry.machType+"\" serial=\""+entry.machSerial+"\" model=\""+entry.machModel+"\" hostname=\""+entry.machName+"\">\n");
							String vpdOutFile;
							// If the file name is known, the default text is a warning; otherwise
							// it is "null". File contents replace it when the agent returns data,
							// and an AgentException replaces it with the error text.
							if (entry.vpdOutputFilename != null) vpdOutFile = "Warning! " + entry.vpdOutputFilename + " not found on the gateway\n";
							else vpdOutFile = "null";

							GetBinFileDataAgent agent = new GetBinFileDataAgent(entry.machName,entry.vpdOutputFilename);
							try {
								Object o = ESUtils.getESpace().execute(agent);
								if (o != null) vpdOutFile = VPD.byteArrayToString((byte[])o);
							} catch (AgentException age) {
								vpdOutFile = age.toString();
							}
							outstr.append(vpdOutFile); 
							outstr.append("</VPD>\n");
		 				}

//---------------------------------------------------------------------
						// Get FSVPD
//---------------------------------------------------------------------
				 		vpdlist = VPDMicrocodeUtils.getAllVPDByType(ESUtils.getESpace(),eobtmp.pareid,new FSVPD());
			 			for (int k = 0;k < vpdlist.size();k++) {
							EntryList am = (EntryList)vpdlist.get(k);
							FSVPD entry = (FSVPD)(am.get(am.indexOf(new FSVPD())));
							// The FSVPD tag takes type, serial, model and host from the selected
							// row's node, not from the entry.
							outstr.append("<FSVPD type=\""+ni.type+"\" serial=\""+ni.serialNo+"\" model=\""+ni.model+"\" hostname=\""+ni.name+"\">\n");
							String vpdOutFile;
							if (entry.vpdOutputFilename != null) vpdOutFile = "Warning! " + entry.vpdOutputFilename + " not found on the gateway\n";
							else vpdOutFile = "null";

							GetBinFileDataAgent agent = new GetBinFileDataAgent(ni.name,entry.vpdOutputFilename);
							try {
								Object o = ESUtils.getESpace().execute(agent);
								if (o != null) vpdOutFile = VPD.byteArrayToString((byte[])o);
							} catch (AgentException age) {
								vpdOutFile = age.toString();
							}
							outstr.append(vpdOutFile); 
							outstr.append("</FSVPD>\n");
		 				}
//---------------------------------------------------------------------
				 		String finalStr = outstr.toString();
				 		File f = new File(filename);
				 		// The character count is used as the byte estimate.
				 		int fsize = finalStr.length();
				 		if (!filename.endsWith(".zip")) {
					 		if (AsciiUtils.yesNo(this, "Saving to the file requires "+fsize+" bytes of disk space. Continue?" )) {
					 			try (FileWriter  fw = new FileWriter(f)) {
					 			fw.write(finalStr);
					 			}
					 		}
				 		} else {
					 		// The text is zipped from a temporary file in /tmp named after the zip file (and
					 		// never the zip file itself), whatever folder the zip file is saved in.
					 		String txtname = "/tmp/" + f.getName() + ".txt";
					 		double factor = 0.8;
					 		// The zip case asks for the text size plus 80% of it; for example,
					 		// 1000 characters give 800 + 1000 = 1800.
					 		int zsize = (int) Math.round( fsize * factor );
					 		zsize += fsize;
				 			if (AsciiUtils.yesNo(this, "Saving to the file requires "+zsize+" bytes of disk space. Continue?" )) {
								byte[] buf = new byte[1024];
								File infile = new File(txtname);
								try (FileOutputStream  fos = new FileOutputStream(f);
								ZipOutputStream zipout = new ZipOutputStream(fos)) {
								try (FileWriter  fw = new FileWriter(txtname)) {
								fw.write(finalStr);
								}
		 						// The entry is named by the full temporary path.
		 						ZipEntry ze = new ZipEntry(infile.toString());
		 						FileInputStream in = new FileInputStream(infile);
		        					try (BufferedInputStream bfin = new BufferedInputStream(in)) {
		        					zipout.putNextEntry(ze);
								int len;
								// Copies in 1024-byte chunks until read returns -1.
								while ((len = bfin.read(buf)) >= 0) {
			            				zipout.write(buf, 0, len);
			            			}
		            					}
								} finally {
		            					// The temporary text file is deleted even if zipping
		            					// fails.
		            					infile.delete();
								}
				 			}
				 		}
				 		// "Done" is set whether or not the user agreed to save.
				 		status = new String[] { "Done" };

					} catch (Exception ee) {  status = new String[] { ee.toString() }; } 
					finally { AsciiWaitThread.stopWait(); }

					// status is set to null after each row, so each row shows only its own result.
					eobtmp.setStatus( status != null ? status : new String[] { "Done" } );
					this.prepareAsciiMenu();
					// Redraws between machines but not after the last one.
					if ( i < uie.getArgSize()-1 ) this.ascii_menu.showItems( System.out,"",false );
					status = null;
				}
			} 
		} else {
			for (int i=0; i<uie.getArgSize(); i++) {
				int temp_index = uie.getArg(i); 
				EOB eobtmp = (EOB)displaylist.get(temp_index-1);
				 
				try {  
					AsciiWaitThread.startWait(); 
					VPDMicrocodeUtils.addAllVpdMicrocode2Changed(ESUtils.getESpace(),eobtmp.pareid,"Vpd");
				} catch (Exception ee) { 
					status = new String[] { ee.toString() }; 
				} finally { 
				 	AsciiWaitThread.stopWait();
				}

				eobtmp.setStatus( status != null ? status : new String[] { "Done" } );
				this.prepareAsciiMenu();
				if ( i < uie.getArgSize()-1 ) this.ascii_menu.showItems( System.out,"",false );
				status = null;
			} // end for

			// cmdSendVPD only reports that sending will happen at the next connection.
			if (uie.isCmd(UserInputEvent.cmdSendVPD)) 
				status = new String[] { "VPD Will be sent to Acme Systems during the Next Connection" };

	 		else if (uie.isCmd(UserInputEvent.cmdSendVPDNow)) { 
				try {  
					AsciiWaitThread.startWait(); 

					// The second argument 300 * 1000 is passed to add together with the CALLCTRL
					// TEST signal.
					ESUtils.getESpace().add(new Entry[] { new ECFServiceSignal(ECFService.CALLCTRL,ECFServiceCmd.TEST,null) }, 300 * 1000);
					status = new String[] { "Sending VPD..." };
	             
	 			} catch (Exception ee) { 
					status = new String[] { ee.toString() }; 
	 			} finally { 
					AsciiWaitThread.stopWait(); 
				}
	 		}
			// Both send commands end on the call log screen.
			AsciiCallLogTable.go_to(this, heirarchy);
	 	}
		return true;
	}
}
