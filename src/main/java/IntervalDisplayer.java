/*
 * Lets the user edit an interval as four fields, Days, Hours, Minutes and Seconds, read from the
 * given Hashtable, and returns the result as a new Hashtable. dispResp copies the values into dhms
 * and switches between two states. In menu state a row number selects a field; in input state the
 * next line replaces that field's value. S saves through checkValues, which parses each field as a
 * long and adds a Result entry; B and T leave.
 */
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class IntervalDisplayer extends Screens{
	static final String COPYRIGHT = "(C)Copyright Sample Software 1998";
	
	/**
	 * The highest accepted row number, taken from the size of the input table.
	 */
	public int maxinput;
	
	public List  dhms = new ArrayList();
	public Class ldis_;
	public INTLOB interv;
	/**
	 * When true, numbers select rows and commands apply. When false, the next input is a field
	 * value.
	 */
	private boolean inmenuState = true;
	/**
	 * ht_ holds the caller's values. htbl is returned on leaving and is empty unless a save filled
	 * it.
	 */
	private Hashtable ht_, htbl = new Hashtable();
	/**
	 * Set by the first edit; enables the save hot key.
	 */
	private boolean changed = false;
    
	public IntervalDisplayer(Hashtable h)
	{
		ht_ = h;
		helpFileName = ESUtils.getHelpFileName(ADD,"intdisp",SUF);
	}

	public void setHeirarchy(String hrc)
	{
		heirarchy = hrc;
		ascii_menu.setName(heirarchy);
	}
    
	/**
	 * Leaving by B or T before saving returns an empty table.
	 */
	public Hashtable dispResp()
	{
		int row = 0;
		String input = "0";
		maxinput = ht_.size();
      
		getDHMS();
        
		while ( true )
		{
			if (gototop) return htbl;
			displayIntr();
	    
			if ( inmenuState )
				ascii_menu.setCustomHotKeys
				(new int[]{UserInputEvent.cmdModify,(changed?UserInputEvent.cmdSav:-1)});
            ascii_menu.showItems(System.out,status,inmenuState,null); status = null;
			input = readInput(prompt);

			// System keys apply only in menu state, so in input state any text, even "B", is taken
			// as a value.
			if ( inmenuState && ascii_menu.analyzeSystemKeys(this,input) ) {input = emptyInput; continue;}
	    
			else if ( isAnInt(input) && inmenuState )
			{
				row = Integer.parseInt(input);
				if ( row > maxinput || row <= 0)
				{
					status = new String[]{wrongNumberMsg};
					inmenuState = true;
					continue;
				}

				getPrompt(row);
				// For row 2 the prompt becomes " Please Enter 'Hours' : ".
				prompt=" Please Enter '"+getPrompt(row)+"' : ";
				inmenuState = false;
		   
			}
			else if ( (input.startsWith("S") || input.startsWith("s")) && inmenuState ) break;

			else if ( (input.startsWith("B") || input.startsWith("b")) && inmenuState ) 
				return htbl;
	   
			else if ( (input.startsWith("T")||input.startsWith("t")) && inmenuState ) {gototop = true; continue;}

			else if ( !inmenuState )
			{
		   		// Any input in input state counts as a change, even a blank line that consIP
		   		// ignores.
		   		changed = true;
				consIP(input,row);
				inmenuState = true;
			}
            
            		else
	   			status = new String[]{statusNoCmd(input)};
            	}
		// Only the S command reaches this point.
		htbl = checkValues();
        
		return htbl;
	}

	/**
	 * One editable field: its label and its value. The value starts as the caller's object and
	 * becomes the raw typed string after an edit.
	 */
	public class INTLOB
	{
	    	public Object value;
	    	public String type;
    
	    	public INTLOB(String typ, Object val)
	    	{ value = val; type = typ;}

	}
    
	/**
	 * A key missing from the caller's table gives a null value.
	 */
	public void getDHMS()
	{
		INTLOB dInt = new INTLOB("Days", ht_.get("Days"));
		dhms.add(dInt);
		INTLOB hInt = new INTLOB("Hours", ht_.get("Hours"));
		dhms.add(hInt);
		INTLOB mInt = new INTLOB("Minutes", ht_.get("Minutes"));
		dhms.add(mInt);
		INTLOB sInt = new INTLOB("Seconds", ht_.get("Seconds"));
		dhms.add(sInt);
	} 
    
	/**
	 * The row i is 1-based. A blank input leaves the value unchanged.
	 */
	public void consIP(String s, int i)
	{
		String ss;
		ss=s.trim();
		
		if (!ss.equals(""))
		{
			i--;
			INTLOB intlb = (INTLOB)dhms.get(i);
			// The untrimmed text is stored, so " 5" later fails parseLong.
			intlb.value = s;
			dhms.set(i,intlb);
		}
		inmenuState = true; prompt="";
	
	}
	     
	public String getPrompt(int i)
	{
		i--;
		return ((INTLOB)dhms.get(i)).type;
	}

	public void displayIntr()
	{
		ascii_menu.clear();
		int i = 1;
		for ( int j=0; j<dhms.size(); j++)
		{
			INTLOB intlb = (INTLOB)dhms.get(j);
			// Each row shows the field label and its current value.
			ascii_menu.addAsciiMenuItem( AsciiUtils.getConstString("",intlb.type,intlb.value));
		}
	}
      
	/**
	 * A single bad value, such as "1.5" or a null, sets Result to Failed, and the fields parsed
	 * before it stay in the table.
	 */
	public Hashtable checkValues()
	{
		Hashtable val = new Hashtable();
		try {
			for ( int j=0; j<dhms.size(); j++)
			{
				INTLOB intlb = (INTLOB)dhms.get(j);
				String key = intlb.type;
				val.put(key,new Long(Long.parseLong(intlb.value.toString())));
			}
			val.put("Result",new String("Success"));
		} catch (Exception e) {
			val.put("Result",new String("Failed"));
		}
		return val;
	} 
}
