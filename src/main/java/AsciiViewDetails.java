/**
 * Shows one COMPOSITEOB as a single screen item: its resname, a blank line, then its valobj. The
 * second constructor wraps its two strings in a new COMPOSITEOB, so the first string becomes the
 * heading and the second the body, and pfx stays 0. begin builds the item once and redraws it
 * until B breaks out or T sets gototop.
 */
public class AsciiViewDetails extends Screens
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
	private COMPOSITEOB dbb = null;
	private int pfx = 0;
	
	public AsciiViewDetails(Screens curscr, String newheirarchy, COMPOSITEOB dbb, 	int pfx)
	{
		 this.curscr = curscr;
		 // A parent hierarchy "Main" and the name "Warnings" give "Main/Warnings"; with no parent
		 // the name stands alone.
		 heirarchy = (this.curscr != null ? this.curscr.heirarchy + "/":"")+newheirarchy;
		 this.dbb = dbb;
		 this.pfx = pfx;
		 ascii_menu.setName(heirarchy);
	}
	
	public AsciiViewDetails(Screens curscr, String newheirarchy, String helpfilename, 
	String titlename)
	{
		 this.curscr = curscr;
		 heirarchy = (this.curscr != null ? this.curscr.heirarchy + "/":"")+newheirarchy;
		 dbb = new COMPOSITEOB(helpfilename, titlename);
		 ascii_menu.setName(heirarchy);
	}

	public boolean prepareAsciiMenu()
	{
		boolean retstat = true;
		ascii_menu.clear();
		ascii_menu.addAsciiMenuItem(dbb.resname + "\n \n"+dbb.valobj, pfx ,false);
		return retstat;
	}

	public void begin()
	{
		prepareAsciiMenu();
		while(gototop != true)
		{
			ascii_menu.showItems(System.out,status, true, null);
			status = null;

			String input=readInput(prompt);
              if(ascii_menu.analyzeSystemKeys(this,input))
              {
                      input = emptyInput;
                      continue;
              }
			 if (input.startsWith("B") || input.startsWith("b")) break ;
			 else if (input.startsWith("T") || input.startsWith("t"))
			 {
				gototop = true;
			 }
			 else { status = new String[]{ statusNoCmd(input)};}
		}
	}
}
