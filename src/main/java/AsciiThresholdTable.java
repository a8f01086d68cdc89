/*
 * Sets up the inherited call-log table for Threshold entries, showing columns 1 and 3. It looks up
 * all Threshold entries with their row transformer, and a lookup failure shows its exception as
 * the status.
 */
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.agent.ThresholdTableTransformer;
import com.ibm.sa.entry.Threshold;

public class AsciiThresholdTable extends AsciiCallLogTable {
	final static String COPYRIGHT = "(C)Copyright Northwind Ltd. 1998";
	
	public int[] getCustomHotKeys() {
		return new int[] { UserInputEvent.cmdInt };
	}
  
  public void _prepareData() {
    this.sortOrder = 1;
    this.menuName = "Threshold";
    this.visibleCols = new int[] { 1, 3 };
    try {
      first_list = ESUtils.getESpace().lookup(new Entry[] { new Threshold() });
      transformer = new ThresholdTableTransformer();
    } catch (Exception e) {
      status = new String[] { e.toString() };
    }
  }
  
}
