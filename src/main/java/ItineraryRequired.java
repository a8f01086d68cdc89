/*
 * Itinerary step that blocks further progress until each field in the empty-fields list from
 * BasicUtils.checkRequiredFields has a value. It fetches that list once and always prompts for the
 * first entry. A non-empty answer is saved through the entry's COMPOSITEOB and the entry is
 * removed. The prompt repeats until the list is empty or the user types e or exit.
 */
import com.ibm.ecf.entry.Country;
import com.ibm.sa.common.email.EmailAddressValidator;

import java.util.List;

public class ItineraryRequired extends ItineraryTask	{

	static final String COPYRIGHT="(C)Copyright IBM Corp. 1998";
	
	public ItineraryRequired()	{
		ascii_menu.setName("To Continue You Have to Enter The Required Fields First");
	}



	/**
	 * Returns cmdExit when the user types e or exit, and cmdForw once nothing is left to fill in.
	 */
	public int start(boolean enableBack, boolean enableForw)	{
		super.start(enableBack,enableForw);

		// Element 1 of the returned array is the list of empty fields. It is not fetched again, so
		// the loop works from this one snapshot.
		List emptyFields = (List)BasicUtils.checkRequiredFields()[1];
		while ( !emptyFields.isEmpty() )	{
			if (AsciiMenu.appMode!=1) ascii_menu.setName(AsciiMenu.nameOfRootMenu);
			ascii_menu.clear();

			ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo("The "+AsciiMenu.appModeStr+" Service Agent found the following empty required fields:"));
			ascii_menu.addAsciiMenuItem(new AsciiMenuItemInfo(""));

			// list the empty required fields
			ascii_menu.addAsciiMenuItem(emptyFields);


			// Always the first entry, because each saved field is removed and the next one moves
			// to index 0.
			int fieldIndex=0;

			String errS=emptyFields.get(fieldIndex).toString();
			// Skips the three characters of " ->" and one more; for "Contact -> Phone" this gives
			// index 11 and the label "Phone".
			int ep=errS.indexOf(" ->")+3+1;
			String fieldLabel=errS.substring(ep);
			fieldLabel=fieldLabel.trim();

			Object val=null;
			boolean selecting=true;

			COMPOSITEOB lcompositeob = (COMPOSITEOB)emptyFields.get(fieldIndex);
			Object ob = null;
		
			if (  lcompositeob.eclass == Country.class  )	{
				// Country values are picked from a list and converted to the field's class. A
				// failed conversion becomes an empty string, so nothing is saved and the same
				// field is asked again.
				while (selecting)	{
					val=AsciiUtils.readInputStr(this,"Please Press Enter To Select "+fieldLabel+"' From a List",status,true);
                    if ( val.toString().toLowerCase().equals("e") || val.toString().toLowerCase().equals("exit") ) { 
                        return UserInputEvent.cmdExit ;
                    }

                    Class fieldClass = lcompositeob.eclass;
					FormsListDisplayer eld = new FormsListDisplayer(this,fieldClass,"ListCountry");
					eld.setHeirarchy(fieldLabel);
					eld.prompt=" Please Select '"+fieldLabel+"' : ";


					// read from the list
					val=eld.dispAndGetReply();

					ob=ESUtils.getConvertedType(fieldClass,(String)val);
					
					// some error
					if ( ob == null )	{
						ob = "";
					}
					selecting=false;
				}
			}	else	{
				val=AsciiUtils.readInputStr(this,"Please Enter '"+fieldLabel+"'",status,true);
				ob=val;
			}

			if ( ob instanceof String && ( ob.toString().toLowerCase().equals("e") || ob.toString().toLowerCase().equals("exit") ) ) {
				return UserInputEvent.cmdExit;
			}

			// An invalid address sets the status line that the next prompt receives and blanks the
			// value, so the same field is asked again.
			if (fieldLabel.indexOf("Email")!=-1)
			{
				if (EmailAddressValidator.validateAddress(ob.toString())!=true)
				{
					status = new String[1];
					status[0] = "Invalid email address";
					ob = "";
				}
			}

			// Save data to database if non zero data entered
			if ( !ob.toString().equals("") )	{
				lcompositeob.save(ob);
				emptyFields.remove(fieldIndex);
			}
		}

		return UserInputEvent.cmdForw;
	}

}
