// Stand-in for the gateway's services that act on signals in the ESpace (no modem, mail or pager here).
package com.ibm.ecf.espace.server;

import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.entry.Expiration;
import com.ibm.ecf.entry.FactoryContext;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.CallLog;
import com.ibm.sa.pager.AlphaPager;
import com.ibm.sa.pager.NumericPager;
import com.ibm.sa.psa.EmailAlert;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The call controller answers each call request by recording a CallLog group saying that the call was
 * requested and could not be placed here. An e-mail test records a CallLog for each configured EmailAlert (a
 * group with a FactoryContext, not a factory's prototype), a page test one for each configured AlphaPager and
 * NumericPager, each saying it was not sent from here (none configured: one CallLog saying so). The cleaning
 * service runs when the store is looked up after the Expiration of the ECFServiceSignal(ESS, CLEAN) group:
 * groups whose lease ended are dropped by every lookup, and it drops the groups whose ParentContext names an
 * EID no longer in the store, then moves the Expiration on by whole days into the future. The microcode
 * requests are answered by MicrocodeServices.
 */
class GatewayServices {
    private static final Entry CALL_REQUEST = new ECFServiceSignal(ECFService.CALLCTRL, ECFServiceCmd.TEST, null);
    private static final Entry EMAIL_TEST = new ECFServiceSignal(ECFService.EMAIL, ECFServiceCmd.TEST, null);
    private static final Entry PAGER_TEST = new ECFServiceSignal(ECFService.PAGER, ECFServiceCmd.TEST, null);
    private static final Entry CLEANER = new ECFServiceSignal(ECFService.ESS, ECFServiceCmd.CLEAN, null);

    static void react(ESpaceServer space, Entry[] group) {
        for (Entry e : group) {
            if (AbstractEntry.matches(EMAIL_TEST, e)) {
                List alerts = components(space, new EmailAlert());
                for (Object o : alerts) {
                    EmailAlert a = (EmailAlert) o;
                    log(space, "Test Email", "Not sent to " + a.recipient, "Test e-mail to " + a.recipient + " through mail server " + a.mailServer + " requested; no e-mail can be sent from this gateway");
                }
                if (alerts.isEmpty()) log(space, "Test Email", "Not sent", "Test e-mail requested; no e-mail alert is configured");
            }
            if (AbstractEntry.matches(PAGER_TEST, e)) {
                List alpha = components(space, new AlphaPager()), numeric = components(space, new NumericPager());
                for (Object o : alpha) page(space, "alphanumeric", ((AlphaPager) o).pagerId, ((AlphaPager) o).phoneNumber);
                for (Object o : numeric) page(space, "numeric", ((NumericPager) o).pagerId, ((NumericPager) o).phoneNumber);
                if (alpha.isEmpty() && numeric.isEmpty()) log(space, "Test Page", "Not sent", "Test page requested; no pager is configured");
            }
            if (!AbstractEntry.matches(CALL_REQUEST, e)) continue;
            log(space, "Call", "Not placed", "Call to the service provider requested; no call can be placed from this gateway");
            MicrocodeServices.call(space);
        }
        MicrocodeServices.react(space, group);
    }

    /** A group written again: a re-pointed microcode survey request is run again. */
    static void rewritten(ESpaceServer space, Entry[] group) {
        MicrocodeServices.react(space, group);
    }

    /** The store was looked up: once the cleaner's Expiration has passed, the cleaning runs. */
    static void clean(ESpaceServer space) throws RemoteException {
        ESpace es = new ESpaceBridge(space);
        List cleaners = es.lookup(new Entry[] {CLEANER});
        EntryList cel = cleaners.isEmpty() ? null : (EntryList) cleaners.get(0);
        Expiration exp = cel == null ? null : (Expiration) cel.get(cel.indexOf(new Expiration()));
        Date now = new Date();
        if (exp == null || exp.expiration == null || exp.expiration.after(now)) return;
        // in creation order, so that the children of a dropped group follow it
        for (Object o : es.lookup(new Entry[] {new ParentContext()}))
            for (Object e : (EntryList) o)
                if (e instanceof ParentContext && ((ParentContext) e).parentID != null && es.lookup(((ParentContext) e).parentID) == null) {
                    ((EntryList) o).remove();
                    break;
                }
        Calendar next = Calendar.getInstance();
        next.setTime(exp.expiration);
        while (!next.getTime().after(now)) next.add(Calendar.DATE, 1);
        cel.set(cel.indexOf(new Expiration()), new Expiration(next.getTime()));
    }

    /** The entries of that class in the configured components (groups made from a factory). */
    private static List components(ESpaceServer space, Entry template) {
        List out = new java.util.ArrayList();
        try {
            for (Object o : space.lookup(new Entry[] {template, new FactoryContext()}, 0))
                out.add(((EntryList) o).get(((EntryList) o).indexOf(template)));
        } catch (RemoteException notLocal) {
            // the store is in this process
        }
        return out;
    }

    private static void page(ESpaceServer space, String kind, String pagerId, String number) {
        log(space, "Test Page", "Not sent to " + pagerId, "Test page to " + kind + " pager " + pagerId + " at " + number + " requested; no page can be sent from this gateway");
    }

    private static void log(ESpaceServer space, String kind, String status, String description) {
        CallLog log = new CallLog();
        log.timestamp = new Date();
        log.kind = kind;
        log.status = status;
        log.description = description;
        try {
            space.add(new Entry[] {log}, 0);
        } catch (java.rmi.RemoteException notLocal) {
            // the store is in this process
        }
    }
}
