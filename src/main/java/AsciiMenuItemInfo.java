/**
 * Title: Ascii Menu Item Information
 */

public class AsciiMenuItemInfo { 
	static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";
	private String data;
	public AsciiMenuItemInfo(String data) {
      this.data = data;
    }
    public String toString() { return data; }
}
