/*
 * Sets up the inherited call-log table to show ResourceFilter entries, sorted on column 1. It
 * fixes the titles and widths, looks up all ResourceFilter entries and installs the transformer
 * that turns them into rows.
 */
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.agent.ResourceFilterTableTransformer;
import com.ibm.sa.entry.ResourceFilter;

public class AsciiResourceFilterTable extends AsciiCallLogTable {
	final static String COPYRIGHT = "(C)Copyright Northwind Ltd. 1998";
	
	public int[] getCustomHotKeys() {
		return new int[0];
	}
  
  public void _prepareData() {
    this.sortIndex = 1;
    this.sortOrder = 1;
    this.menuName = "ResourceFilter";
    this.visibleCols = new int[] { 1, 2, 3 };
    // Column 0 has an empty title and zero width and is left out of visibleCols.
    this.cols_title = new String [] { "", "Source", "Resource or Range From", "Range To" };
    this.cols_length = new int [] { 0, AsciiUtils.maxLen + 2, 26, 10 };
    try {
      first_list = ESUtils.getESpace().lookup(new Entry[] { new ResourceFilter() });
      transformer = new ResourceFilterTableTransformer();
    } catch (Exception e) {
      status = new String[] { e.toString() };
    }
  }
  
}
