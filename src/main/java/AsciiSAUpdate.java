/*
 * Offers two menu choices that queue an SAUpdate request for every gateway machine in network
 * nweid. Each request is an EIDEntry pointing at the machine's standard template list and parented
 * by the network entry named "Changed". Choice 1 leaves it for the next connection, and choice 2
 * also signals the call controller right away.
 */
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.entry.EIDEntry;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.standard.StandardTemplate;

import java.util.List;

public class AsciiSAUpdate extends SecondScreen {
	final static String COPYRIGHT = "(C)Copyright Northwind Ltd. 1998";
		
	public int[] getCustomHotKeys() {
		return new int[] { UserInputEvent.cmdInt };
	}
	
	public boolean prepareAsciiMenu() {
		super.prepareAsciiMenu();
		ascii_menu.addAsciiMenuItem(ESUtils.getResourceName(resBundle, "SAUpdate"));
		ascii_menu.addAsciiMenuItem(ESUtils.getResourceName(resBundle, "SAUpdateImmediately"));
		return true;
	}
	
	public void browseNext(int reply) {
		super.browseNext(reply);
		// Reply numbers follow the order of prepareAsciiMenu: 1 is SAUpdate and 2 is
		// SAUpdateImmediately. Any other reply goes only to the superclass.
		if (reply == 1 || reply == 2) {
			try {
				AsciiWaitThread.startWait();
				List nodes = ESUtils.getMachinesEOB(nweid, ESUtils.MACH_ONLY_GATEWAY);
				
				for (int i = 0; i < nodes.size(); i++) {
					EOB leob = (EOB) nodes.get(i);
					
					EID machine = ((EntryList) ESUtils.getESpace().lookup(new Entry[] { new StandardTemplate(), new ParentContext(leob.pareid) }).get(0)).getID();
					
					// The same "Changed" network entry is looked up again for each gateway.
					EID network = ((EntryList) ESUtils.getESpace().lookup(new Entry[] { new Network("Changed") }).get(0)).getID();
					
					ESUtils.getESpace().add(new Entry[] { new ParentContext(network), new EIDEntry("SAUpdate", machine) });
					
					if (reply == 1) {
						status = new String[] { "Request for SAUpdate Will be sent to Northwind during the Next Connection" };
						
					} else if (reply == 2) {
						
						try {
							// Sent once per gateway, inside the loop.
							ESUtils.getESpace().add(new Entry[] { new ECFServiceSignal(ECFService.CALLCTRL, ECFServiceCmd.TEST, null) }, 300000);
							// With several gateways the status ends up naming only the last
							// machine requested; a failed signal shows its error instead.
							status = new String[] { "Requested SAUpdate for " + leob.name };
							
						} catch (Exception e) {
							status = new String[] { e.toString() };
						}
					}
				}
				
			} catch (Exception e) {
				// A failure here stops processing of the remaining gateways.
				status = new String[] { e.toString() };
			} finally {
				AsciiWaitThread.stopWait();
			}
		}
	}	
}
