/**
 * Title: Ascii Multi Select
 * Description: Screen of a Menu Where the User Can Select More Than one Option
 *
 */

public class AsciiMultiSelect extends SecondScreen {
	static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";

	public void prepareData() {
		super.prepareData(); 
	}
	
	public boolean prepareAsciiMenu() {
		super.prepareAsciiMenu();
		return true;
	}

	public int[] getCustomHotKeys() {
		return new int[] { UserInputEvent.cmdMultiSelect };
	}
}
