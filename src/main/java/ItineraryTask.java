/*
 * Base for itinerary steps. It holds a step's title, its text list, the index of the entry to show
 * and an optional ItineraryExec that subclasses call on answers. start records which of back and
 * forward are enabled, rebuilds the menu and returns -1. Subclasses call start first and then add
 * their own prompt.
 */
import java.util.ArrayList;
import java.util.List;

public abstract class ItineraryTask extends SecondScreen	{

	static final String COPYRIGHT="(C)Copyright IBM Corp. 1998";
	List menuList=new ArrayList();
	/**
	 * A value of 0 or more shows just that entry of menuList; a negative value shows the whole
	 * list.
	 */
	int selectedMenuIndex;
	ItineraryExec itExec;
	String questStr;
	boolean trim=true;



	public ItineraryTask() {
		ascii_menu.stripHtmlTags=false;
	}
	
	
	public ItineraryTask(String name, List menuList, int selectedMenuIndex) {
		ascii_menu.stripHtmlTags=false;
		this.name=name;
		this.menuList=menuList;
		this.selectedMenuIndex=selectedMenuIndex;
	}
	

	public void setHelpName(String hName)	{
		helpFileName=ESUtils.getHelpFileName("",hName,"1");
	}
	

	
	public void setExec(ItineraryExec itExec)	{
		this.itExec=itExec;
	}
	
	public void setTrim(boolean b)	{
		trim=b;
	}
	
	public int start(boolean enableB, boolean enableF)	{
		ascii_menu.enableBack=enableB;
		ascii_menu.enableForw=enableF;
		prepareAsciiMenu();
		return -1;
	}
	
	
	public boolean prepareAsciiMenu()	{
		ascii_menu.clear();
		ascii_menu.setName(this.name);
		
       	if (menuList.size()>0)	{
       		if ( selectedMenuIndex >= 0 )	{
       			ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(menuList.get(selectedMenuIndex).toString()),-1,false,false,true);
       		}
       	   	else if (menuList.get(0) instanceof AsciiMenuItemInfo)	{
				// Lists whose first element is already an AsciiMenuItemInfo go through the
				// trim-aware add using the trim flag; an empty list leaves only the title.
				ascii_menu.addAsciiMenuItemInfoTrim(menuList,trim);
			}
			else {
				ascii_menu.addAsciiMenuItem(menuList);
			}
       	}
		return false;
	}

}
