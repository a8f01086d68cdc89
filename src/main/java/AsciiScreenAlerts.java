/*
 * Shows live alerts from Incident entries and lets the user edit the alert filter settings.
 * onStarting registers the screen once as a remote listener for Incident entries. Each event is
 * looked up, filtered by the shared ScreenAlertsBean, and prepended to displaylist as a
 * timestamped line before the screen redraws. The menu lists the alerts, then the limit and seven
 * ignore flags, and browseNext edits whichever one is chosen. enableNotify and count gate the
 * event path. They are changed by onStarting, onLeaving, browseNext and Reset, most of which are
 * synchronized like notify.
 */
import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.entry.Incident;
import com.ibm.ecf.entry.InternalErr;
import com.ibm.ecf.espace.ESpaceEvent;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.espace.RemoteEventListenerTieImpl;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.event.EventRegistration;
import com.ibm.ecf.komo.event.RemoteEvent;
import com.ibm.ecf.komo.event.RemoteEventListener;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;
import com.ibm.sa.applets.alerts.ScreenAlertsBean;
import com.ibm.sa.entry.Err;
import com.ibm.sa.entry.PMR;
import com.ibm.sa.entry.PMRStatusEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AsciiScreenAlerts extends SecondScreen 
		implements RemoteEventListener {
	final static String COPYRIGHT = "(C)Copyright Northwind Ltd. 1998";
	/**
	 * Created once in prepareData and static, so the filter settings are shared by every instance
	 * and survive leaving the screen.
	 */
	private static ScreenAlertsBean bean = null;	
	private final SimpleDateFormat TS_FMT = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
	/**
	 * Set on the first onStarting that succeeds, so the listener is registered only once.
	 */
	private EventRegistration er = null;
	/**
	 * Counts the alerts added since the last Reset or leave, and is checked against the bean's
	 * limit.
	 */
	private int count = 0;
	/**
	 * False until onStarting; browseNext clears it while a value is being read, so events arriving
	 * then are dropped.
	 */
	private boolean enableNotify = false;	
	
	public synchronized void notify(RemoteEvent re) {
		if (! enableNotify) {
			return;
		}
		// Once count reaches the limit, further events are dropped until the list is cleared with
		// the Reset key or the screen is left.
		if (count >= bean.getLimit().intValue() || ascii_menu.allSize() == 0) {
			return;
		}
		// allSize() of 0 means the menu has not been built yet, so there is nothing to redraw
		// into.
		try {
			ESpaceEvent ese = (ESpaceEvent) re;
			// The event carries the EID of the changed entry, and the entry list fetched for it
			// holds the Incident.
			EntryList io = ESUtils.getESpace().lookup(ese.getEID());
			
			Incident inc = (Incident) io.get(io.indexOf(new Incident()));
			AbstractBean b = (AbstractBean) EntryBeans.createBean(inc);
			if (inc instanceof PMR) {
				PMR lpmr = (PMR) inc;
				// A PMR is dropped when the ignore flag for its current status is set; for
				// example, a CLOSED PMR is dropped while closedIgnored is true.
				if ((lpmr.status.equals(PMRStatusEnum.PENDING) && bean.getPendingIgnored())
						|| (lpmr.status.equals(PMRStatusEnum.HELD) && bean.getHeldIgnored())
						|| (lpmr.status.equals(PMRStatusEnum.OPENED) && bean.getOpenedIgnored())
						|| (lpmr.status.equals(PMRStatusEnum.CLOSED) && bean.getClosedIgnored())
						|| (lpmr.status.equals(PMRStatusEnum.FAILED) && bean.getFailedIgnored())) {
					return;
				}
			} else {
				if (inc instanceof Err && bean.getCautionsIgnored()) {
					return;
				}
				if (inc instanceof InternalErr && bean.getInternalErrorsIgnored()) {
					return;
				}
			}
			
			// Builds a line of the form "yyyy.MM.dd HH:mm:ss (id) desc", where the "(id) " part is
			// omitted when id is null.
			StringBuffer sb = new StringBuffer(TS_FMT.format(inc.timestamp) + " ");
			if (inc.id != null) {
				sb.append("(");
				sb.append(inc.id);
				sb.append(") ");
			}
			sb.append(inc.desc);
			// Copying, clearing and re-adding puts the newest alert first, above the older ones.
			List copy = (List) ((ArrayList) displaylist).clone();
			displaylist.clear();
			displaylist.add(new AsciiMenuItemInfo(sb.toString()));
			displaylist.addAll(copy);
			doasciimenu = true;
			if (! enableNotify) {
				return;
			}
			// The redraw can interrupt typing, so the input prompt is printed again afterwards.
			refreshAsciiMenu(status, true);
			System.out.print(AsciiUtils.USER_INPUT_MSG);
			// Incremented only after the alert is shown, so filtered events do not count toward
			// the limit.
			this.count++;
		} catch (Exception e) {
		}
	}
	
	public synchronized void prepareData() {
		super.prepareData();	
		if (bean == null) {
			bean = new ScreenAlertsBean();
		}
	}
	
	public boolean prepareAsciiMenu() {
		super.prepareAsciiMenu();		
		// The alert block and a blank separator appear only when there are alerts; the settings
		// lines always follow.
		if (displaylist.size() > 0) {
			ascii_menu.addAsciiMenuItem(displaylist);
			ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));		
		}
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", getResName("limit"), bean.getLimit()));
		
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", getResName("cautionsIgnored"), bean.getCautionsIgnored()));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", getResName("closedIgnored"), bean.getClosedIgnored()));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", getResName("failedIgnored"), bean.getFailedIgnored()));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", getResName("heldIgnored"), bean.getHeldIgnored()));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", getResName("internalErrorsIgnored"), bean.getInternalErrorsIgnored()));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", getResName("openedIgnored"), bean.getOpenedIgnored()));
		ascii_menu.addAsciiMenuItem(AsciiUtils.getConstString("", getResName("pendingIgnored"), bean.getPendingIgnored()));		
		return true;
	}
	
	/**
	 * With no alerts, -1 takes the place of the Reset key.
	 */
	public int[] getCustomHotKeys() {
		return new int[] { UserInputEvent.cmdInt
			, displaylist.isEmpty() ? -1 : UserInputEvent.cmdReset };
	}
	
	public void browseNext(int reply) {
		super.browseNext(reply);
		enableNotify = false;
		Object ignore = Boolean.TRUE; 	
		// Reply 1 edits the limit; replies 2 to 8 set the flags in the order prepareAsciiMenu adds
		// them.
		if (reply == 1) {
			// Numeric Value ???
			ignore = AsciiUtils.readInputStr(this, "Please Enter '" + ascii_menu.getElementAtStr(reply - 1) + "'");
			// Empty or non-integer input leaves the limit unchanged; for example, "abc" keeps it
			// and "20" sets it to 20.
			if (ignore.equals("")){
				ignore = Boolean.TRUE; 	
			} else if ( ! isAnInt( ((String)ignore) ) ) {
				ignore = Boolean.TRUE; 	
			} else {
				bean.setLimit(new Integer((String) ignore));
			}
		} else {
			// Boolean ???
			FormsListDisplayer dbool = new FormsListDisplayer(this, Boolean.class, "ShowBoolean");
			dbool.setPrompt("Please Enter '" + ascii_menu.getElementAtStr(reply - 1) + "':");
			dbool.setHeirarchy(this.heirarchy + "/" + ascii_menu.getElementAtStr(reply - 1));
			
			ignore = dbool.dispAndGetReply();
			if (ignore == null) {
				return;
			} else {
				// Boolean(String) gives true only for "true" in any case, and false for any other
				// text.
				ignore = new Boolean(((String) ignore).trim());
			}
		}
	
		if (reply == 2) {
			bean.setCautionsIgnored(((Boolean) ignore).booleanValue());
		} else if (reply == 3) {
			bean.setClosedIgnored(((Boolean) ignore).booleanValue());
		} else if (reply == 4) {
			bean.setFailedIgnored(((Boolean) ignore).booleanValue());
		} else if (reply == 5) {
			bean.setHeldIgnored(((Boolean) ignore).booleanValue());
		} else if (reply == 6) {
			bean.setInternalErrorsIgnored(((Boolean) ignore).booleanValue());
		} else if (reply == 7) {
			bean.setOpenedIgnored(((Boolean) ignore).booleanValue());
		} else if (reply == 8) {
			bean.setPendingIgnored(((Boolean) ignore).booleanValue());
		}	
		doasciimenu = true;
		enableNotify = true;
	}
	
	public synchronized boolean analyzeUserInput(UserInputEvent input) {
		if (!super.analyzeUserInput(input)) {
			return false;
		}
		// Clearing the alerts and resetting count lets new events through again after the limit
		// was reached.
		if (input.isCmd(UserInputEvent.cmdReset)) {
			displaylist.clear();
			doasciimenu = true;
			count = 0;
		}
		return true;
	}
	
	public synchronized void onStarting() {
		super.onStarting();
		if (er == null) {
			try {
				// A failed registration leaves er null, so the next onStarting tries again.
				er = ESUtils.getESpace().notify(new Entry[] { new Incident() }
						, 6
						, new RemoteEventListenerTieImpl(this), null, -1L);
			} catch (Exception e) {
			}
		}
		enableNotify = true;
	}
	
	public synchronized void onLeaving() {
		super.onLeaving();
		// Leaving stops alerts and resets count but keeps the alerts already listed.
		enableNotify = false;
		count = 0;
	}
	
}
