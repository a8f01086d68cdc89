/**
 * Base screen for one itinerary task; exec and noExec return -1 unless overridden, and the menu
 * label is the task's name.
 */
public abstract class ItineraryExec extends Screens {
	static final String COPYRIGHT = "(C)Copyright Sample Software 1998";
	
	public ItineraryTask task;

	public ItineraryExec(ItineraryTask it) { task = it; }

	public int exec() { return -1; }
	public int noExec() { return -1; }

	public String getMenuStr() { return task.name; }
}
