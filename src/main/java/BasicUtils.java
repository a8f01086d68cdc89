import com.ibm.ecf.entry.Country;
import com.ibm.ecf.entry.Folder;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.Address;
import com.ibm.ecf.ui.ESpaceUtils;
import com.ibm.sa.common.email.EmailAddressValidator;
import com.ibm.sa.entry.IBMContact;
import com.ibm.sa.entry.NodeInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/** This class contains Basic Utilities
 *
 */
public class BasicUtils
{
	static final String COPYRIGHT = "(C)Copyright IBM Corp. 2006";

	/** This method checks whether all the mandatory fields under
     *  'Basic Service Agent Configuration' have been filled in
	 *	@return an Object[] array, to hold:
     *		0th element (an Integer) - 0, if all mandatory fields are filled in
     *								   1, if a Node Info field is empty
     *								   2, if a contact or country field is empty
     *								   3, if both of the above apply
     *								   4, if a NullPointerException or another lookup
     *								      error occurred
     *								   5, if a RemoteException occurred
     *      1st element (a List) - will hold the List of mandatory fields, which
     *                             should be filled in, each element is an 
     *								   instance of COMPOSITEOB
	 *
	 */
	public static Object[] checkRequiredFields()
	{
        // The result array always has two slots: an Integer code and a List, which may be empty
        // but is never null.
        Object[] arr = new Object[]{new Integer(0),null};
        int retval = 0;
		final List masterlist = new ArrayList();

		try
		{
			ESpace espace = ESpaceUtils.getESpace();


            // Get Installer
            List list = espace.lookup(new Entry[]{
                                           new Folder("Installer")});
            EID installerID = ((EntryList)list.get(0)).getID();


            // Get Network
            EntryList networkEL = (EntryList) espace.lookup(new Entry [] {
                new Network("Network"),
                new ParentContext(installerID)
            }).get(0);
            

            //////////////////////////////////////////////////////////////
            ////////////////// For Country Information ///////////////////
            // Check & Get Country Information

            Address address = null;
            String country = "";

            // Get the Address
            address = (Address)networkEL.get(networkEL.indexOf(new Address()));
            if(address != null)
            {
                if(address.country != null)
                {
                    country = address.country.key + ":" + address.country.value ;
                }
            }


            //////////////////////////////////////////////////////////////
            ////////////////// For Company Information ///////////////////
            // Check and Get Company Information

			IBMContact ibmContact = null;
            String contactName = "";
            String contactEmail = "";
            String phoneNumber = "";

			// Get the ibmContact
			ibmContact =
				(IBMContact)networkEL.get(networkEL.indexOf(new IBMContact()));
			if(ibmContact != null)
			{
				if(ibmContact.name != null)
                    contactName = ibmContact.name;

				if(ibmContact.email != null)
                    contactEmail = ibmContact.email;

				if(ibmContact.phoneNumber != null)
                    phoneNumber = ibmContact.phoneNumber;
			}

			// Check if the Mandatory Fields have been filled in or not
			if(contactName.trim().equals("") ||
			   contactEmail.trim().equals("") ||
			   !EmailAddressValidator.validateAddress(contactEmail) ||
			   phoneNumber.trim().equals("")  ||
			   country.trim().equals(""))
            {
				// Codes add up: 2 for the contact or country part plus 1 for the node part, so
				// both give 3. An exception later replaces the sum with 5 for a RemoteException
				// and 4 for any other.
				retval += 2;
			}

            if(contactName.trim().equals(""))
            {
                masterlist.add(new COMPOSITEOB(
                networkEL, ibmContact, "name", String.class));
            }
            // An email that is filled in but fails validation is listed and raises the code by 2.
            if(contactEmail.trim().equals("") ||
            !EmailAddressValidator.validateAddress(contactEmail))
            {
                masterlist.add(new COMPOSITEOB(
                networkEL, ibmContact, "email", String.class));
            }
            if(phoneNumber.trim().equals(""))
            {
                masterlist.add(new COMPOSITEOB(
                networkEL, ibmContact, "phoneNumber", String.class));
            }
            
            // Check & Get Country Information
            if(country.trim().equals(""))
            {
                masterlist.add(new COMPOSITEOB(
					networkEL, address, "country", Country.class));
            }

            
            ///////////////////////////////////////////////////////////////
            ///////////////// For Subnode Type Information ////////////////
            // Check and Get Subnode Type Information
            EntryList subnodeEL = (EntryList) espace.lookup(new Entry [] {
                new NodeInfo(),
                new ParentContext(installerID)
            }).get(0);
            NodeInfo nodeInfo = (NodeInfo)subnodeEL.get(subnodeEL.indexOf(new NodeInfo()));
            // A null nodeInfo or null field throws here and is reported as code 4.
            if(nodeInfo.type.trim().equals("") ||
               nodeInfo.serialNo.trim().equals("") ||
               nodeInfo.model.trim().equals(""))
            {
                retval += 1;
            }

            if(nodeInfo.type.trim().equals(""))
            {
                masterlist.add(new COMPOSITEOB(
                subnodeEL, nodeInfo, "type", "Gateway", String.class));
            }
            if(nodeInfo.serialNo.trim().equals(""))
            {
                masterlist.add(new COMPOSITEOB(
                subnodeEL, nodeInfo, "serialNo", "Gateway", String.class));
            }
            if(nodeInfo.model.trim().equals(""))
            {
                masterlist.add(new COMPOSITEOB(
                subnodeEL, nodeInfo, "model", "Gateway", String.class));
            }

        }
        catch(RemoteException rex)
        {
            retval = 5;
		}
        catch(NullPointerException npe)
        {
            retval = 4;
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
			retval = 4;
		}

        arr[0] = new Integer(retval);
        arr[1] = masterlist;
		return arr;
	}

    /** This method checks whether all the mandatory fields under
     *  'Basic Service Agent Configuration' have been filled in and
     *  prompts/shows what fields still need to be filled in
	 *	@param screen the Screen.java class object that is invoking
     *				  this method, or null, if that Screen.java class Object
     *				  is unknown
	 *	@param heirarchyelm the hierarchy passed to the configuration screen
	 *				  when it is started
	 *	@return true if all mandatory fields are filled in, false otherwise
	 *
	 */
	public static boolean checkRequiredFields(final Screens screen, 
    final String heirarchyelm)
	{
        boolean retval = true;

        // Each call to checkRequiredFields() repeats the whole ESpace lookup, so the code and the
        // list come from two separate runs.
        int errorCode = ((Integer)checkRequiredFields()[0]).intValue();
        List masterList = (List)checkRequiredFields()[1];

        // Any nonzero code shows a warning, including an error code 4 or 5 raised before any
        // field was added.
        if(errorCode != 0)
        {
            retval = false;
            String errorMsg = null;
            
            // errorCode 1 to 3: at least one of the mandatory fields is empty
            // errorCode = 4, when a NullPointerException or another error occurred while accessing the ESpace
            // errorCode = 5, when a Remote Exception was thrown

            switch(errorCode)
            {   
                case 1:
                case 2:
                case 3:
                // Adds the plural form once the list has more than one entry, for example "The
                // Following Fields Are Mandatory".
                errorMsg = "You Must Run the Basic Service Agent Configuration First" +
                           "\n \n"+
                           "The Following Field" +
                           ((masterList.size() == 1) ? 
                            " Is" : "s Are") +
                           " Mandatory"+"\n \n";
                for(int i=0;i<masterList.size();++i)
                    errorMsg += masterList.get(i).toString()+"\n";
                    break;
                // ESpace related Exceptions
                case 4:
                case 5:
                errorMsg = "Error Occured While Accessing the ESpace"+
                           "\n \n"+
                           "Run the Basic Service Agent Configuration"+
                           " and Try Again." + "\n \n"+
                           "If Still Fails, You may need to UnInstall and Install Fresh!";
                    break;
            }

            if(errorMsg != null)
            {

                AsciiViewDetails avd = new AsciiViewDetails(screen, "Warnings",
                                                            "Warnings", errorMsg);
                avd.prepareAsciiMenu();
                boolean yn = AsciiUtils.yesNo(avd,"Do You Want To Start The Basic Service Agent Now?");
                if(yn)
                {
                    // Start SA Configuration
                    new SAUIASCII(heirarchyelm,1);
                }
                else
                {
                    AsciiMenu.exitAsciiMenu(true); 
                }
            }
        }
        return retval;
	}
}
