/*
 * Lets the user pick which kinds of stored data to purge, then removes them from the entry space.
 * A PurgeDataBean created in prepareData holds the choices; the menu shows six of its flags,
 * browseNext updates one flag per position, and analyzeUserInput reads them once the purge command
 * is confirmed. Categories run in a fixed order: call log, errors, internal errors, closed PMRs,
 * other PMRs, out queue, mail locks. The first failing category stops the run and leaves earlier
 * removals in place. Clearing the out queue also marks each queued PMR, or for an HMC enrollment
 * the machine's license, as failed before its queue node is removed.
 */
import com.ibm.ecf.entry.EIDEntry;
import com.ibm.ecf.entry.InternalErr;
import com.ibm.ecf.entry.License;
import com.ibm.ecf.entry.LicenseStatusEnum;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.Comment;
import com.ibm.ecf.ods.ODSUtil;
import com.ibm.sa.applets.eed.EEDEntry;
import com.ibm.sa.applets.purge.PurgeDataBean;
import com.ibm.sa.entry.CallLog;
import com.ibm.sa.entry.Enroll;
import com.ibm.sa.entry.Err;
import com.ibm.sa.entry.PMR;
import com.ibm.sa.entry.PMRStatusEnum;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/*
Purge Data Dialog
*/
public class AsciiPurgeData_linux extends SecondScreen{
		static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
		/**
		 * Created in prepareData, which has to run before prepareAsciiMenu calls its getters.
		 */
		PurgeDataBean pdb;
		
		public void prepareData(){
			super.prepareData();
			//create the data bean
			pdb = new PurgeDataBean();
		}

		public boolean prepareAsciiMenu(){
			super.prepareAsciiMenu();
			//results
			ascii_menu.addAsciiMenuItem(
				AsciiUtils.getConstString("",getResName("calllogData"),pdb.getCalllogData()));

			ascii_menu.addAsciiMenuItem(
				AsciiUtils.getConstString("",getResName("errData"),pdb.getErrData()));

			ascii_menu.addAsciiMenuItem(
				AsciiUtils.getConstString("",getResName("internal"),pdb.getInternal()));

			ascii_menu.addAsciiMenuItem(
				AsciiUtils.getConstString("",getResName("closedPmr"),pdb.getClosedPmr()));

			ascii_menu.addAsciiMenuItem(
				AsciiUtils.getConstString("",getResName("otherPmr"),pdb.getOtherPmr()));

			ascii_menu.addAsciiMenuItem(
				AsciiUtils.getConstString("",getResName("outQueue"),pdb.getOutQueue()));

			ascii_menu.addAsciiMenuItem(displaylist);
			
			return true;
		}

		public int[] getCustomHotKeys(){
			// cmdPurge runs the purge, and only after a yes/no confirmation.
			return new int[]{UserInputEvent.cmdInt,UserInputEvent.cmdPurge};
		}
		
		public void browseNext(int pos){
			super.browseNext(pos);
			
			FormsListDisplayer fld = new FormsListDisplayer(this,Boolean.class,"ShowBoolean");
			fld.setPrompt("Please Enter '" + ascii_menu.getElementAtStr(pos - 1) + "':");
			fld.setHeirarchy(heirarchy+'/'+ascii_menu.getElementAtStr(pos - 1));
			String result = fld.dispAndGetReply();
			// A null reply means no value was chosen, so the flag and the menu stay as they are.
			if (result == null) return;
			
			// Only text equal to 'true', ignoring case, yields true: 'True' gives true, while
			// 'yes' or 'false' give false.
			Boolean res = new Boolean(result.trim());
			
			// Positions beyond 6, such as the machine list items, change no flag but still redraw
			// the menu.
			if (pos == 1)
				pdb.setCalllogData(res);
			else
			if (pos == 2)
				pdb.setErrData(res);
			else
			if (pos == 3)
				pdb.setInternal(res);
			else
			if (pos == 4)
				pdb.setClosedPmr(res);
			else
			if (pos == 5)
				pdb.setOtherPmr(res);
			else
			if (pos == 6)
				pdb.setOutQueue(res);
			
			doasciimenu = true;
		}
	
		public boolean analyzeUserInput(UserInputEvent uie){
			if (!super.analyzeUserInput(uie))
				return false;

			ESpace espace = ESUtils.getESpace();
			if (uie.isCmd(UserInputEvent.cmdPurge)){
				// Declining the confirmation ends the command with no data touched.
				if (!AsciiUtils.yesNo(this,"Do Really You Want To Proceed?")) return true;
				try{
					// The finally block at the end stops this wait indicator on every exit,
					// including the early returns after a failure.
					AsciiWaitThread.startWait();
					//calllog
					if (pdb.getCalllogData()){
						try{
							// The blank CallLog acts as a lookup template; each result is an
							// EntryList whose ID names the node to remove.
							List calls = espace.lookup(new Entry[]{new CallLog()});
							if (calls.size() > 0){
								for (int i = 0;i < calls.size();i++){
									espace.remove(((EntryList)calls.get(i)).getID());
								}
							}
							//clear the calllog screen and make it refresh - we already removed the data
							SAUIASCII.calllog.clearData();
							SAUIASCII.calllog.dorefresh = true;
							SAUIASCII.calllog.doasciimenu = true;
						}
						catch (Exception e){
							// Returning here skips every later category; entries already removed
							// stay removed.
							status = new String[] {"Error While Purging The CallLog Data.",e.toString()};
							return true;
						}
					}

					//err
					if (pdb.getErrData()){
						try{
							List err = espace.lookup(new Entry[]{new Err()});
							if (err.size() > 0){
								for (int i = 0;i < err.size();i++){
									espace.remove(((EntryList)err.get(i)).getID());
								}
							}
						}
						catch (Exception e){
							status = new String[] {"Error While Purging The Error Warning Data.",e.toString()};
							return true;
						}
					}
					
					//internal
					if (pdb.getInternal()){
						try{
							List internal = espace.lookup(new Entry[]{new InternalErr()});
							if (internal.size() > 0){
								for (int i = 0;i < internal.size();i++){
									espace.remove(((EntryList)internal.get(i)).getID());
								}
							}
						}
						catch (Exception e){
							status = new String[] {"Error While Purging Internal Errors.",e.toString()};
							return true;
						}
					}
					
					//closedPmr
					if (pdb.getClosedPmr()){
						try{
							// A template with only the status set to CLOSED limits the lookup to
							// closed PMRs.
							PMR template = new PMR();
							template.status = PMRStatusEnum.CLOSED;
							List closed = espace.lookup(new Entry[]{template});
							if (closed.size() > 0){
								for (int i = 0;i < closed.size();i++){
									espace.remove(((EntryList)closed.get(i)).getID());
								}
							}
						}
						catch (Exception e){
							status = new String[] {"Error While Purging The Closed PMRs.",e.toString()};
							return true;
						}
					}
					
					//otherPmr
					if (pdb.getOtherPmr()){
						try{
							// This template fixes no status, unlike the closed case above.
							List other = espace.lookup(new Entry[]{new PMR()});
							if (other.size() > 0){
								for (int i = 0;i < other.size();i++){
									espace.remove(((EntryList)other.get(i)).getID());
								}
							}
						}
						catch (Exception e){
							status = new String[] {"Error While Purging the PMRs.",e.toString()};
							return true;
						}
					}
					
					//outQueue
					if (pdb.getOutQueue()){
						// One blank License serves as the template for the license lookup and for
						// both indexOf calls below.
						License blank = new License();
						try{
							//first get all of the EID Entries
							List outqueue = espace.lookup(new Entry[]{new EIDEntry()});
							if (outqueue != null && outqueue.size() > 0){
								SAUIASCII.println("Purge EIDEntry entries : " + outqueue.size());
								for (Iterator oqelements = outqueue.iterator();oqelements.hasNext();){
									EntryList menode = (EntryList)oqelements.next();
									//get the EIDEntry itself
									int eideidx = menode.indexOf(new EIDEntry());
									if (eideidx >= 0){
										EIDEntry eid = (EIDEntry)menode.get(eideidx);
										//get the context - the entries on the eid entry
										if (eid.name.trim().equals("Enroll")){
											//Enroll - get the machine parent for the license
											EntryList enroll = espace.lookup(eid.e);
											
											Enroll blankenroll = new Enroll();
											blankenroll = (Enroll)enroll.get(enroll.indexOf(blankenroll));
											// Only HMC enrollments affect a license: the host
											// machine of the enrollment node is found, and the
											// License under it is marked FAILED with a comment.
											if (blankenroll != null && blankenroll.isHMC()){
												//fail the license of the machine
												EID machine = ODSUtil.findHostEID(espace,enroll.getID());
												EntryList licenses = (EntryList)espace.lookup(new Entry[]{blank,new ParentContext(machine)}).get(0);
												License lic = (License)licenses.get(licenses.indexOf(blank));
												if (lic != null){
													lic.status = LicenseStatusEnum.FAILED;
													lic.comment = "Status set to FAILED, when the local OutGoing Queue was cleared.";
													// The changed license is written back at the same
													// index in the looked-up node.
													licenses.set(licenses.indexOf(blank),lic);
												}
											}
										}
										else
										if (eid.name.trim().equals("Pmr")){
											//PMR - get the pmr and fail the pmr as well
											EntryList pmrnode = espace.lookup(eid.e);
											if (pmrnode != null && pmrnode.size() > 0){
												int pmridx = pmrnode.indexOf(new PMR());
												if (pmridx >= 0){
													PMR pmr = (PMR)pmrnode.get(pmridx);
													// Same write-back pattern for the PMR, with status
													// FAILED and a matching statusDetails text.
													pmr.status = PMRStatusEnum.FAILED;
													pmr.statusDetails = "Status Set To Failed, When the Local OutGoing Queue Was Cleared.";
													pmrnode.set(pmridx,pmr);
												}
											}
										}
									}
									//remove the enode itself
									espace.remove(menode.getID());
								}
							}
							
							//we need to remove now the eed data
							List eedetries = espace.lookup(new Entry[]{new EEDEntry()});
							// EED nodes are cleared in the same step: each node's file is deleted,
							// ignoring any file error, and the node is removed whether or not it
							// held an EEDEntry.
							if (eedetries != null && eedetries.size() > 0){
								SAUIASCII.println("Purge EEDEntry entries : " + eedetries.size());
								for (Iterator eedeelements = eedetries.iterator();eedeelements.hasNext();){
									EntryList menode = (EntryList)eedeelements.next();
									
									//get the eedentry
									int eedeidx = menode.indexOf(new EEDEntry());
									if (eedeidx >= 0){
										EEDEntry eed = (EEDEntry)menode.get(eedeidx);
										//delete the file
										try{new File(eed.filename).delete();}catch(Exception e){}
									}
									//remove the menode
									espace.remove(menode.getID());
								}
							}
						}
						catch (Exception e){
							// Any failure in the license, PMR or EED handling lands here and skips
							// the mail lock step.
							status = new String[] {"Error While Purging the Out Queue.",e.toString()};
							return true;
						}
					}
					//email locks
					if (pdb.getMailLock()){
						//remove any mail locks
						try{
							// Mail locks are the Comment entries under the first node matching the
							// MailQueue network template; this flag has no menu item here, so its
							// value comes from the bean as created.
							EID mailqueue = ((EntryList)espace.lookup(new Entry[]{new Network("MailQueue")}).get(0)).getID();
							List emlocks = espace.lookup(new Entry[]{new Comment(),new ParentContext(mailqueue)});
							if (emlocks != null && emlocks.size() > 0){
								SAUIASCII.println("Purge MailQueue entries : " + emlocks.size());
								for (int i = 0;i < emlocks.size();i++){
									espace.remove(((EntryList)emlocks.get(i)).getID());
								}
							}
						}
						catch (Exception e){
							status = new String[] {"Error while Removing EMail Locks\n".concat("" + e)};
							return true;
						}
					}
					
					//done
					status = status == null ? new String[]{"Done"}:status;
					
				}
				finally{
					AsciiWaitThread.stopWait();
				}
			}
			return true;	
		}
	}
