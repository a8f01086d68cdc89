// Stand-in for the gateway's services that act on signals in the ESpace (no modem, mail or pager here).
package com.ibm.ecf.espace.server;

import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.CallLog;
import java.util.Date;

/**
 * The call controller answers each call request by recording a CallLog group saying that the call was
 * requested and could not be placed here. E-mail and pager test signals are only stored. The microcode
 * requests are answered by MicrocodeServices.
 */
class GatewayServices {
    private static final Entry CALL_REQUEST = new ECFServiceSignal(ECFService.CALLCTRL, ECFServiceCmd.TEST, null);

    static void react(ESpaceServer space, Entry[] group) {
        for (Entry e : group) {
            if (!AbstractEntry.matches(CALL_REQUEST, e)) continue;
            CallLog log = new CallLog();
            log.timestamp = new Date();
            log.kind = "Call";
            log.status = "Not placed";
            log.description = "Call to the service provider requested; no call can be placed from this gateway";
            try {
                space.add(new Entry[] {log}, 0);
            } catch (java.rmi.RemoteException notLocal) {
                // the store is in this process
            }
            MicrocodeServices.call(space);
        }
        MicrocodeServices.react(space, group);
    }

    /** A group written again: a re-pointed microcode survey request is run again. */
    static void rewritten(ESpaceServer space, Entry[] group) {
        MicrocodeServices.react(space, group);
    }
}
