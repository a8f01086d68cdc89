/*
 * Step that only displays its text screen and returns -1, adding no hot keys of its own.
 */
import java.util.List;

public class ItineraryTaskView extends ItineraryTask	{

	static final String COPYRIGHT="(C)Copyright IBM Corp. 1998";




	public ItineraryTaskView(String name, List menuList, int selectedMenuIndex)	{
		super(name,menuList,selectedMenuIndex);
	}


	
	public int[] getCustomHotKeys()	{
		return new int[0];
	}


	public int start(boolean enableBack, boolean enableForw)	{
		super.start(enableBack,enableForw);
		beginScreen();
		return -1;
	}



}
