/*
 * Step that shows its text, asks a yes/no question and maps the answer through an optional
 * ItineraryExec into a command code for the itinerary loop.
 */
import java.util.List;

public class ItineraryTaskQuestion extends ItineraryTask	{

	static final String COPYRIGHT="(C)Copyright IBM Corp. 1998";


	private String question;
	private String noChar="N";


	public ItineraryTaskQuestion(String name, List menuList, int selectedMenuIndex)	{
		super(name,menuList,selectedMenuIndex);
		// The default question is built from the title; a step named Network asks "Would you like
		// to update the Network".
		question="Would you like to update the "+name;
	}

	public ItineraryTaskQuestion(String name, List menuList, int selectedMenuIndex,String question)	{
		this(name,menuList,selectedMenuIndex,question,"N");
	}


	public ItineraryTaskQuestion(String name, List menuList, int selectedMenuIndex,String question, String noChar)	{
		super(name,menuList,selectedMenuIndex);
		this.question=question;
		this.noChar=noChar;
	}


	

	public int start(boolean enableBack, boolean enableForw)	{
		super.start(enableBack,enableForw);


		int retVal=AsciiUtils.yesNoBack(this,question,null,true,enableBack,noChar);
		if ( retVal == UserInputEvent.cmdYes )	{

			int callRetInt = -1;
			if (itExec!=null) callRetInt = itExec.exec();

			// An action returning -1 becomes cmdForw only when forward is enabled; otherwise -1 is
			// returned and the loop shows the step again. Any other action result, such as
			// cmdQuit, is passed up unchanged.
			if ( callRetInt == -1 )	{
				if (enableForw)	{
					retVal=UserInputEvent.cmdForw;
				}
				else	{
					retVal=-1;
				}
			}	else	{
				retVal = callRetInt;
			}
		}
		else if ( retVal == UserInputEvent.cmdNo )	{
			int callRetInt = -1;
			if (itExec!=null) callRetInt = itExec.noExec();

			// A no answer moves forward unless noExec returns its own code; back, exit and any
			// other answers are returned unchanged.
			if ( callRetInt == -1 )	{
				retVal=UserInputEvent.cmdForw;
			}	else	{
				retVal = callRetInt;
			}
		}


		return retVal;
	}	



}
