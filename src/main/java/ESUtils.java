import com.ibm.ecf.agent.AccessAgent;
import com.ibm.ecf.agent.IPAddressAgent;
import com.ibm.ecf.agent.PingAgent;
import com.ibm.ecf.agent.UNameAgent;
import com.ibm.ecf.agent.sp.FRemoteUNameAgent;
import com.ibm.ecf.apps.SAversion;
import com.ibm.ecf.css.callcontroller.CallController;
import com.ibm.ecf.css.forwarder.Forwarder;
import com.ibm.ecf.css.health.HealthCheckBean;
import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.entry.Application;
import com.ibm.ecf.entry.Category;
import com.ibm.ecf.entry.Country;
import com.ibm.ecf.entry.EnumTable;
import com.ibm.ecf.entry.Factory;
import com.ibm.ecf.entry.FactoryContext;
import com.ibm.ecf.entry.Folder;
import com.ibm.ecf.entry.HostGroup;
import com.ibm.ecf.entry.HostGroupBean;
import com.ibm.ecf.entry.InstallOrder;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.entry.Instance;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.entry.Proto;
import com.ibm.ecf.entry.SimpleEnumEntry;
import com.ibm.ecf.entry.TelephoneNumberBean;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.ESpaceManager;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.jx.JxChecker;
import com.ibm.ecf.jx.JxInfo;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.Address;
import com.ibm.ecf.komo.lookup.entry.AddressBean;
import com.ibm.ecf.komo.lookup.entry.EntryBean;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;
import com.ibm.ecf.komo.lookup.entry.Location;
import com.ibm.ecf.komo.lookup.entry.LocationBean;
import com.ibm.ecf.komo.lookup.entry.Name;
import com.ibm.ecf.komo.lookup.entry.ServiceInfo;
import com.ibm.ecf.ui.DshInstaller;
import com.ibm.ecf.ui.DshUnInstaller;
import com.ibm.ecf.ui.ESpaceUtils;
import com.ibm.ecf.ui.EntryListWrapper;
import com.ibm.ecf.ui.Installer;
import com.ibm.ecf.ui.InteractiveInstaller;
import com.ibm.ecf.ui.InteractiveUninstaller;
import com.ibm.ecf.ui.UnInstaller;
import com.ibm.ecf.util.PropertyLoader;
import com.ibm.ecf.util.URLParser;
import com.ibm.sa.connectionmanager.ConnectionManager;
import com.ibm.sa.entry.IGNPhoneNumber;
import com.ibm.sa.entry.Modem;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.entry.NodeInfoBean;
import com.ibm.sa.entry.PMR;
import com.ibm.sa.entry.SAPlatformEnum;
import com.ibm.sa.entry.alternateIPAddress;
import com.ibm.sa.entry.extraNodeInfo;
import com.ibm.sa.igndialer.IGNDialer;
import com.ibm.sa.igndialer.RHDialer;
import com.ibm.sa.nulldialer.NullDialer;
import com.ibm.sa.nulldialer.NullDialerBean;
import com.ibm.sa.pager.AlphaPager;
import com.ibm.sa.pager.NumericPager;
import com.ibm.sa.psa.EmailAlert;
import com.ibm.sa.standard.StandardTemplate;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This Class Encapsulates all the Service Agent Entries.
 */
public class ESUtils
{
	static final String COPYRIGHT = "(C)Copyright Example Corp. 2006";

	/** ESpace  */
	private static ESpace espace_ = null;
	public static String  nodeEndsStr = "-SPNode";
	public static SAPlatformEnum saPlatform = SAPlatformEnum.HSCLINUXI386;


	// CONSTANTS FOR METHOD CALLS
	public static int MACH_NO_GATEWAY 	   = 1;
	public static int MACH_ONLY_GATEWAY 	   = 2;
	public static int MACH_ONLY_FRWDS 	   = 3;
	public static int MACH_ONLY_NAMES	   = 4;
	public static int MACH_ONLY_9076	   = 5;
	public static int CHECK_FOR_DIALER	   = 6;
	public static int CHECK_FOR_CALLCONTROLLER = 7;
	public static int CHECK_FOR_DIALER_NULL = 8;


	private static EID    networkEID 	   = null;
	private static String gatewayName 	   = null;
	
	// CONSTANTS FOR METHOD CALLS ENDS


	/* Constants for Specifying the return status for the Methods.*/

	public static int M_OK	 	   = 0;
	public static int M_EXISTS 	   = 1;

	/* Constants for Specifying the return status for the Methods. */

	/**
	 * Constructor.
	 */
	public ESUtils() throws Exception
	{
		PropertyLoader.loadProperties();
		// ecf.test.url takes precedence over ecf.url, and the remote ESpaceSrv URL is used when
		// neither property is set.
		String srv = System.getProperty("ecf.test.url", System.getProperty("ecf.url", "espace:remote:///ESpaceSrv"));
		espace_ = ESpaceManager.getESpace(srv, System.getProperties());
		// The ESpace is a static field shared with ESpaceUtils, so constructing another ESUtils
		// replaces it for every static method.
		ESpaceUtils.setESpace(espace_);
	}

	/* Accessor Methods  */

	public static ESpace getESpace()
	{
		return espace_;
	}

	public static EID getNetworkEID() throws Exception
	{
		if(networkEID==null)
		{
			// The Network EID is looked up once, from the first Network entry, and cached in a
			// static field for every later call. It assumes at least one Network entry exists,
			// otherwise get(0) throws.
			networkEID =  (((EntryList) espace_.lookup(new Entry[]{ new Network("Network") }).get(0)).getID());
		}

		return networkEID;
	}

	/**
	 * Gets the Network EntryList. This method is useful for the
	 *  listeners related to the Network.
	 *
	 * @return EntryList Returns the Entry List corresponding to the Network.
	 */
        public static EntryList getNetworkProperty() throws Exception
        {
		AsciiWaitThread.startWait();

		return (EntryList) espace_.lookup(new Entry[]{ new Network("Network") }).get(0);
	}


	/**
	 * Gets the List of NodeInfo s under the Specified HostGroup
	 *
	 * @param parentEID Specifies the HostGroup EID under which the Machines must be retrieved.
	 * @return List List of All the NodeInfo Entries under the Specified HostGroup.
	 */
	public static List getMachines(EID parentEID) throws Exception
	{
		return espace_.lookup(new Entry[]{ new NodeInfo(), new ParentContext(parentEID) });
	}

	/**
	 * Checks whether the Machine with the Specified name already exists or not
	 *
	 * @param machName Specifies the name of the Machine to be checked.
	 * @return int Returns according to the following scheme.<br>
	 * <ul><li> ESUtils.M_OK 	 - If the machine is NOT already registered.
	 * <li> ESUtils.M_EXISTS - If the machine is already registered.
	 * </ul>
	 */
        public static int checkMachine(String machName) throws Exception
        {
		List machList = null;

		// THE MACHINE EIDS ARE TO BE RETRIEVED UNDER THE NETWORK EID.
		machList = getMachines(getNetworkEID()) ;
		// Both names are lowercased and trimmed, so "Host1 " and "host1" count as the same
		// machine.
		machName = machName.toLowerCase().trim();	// FOR CASE INSENSITIVE MATCHING.

		// ITERATE THRU THE MACHINES TO CHECK FOR ONE WITH THE MATCHING NAME
		for(int i =0; i < machList.size() ;i ++)
		{
			EntryList el     = (EntryList) (machList.get(i));  /* The EntryList built from the Entries */
			NodeInfo  machEAO = new NodeInfo();
			int machIndex = el.indexOf(machEAO);

			machEAO = (NodeInfo )(el.get(machIndex));

			if ( machEAO.name.toLowerCase().trim().equals(machName) ) return M_EXISTS;
		}

		return M_OK;
	}

	/**
	 * Gets the List of MACHINE EOBs under the Specified EID
	 * Supports the machine table Display.
	 *
	 * @param parentEID Specifies the Parent Container under which the
	 *  Machines must be allotted.
	 * @param caller A Predetermined Constant Specifying which set of
	 *  Machines need to be retrieved.
	 * @return List List of EAOs Representing the Machines.
	 */
	public static List getMachinesEOB(EID parentEID,int caller) throws Exception
	{
		List machines = new ArrayList();
		List machList = null ;

                try
                {

			/* Associating WaitThread...*/

			String title  = "Getting Machines List...";
			AsciiWaitThread.startWait(title);

			/* THE MACHINE EIDS ARE TO BE RETRIEVED UNDER THE NETWORK EID.*/

			machList = getMachines(parentEID); // Entry list is obtained

			int counter = 0 ;
			machines.clear();

			// ITERATE THRU THE MACHINES AND FORM THE MACHINE EOBS

			for(int i = 0 ; i < machList.size(); i ++)
			{
				EntryList el     = (EntryList) (machList.get(i));  /* The EntryList built from the Entries */


				for (int j = 0 ; j < el.size(); j++)
				{
					Object o = el.get(j);

					if( o instanceof NodeInfo )
					{
						NodeInfo nio = (NodeInfo) o;

						SAUIASCII.println("check hostname: " + nio.name);

						boolean isGateway = true;

			                        // A machine stays a gateway when serverPrimary is blank, and
			                        // otherwise only when its name equals the host of
			                        // serverPrimary, matching isGateway.
			                        if ( nio.serverPrimary != null && !nio.serverPrimary.trim().equals(""))
						{
							if ((! nio.name.equals(new URLParser(nio.serverPrimary).getHost())))
								isGateway = false;
						}

						boolean required = false;

						// MACH_ONLY_NAMES adds plain name strings instead of EOBs, so the sort
						// below compares strings for that caller.
						if ( caller == MACH_ONLY_NAMES )
						{
							machines.add (nio.name ) ;
						}
						// Each filter only restricts its own caller; any other caller takes every machine.
						else if ((caller != MACH_NO_GATEWAY || !isGateway) && (caller != MACH_ONLY_GATEWAY || isGateway) && (caller != MACH_ONLY_FRWDS || !isGateway) && (caller != MACH_ONLY_9076 || (nio.type.equals("9076") && !nio.manufacturer.endsWith(nodeEndsStr))))
						{


							/* Calling setting for the Forwarders */
							if ( caller == MACH_ONLY_FRWDS)
							{

								// Forwarder callers keep only non-gateway machines that have at
								// least one Forwarder entry beneath them.
								List forwarder = getForwarder(el.getID());

								if (forwarder.size() != 0 )
								{
									required = true;
								}
							}
							else
							 required = true;
						}

						if (required)
						{
							SAUIASCII.println("add hostname: " + nio.name);
							EOB e = new EOB("MACHINE",counter,nio.name,el.getID(),nio);

							e.el  = el;

							/* Getting the detailed Environment Information */

							EntryList eliList = (EntryList)  getESpace().lookup(new Entry[]{new extraNodeInfo(),new ParentContext(el.getID())}).get(0);
							extraNodeInfo extInfo = (extraNodeInfo) eliList.get(eliList.indexOf(new extraNodeInfo()));
							e.setExtraNodeInfo(extInfo);

							/* Getting the detailed Environment Information */

							machines.add(e);
							counter ++ ;
						}
					}
				}
			}

                }
                finally
		{
                }

		// The EOBs must be mutually comparable for this sort. The counter passed to each EOB
		// reflects insertion order, not sorted order.
		Collections.sort(machines);

		return machines ;
	}

         /**
	  * Checks whether more than one Dialer or CallController entry exists.
	  *
	  * @param caller Specifies whether to check for the CallController
	  *  the IGN Dialer or the Null Dialer.
	  * @return boolean Specifies whether the Entity exists or not.
	  */
     public static boolean chkIfBeanExists(int caller) throws Exception
     {
		List beanList = null ;

		if ( caller == CHECK_FOR_CALLCONTROLLER)
		{
			beanList = espace_.lookup(new Entry[]{ new CallController() });

			// True only when more than one entry exists. Exactly one entry returns false, and an
			// unknown caller also returns false.
			if ( beanList != null && beanList.size() > 1)
                                return true;
                        else
			        return false;

	 	}
		else if ( caller == CHECK_FOR_DIALER)
		{
			beanList = espace_.lookup(new Entry[]{ new RHDialer() });

			if ( beanList != null && beanList.size() > 1)
                                return true;
                        else
    			        return false;
		}
		else if ( caller == CHECK_FOR_DIALER_NULL)
		{
			beanList = espace_.lookup(new Entry[]{ new NullDialer() });

			if ( beanList != null && beanList.size() > 1)
                                return true;
                        else
    			        return false;
		}
	return false;

	 }

		/**
	         * Returns the List of the Department(i.e) HostGroups in the Specified infilely
	         *  Specified EID.
	         *
	         * @param parentEID Parent EID Specifies the EID under which the Department
	         *  must be loogged in.
	         */

        public static List getDepartment(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new HostGroup(), new ParentContext(parentEID) });
	}

	       /**
	         * Returns the List of PMR Objects which are related to the
	         *  Specified Parent EID.
	         *
	         * @param parentEID Specifies the ParentEID(i.e) The Parent Machine Entry.
	         * @return List Returns a List of PMRs which are Associated with the
	         *  Specified Machine Object.
	         */

        public static List getPMRs(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new PMR(), new ParentContext(parentEID) });
	}

	/**
	  * Returns a List of the IGNDialer Entries. which are Associated with the
	  *  Specified Parent EID.
	  *
	  * @param parentEID Specifies the Parent EID, The Machine under
	  *  which this particular IGNDialer Configurations must be added.
	  * @return List Returns a List of IGN Dialer entries.
	  */

        public static List getDialer(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new IGNDialer(), new ParentContext(parentEID) });
	}

	/**
	 * Returns a List of the CallController Entries. which are Associated with the
	  *  Specified Parent EID.
	  *
	  * @param parentEID Specifies the Parent EID, The Machine under
	  *  which this particular CallController Configurations must be added.
	  * @return List Returns a List of CallController entries.
	  */

        public static List getCallController(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new CallController(), new ParentContext(parentEID) });
	}

	/**
	 * Returns the CallController entries that carry an Instance.
	 *
	 */
        public static List getCallController() throws Exception
        {
		return espace_.lookup(new Entry[]{ new CallController(), new Instance() });
	}
	/**
         ** Returns a List of the ConnectionManager Entries. which are Associated with the
          *  Specified Parent EID.
          *
          * @param parentEID Specifies the Parent EID, The Machine under
          *  which this particular ConnectionManager Configurations must be added.
          * @return List Returns a List of ConnectionManager entries.
	  */

        public static List getConnectionManager(EID parentEID,Boolean val) throws Exception
        {
		return espace_.lookup(new Entry[]{ new ConnectionManager(), new ParentContext(parentEID) });
	}

	/**
		* Returns a List of the EmailAlert Alert Entries. which are Associated with the
	  *  Specified Parent EID.
	  *
	  * @param parentEID Specifies the Parent EID, The Machine under
	  *  which this particular EmailAlert Configurations must be added.
	   * @return List Returns a List of EmailAlert entries.
	 *
	 */

        public static List getEmailAlert(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new EmailAlert(), new ParentContext(parentEID) });
	}

	/**
		* Returns a List of the NulLDialer  Entries. which are Associated with the
	  *  Specified Parent EID.
	  *
	  * @param parentEID Specifies the Parent EID, The Machine under
	  *  which this NullDialer Configurations must be added.
	   * @return List Returns a List of NullDialer entries.
	 *
	 */

        public static List getNullDialer(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new NullDialer(), new ParentContext(parentEID) });
	}

	/**
		* Returns a List of the AlphaPager Entries. which are Associated with the
	  *  Specified Parent EID.
	  *
	  * @param parentEID Specifies the Parent EID, The Machine under
	  *  which this AlphaPager Configurations must be added.
	   * @return List Returns a List of AlphaPager entries.
	 *
	 */

        public static List getAlphaPager(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new AlphaPager(), new ParentContext(parentEID) });
	}

	/**
		* Returns a List of the NumericPager Entries. which are Associated with the
	  *  Specified Parent EID.
	  *
	  * @param parentEID Specifies the Parent EID, The Machine under
	  *  which this NumericPager Configurations must be added.
	   * @return List Returns a List of NumericPager entries.
	 *
	 */

        public static List getNumericPager(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new NumericPager(), new ParentContext(parentEID) });
	}

	/**
		* Returns a List of the Forwarder Entries. which are Associated with the
	  *  Specified Parent EID.
	  *
	  * @param parentEID Specifies the Parent EID, The Machine under
	  *  which this Forwarder Configurations must be added.
	   * @return List Returns a List of Forwarder entries.
	 *
	 */

        public static List getForwarder(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new Forwarder(), new ParentContext(parentEID) });
	}


	/**
		* Returns a List of the alternateIP (IP Addresses) Entries. which are
		* Associated with the  Specified Parent EID.
	  *
	  * @param parentEID Specifies the Parent EID, The Machine under
	  *  which this AlternateIP Configurations must be added.
	   * @return List Returns a List of AlternateIP entries. (IP Address)
	 *
	 */

        public static List getAlternateIP(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new alternateIPAddress(), new ParentContext(parentEID) });
	}

	/**
		* Returns a List of the Environment Entries. which are Associated with the
	  *  Specified Parent EID.
	  *
	  * @param parentEID Specifies the Parent EID, The Machine under
	  *  which this Environment Configurations must be added.
	   * @return List Returns a List of Environment entries.
	 *
	 */

        public static List getEnvironment(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new extraNodeInfo(), new ParentContext(parentEID) });
	}

	/**
	  * Returns a List of Hardware Service Properties which are associated with
	  *  the Specified Parent EID.
	  *
	   * @return List Returns a List of Hardware Service entries.
	 *
	 */

        public static List getHardwareService(EID parentEID) throws Exception
        {
		return espace_.lookup(new Entry[]{ new StandardTemplate(), new ParentContext(parentEID) });
	}


	/**
	  * Returns the List of the Machines and the infilely Departments Added under
	  *  the Specified EID. The implementation Uses a List which contains
	  *  the lists of Departments and Machines as its Entries.
	  *
	  * @param parentEID Specifies the EnID under which the Child Entries must be retrieved.
	  * @return List Returns a List containing the Departments and Infilely Nested List of
	  *  Machines.
	 */

        public static List getDeptMachines(EID parentEID) throws Exception
        {
		List li = new ArrayList();

		List departments ;
		List machines ;

		departments = getDepartment(parentEID) ;

		// ADD ONLY IF NOT-EMPTY

		if( !departments.isEmpty()) li.add(departments);

		machines = getMachines(parentEID);

		if( !machines.isEmpty()) li.add(machines);

		return li;
	}


	/**
	  * Gets all the Non-Link Sub Entries present for the Specified
	  * Entry.
	  *
	  * @param parentid Specifies the EntryID (i.e) The Parent EID under
	  *  which the Child Entries must be retrieved.
	  * @return EntryList. Return EntryList Containing all the Sub Entries
	  *  for the  Specified EID.
	  */
        public static EntryList getAllAssocInfo(EID parentid) throws Exception
        {

		return espace_.lookup(parentid);

	}

	/**
	  * Gets the lists of pager, dialer, call controller, email alert, forwarder,
	  *  alternate IP, environment and hardware service entries under the
	  *  Specified Entry.
	  *
	  * @param parentid Specifies the EntryID (i.e) The Parent EID under
	  *  which the Child Entries must be retrieved.
	  * @return List Returns a List containing each non-empty list of sub entries.
	  */
        public static List getAllMachineSubEntries(EID parentid) throws Exception
        {

		List l = new ArrayList();
		List inside;
		inside = getAlphaPager(parentid);

		if( !inside.isEmpty()) l.add(inside);

		inside = getNumericPager(parentid);

		if( !inside.isEmpty()) l.add(inside);

		inside = getDialer(parentid);

		if( !inside.isEmpty())  l.add(inside);

		inside = getCallController(parentid);

		if( !inside.isEmpty())  l.add(inside);

		inside = getEmailAlert(parentid);

		if( !inside.isEmpty()) l.add(inside);

		inside = getForwarder(parentid);

		if( !inside.isEmpty()) l.add(inside);

		inside = getNullDialer(parentid);

		if( !inside.isEmpty()) l.add(inside);

		inside = getAlternateIP(parentid);

		if( !inside.isEmpty()) l.add(inside);

		inside = getEnvironment(parentid);

		if( !inside.isEmpty()) l.add(inside);

		inside = getHardwareService(parentid);

		if( !inside.isEmpty()) l.add(inside);

		return l;
	}

     /**
       * Loads the Resource Bundle named after the class of the object with
       *  'Bean' appended, e.g. NodeInfoBean.properties for a NodeInfo.
       *
       *  @param object Specifies the input Object for which the Resource Bundle
       *   must be formed.
       *  @return ResourceBundle Returns the Resource Bundle which contain the Captions
       *   for the property input, or null if it cannot be loaded.
       *  @see java.util.ResourceBundle
       */
       public static ResourceBundle getResourceBundle(Object object)
       {
		PropertyResourceBundle rb = null;

		try
		{
			String classNameFull  = object.getClass().getName();
                        String onlyClassName =  classNameFull.substring(classNameFull.lastIndexOf('.')+1);

			String rbn = onlyClassName +"Bean" ;

			// The properties file is resolved next to the class, named after its simple name plus
			// "Bean". For example, com.x.NodeInfo resolves to NodeInfoBean.properties. Any failure
			// yields null, which getResourceName tolerates.
			try (java.io.InputStream in = object.getClass().getResourceAsStream(rbn + ".properties")) {
			rb = new PropertyResourceBundle(in);
			}
			SAUIASCII.println("getResourceBundle: " + rbn + ".properties" + ": " + rb);
		}
		catch(Exception e)
		{
		}

		return rb ;
	}
        /**
	 * Takes a class object instead of an instance
	 */
	public static ResourceBundle getResourceBundle(Class cla)
	{
		PropertyResourceBundle rb = null;
		try
		{
			String classNameFull  = cla.getName();
			String onlyClassName =  classNameFull.substring(classNameFull.lastIndexOf('.')+1);
			String rbn = onlyClassName +"Bean" ;
			try (java.io.InputStream in = cla.getResourceAsStream(rbn +".properties")) {
			rb = new PropertyResourceBundle(in);
			}
		}
		catch(Exception e)
		{}
		return rb;
	}

	/**
	  * Returns the String for the Input Entity using the Resource Bundle. Looks up
	  *  the lowercase caption with '_ascii' appended first, then the caption with a
	  *  lowercase first letter, the lowercase caption and the caption itself.
	  *  Falls back to the caption when none is found.
	  *
	  * @param rb Specifies the ResourceBundle on which the String search must be done.
	  * @param captionString Specifies the String which must be appended for searching
	  *  in the Resource Bundle.
	  */
       public static String getResourceName(ResourceBundle rb, String captionString)
       {
		String dname = "";

		try
		{
                        // Keys are tried in a fixed order. First the lowercase caption plus
                        // "_ascii", then the caption with its first letter lowercased, then the
                        // all-lowercase caption, then the caption as given. For "SerialNo" that is
                        // "serialno_ascii", "serialNo", "serialno" and "SerialNo".
                        dname = (rb.getString(captionString.toLowerCase()+"_ascii")).trim();

                        // A present but blank "_ascii" value is treated as missing, so the search
                        // falls through to the next key.
                        if ( dname == null || dname.trim().equals(""))
                        	throw new Exception();
		}
                catch (Exception ex)
		{
			try
			{
				// An empty caption makes substring throw here, which simply moves the search on to
				// the next key. A null bundle fails every step and returns the caption unchanged.
				dname = (rb.getString(captionString.substring(0,1).toLowerCase() + captionString.substring(1))).trim();
			}
			catch (Exception exc)
			{
				try
				{
					dname = (rb.getString(captionString.toLowerCase())).trim();    /* Resource Bundle Contains keys as the lowercase.Should search. */
				}
				catch (Exception e)
				{
					try
					{
						dname = (rb.getString(captionString)).trim();  /* Resource Bundle Contains keys as the Camel Case. Should search. */
					}
					catch (Exception ee)
					{
                				// When no key is found, the raw caption itself becomes the display
                				// text.
                				dname = captionString           ;
					}

				}
			}
		}
		return dname;
	}

	/**
	 * Gets all the Non-Link Sub Entries present for the Specified
	 * Entry. Without using the Field Specific Templates in the Search.
         *
	  *
	  * @param parentid Specifies the EntryID (i.e) The Parent EID under
	  *  which the Child Entries must be retrieved.
	  * @return List Containing the EntryLists of all the Sub Entries
	  *  for the  Specified EID.
	  */
        public static List getAssocAndSubEntries(EID parentid) throws Exception
        {
		// A null template matches entries of any type, so every child list under the parent is
		// returned.
		return espace_.lookup(new Entry[]{ null , new ParentContext(parentid) });
	}

	/**
	  * Adds the NodeInfo of a machine together with the entries of the
	  *  machine properties factory, then installs the Service Agent on it.
	  *  When comList is given, its entries 1 and 2 receive the IP Address
	  *  and the ProcessorID of the machine.
	  *
	  * @return boolean Returns false if the node could not be added, otherwise true.
	  *
	  */

	public static boolean addMachine ( ESpace espace,
		 					EID nodeprnt,
		 					String gateway,
							String hname,
							String prpserv,
							String mffctr,
							String model,
							String type,
							String serial,
							String descr,
							String loctn,
							String contan,
							String comnts,
							InstallationTypeEnum itemnu,
							String userid,
							String pswrd,
							List comList ) throws Exception
        {
		if(SAUIASCII.debug)
		{
			System.out.println("addMachine.nodeprnt = " +nodeprnt);
			System.out.println("addMachine.gateway = " +gateway);
			System.out.println("addMachine.hname = " +hname);
			System.out.println("addMachine.type = " +type);
			System.out.println("addMachine.serial = " +serial);
			System.out.println("addMachine.model = " +model);
			System.out.println("addMachine.itemnu = " +itemnu);
		}

		EID nodeEID = null;

		try
		{
			AsciiWaitThread.startWait("Preparing all Objects...");

			// Add the NodeInfo as its parent

			nodeEID  = getESpace().add(new Entry[] {  new NodeInfo(hname, prpserv, mffctr, model, type, serial,
											 descr, loctn, contan, comnts, itemnu),
									  new ParentContext(nodeprnt) });

			// Find the Machine Properties Folder set

			List 	  mpel;
			EID fiID = ((EntryList) espace.lookup(new Entry[] {new Factory(null,null,NodeInfoBean.class, NodeInfo.class)}).get(0)).getID();
			EID mpFactoryContextEID=(((EntryList) espace.lookup(new Entry[]{  new FactoryContext(fiID)}).get(0)).getID());
			mpel = espace.lookup(new Entry[]{ new ParentContext(mpFactoryContextEID)});

			// Add all the Folders corresponding to the Machine Properties Folder. Then nest the Properties accordingly
			for ( int i = 0 ; i < mpel.size(); i ++ )
			{
				EntryList el =  ( EntryList ) mpel.get(i);

				int folderIndex = el.indexOf( new Folder());

				if ( folderIndex != -1 )
				{
					// Folders are present under The Machine Properties
					// This is the Folder Holder. Add all the folders to this folder..
					Folder fl = (Folder) el.get(folderIndex);
					// Each template folder is copied under the new node, and its children are then
					// re-parented under the copy through holderEid.
					EID holderEid = espace.add(new Entry[] { fl, new ParentContext(nodeEID) });

					// Set Parent To the Instance/Folder Set..

					List tempList = espace.lookup(new Entry[]{ new ParentContext(el.getID()) });

					for(int j =0 ; j < tempList.size() ; j ++ )
					{
						EntryList actualList = ( EntryList) tempList.get(j);

						// Iterate thru and add the Entries..

						for (int k = 0 ; k < actualList.size(); k ++ )
						{
							// Only the first entry that is not a ParentContext is copied from each
							// list. Copying the old ParentContext would attach the copy to the
							// template folder instead of the new holder.
							Entry ent = ( Entry) actualList.get(k);  // Add the first entry that is not a context,
											// because the Old context wont work.
							if ( ! (ent instanceof ParentContext)) {
								espace.add(new Entry[] { ent, new ParentContext(holderEid) });
								break;
							} // If this is NOT a Parent Context, then ADD...
						}
					}
				}
				else
				{
					// Folders are NOT Present. Send as a Instance + Parent Context
					// Get the Factory ParentID and Populate the Instance Factory

					FactoryContext fc = (FactoryContext) el.get(el.indexOf(new FactoryContext ()));

					// Now get It from the Factories.. the one corresponding to the EID specified
					EntryList epel   = espace.lookup(fc.parentID);

					// When a template has no Folder, the entry of the factory's entry class is
					// found by creating a blank instance and matching it with indexOf.
					Factory epf = ( Factory) epel.get(epel.indexOf(new Factory()));

					Entry en  = (Entry) epf.entryFactory.newInstance();

					int ienIndex = epel.indexOf(en);
					en = (Entry) epel.get(ienIndex );

					// The Instance, the FactoryContext, the new parent and the factory's entry are
					// stored together as one new entry list under the node.
					espace.add( new Entry [] {  (Instance) el.get(el.indexOf(new Instance())), fc,  new ParentContext(nodeEID) , en   });
				}
			}


			// The wait indicator is stopped before pinging, because canPing starts its own
			// indicator.
			if(AsciiWaitThread.isWaiting())
				AsciiWaitThread.stopWait(true);

			if (! canPing(hname, espace))
				throw(new MachineNotReachableException("Cannot Reach the Machine " + hname));

			// Credentials are checked only for FTP installs. RSH and DSH rely on the gateway to
			// reach the node.
			if (itemnu.equals(InstallationTypeEnum.FTP) && ! nodeAccess(espace, hname, userid, pswrd))
				throw(new MachineNotReachableException("User ID Password Wrong " + hname));

			String ttl = "Installing SvcAgent on " +hname+"...";
			String errors = "";

			AsciiWaitThread.startWait(ttl, true);

			// set more info about node, get IP address and uname; installation goes on even if this fails
			setNodeData(espace, gateway, getAllAssocInfo(nodeEID), userid, pswrd, itemnu, comList);

			// The installer is chosen by installation type. Any other type installs nothing, and
			// errors stays empty.
			if (itemnu.equals(InstallationTypeEnum.FTP) )
			{
				InteractiveInstaller iinst;

				iinst = new InteractiveInstaller(espace,nodeEID, hname, gateway, userid, pswrd, saPlatform);

				iinst.run();

				errors = iinst.errors_;
			}
			else if (itemnu.equals(InstallationTypeEnum.RSH))
			{
				Installer inst;

				inst = new Installer(espace, nodeEID, hname, gateway);

				inst.run();

				errors = inst.errors_;
			}
			else if (itemnu.equals(InstallationTypeEnum.DSH))
			{
				DshInstaller dinst;

				dinst = new DshInstaller(espace, nodeEID, hname, gateway);

				dinst.run();

				errors = dinst.errors_;
			}

			// Installer errors are shown to the user, but they do not change the return value.
			if ( ! errors.trim().equals("")  )
			{
				AsciiViewDetails addv = new AsciiViewDetails(null, ttl, "Error Details", errors);
				addv.begin();
			}
			if (nodeEID == null)
				return false;
			else
			{
				return true;
			}
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
		 * Installs the Service Agent on the given Machine, like
		 * addMachine but without adding the Node.
		 *
		 */

        public static String fdrinstall (NodeInfo n, EID nodeEID, ESpace espace, String hname, String userid, String pswrd)
	{
		String errors = "";
		String ret = new String("Successfully Installed");
		String ttl = "Installing SvcAgent on " + n.name + "...";

		try
		{
			try
			{
				AsciiWaitThread.startWait(ttl, true);
				// The cached or searched gateway is only the fallback. The host in the node's own
				// serverPrimary replaces it whenever it parses.
				String gateway = getGateway();

				try
				{
					gateway = new URLParser(n.serverPrimary).getHost();
				}
				catch (Exception exc) {};

				// For FTP, wrong credentials end the run with the exception's text as the result
				// string, before any installer starts.
				if (n.installationType.equals(InstallationTypeEnum.FTP) && ! nodeAccess(espace, n.name, userid, pswrd))
					throw(new MachineNotReachableException("User ID Password Wrong"));

			
				if (n.installationType.equals(InstallationTypeEnum.FTP))
				{
					InteractiveInstaller iinst;

					iinst = new InteractiveInstaller(espace,nodeEID, hname, gateway, userid, pswrd, saPlatform);

					iinst.run();

					errors = iinst.errors_;
				}
				else if (n.installationType.equals(InstallationTypeEnum.RSH))
				{
					Installer inst;

					inst = new Installer(espace, nodeEID, hname, gateway);

					inst.run();

					errors = inst.errors_;
				}
				else if (n.installationType.equals(InstallationTypeEnum.DSH))
				{
					DshInstaller dinst;

					dinst = new DshInstaller(espace, nodeEID, hname, gateway);

					dinst.run();

					errors = dinst.errors_;
				}



				
			}
			catch (Exception e)
			{
				// Any exception is turned into the returned message instead of being thrown.
				return new String(e.toString());
			}
		}
		finally
		{
		}

		// "Error Occured" is returned whenever the installer left a non-blank error text.
		if ( ! errors.trim().equals("")  )
		{
			ret = "Error Occured";			 
			AsciiViewDetails addv = new AsciiViewDetails(null, ttl, "Error Details", errors);
			addv.begin();
		}

		return ret;
	}


	/**
	 * Uninstalls the Service Agent from the given Machine.
	 */
	public static String fdruninstall (NodeInfo n, EID nodeEID, ESpace espace, String hname, String userid, String pswrd)
	{
		String errors = "";
		String ret = new String("Successfully UnInstalled");
		String ttl = "UnInstalling SvcAgent on " + n.name + "...";

		try
		{
			try
			{
				AsciiWaitThread.startWait(ttl, true);
				String gateway = getGateway();

				// Unlike fdrinstall, uninstall always uses the gateway from getGateway and ignores
				// the node's serverPrimary.
				if (n.installationType.equals(InstallationTypeEnum.FTP) && ! nodeAccess(espace, n.name, userid, pswrd))
					throw(new MachineNotReachableException("User ID Password Wrong"));

			
				if (n.installationType.equals(InstallationTypeEnum.FTP))
				{
					InteractiveUninstaller iinst;

					iinst = new InteractiveUninstaller(espace, nodeEID, n.name, userid, pswrd, saPlatform);

					iinst.run();

					errors = iinst.errors_;
				}
				else if (n.installationType.equals(InstallationTypeEnum.RSH))
				{
					UnInstaller inst;

					inst = new UnInstaller(espace, nodeEID, n.name, gateway);

					inst.run();

					errors = inst.errors_;
				}
				else if (n.installationType.equals(InstallationTypeEnum.DSH))
				{
					DshUnInstaller dinst;

					dinst = new DshUnInstaller(espace, nodeEID, n.name, gateway);

					dinst.run();

					errors = dinst.errors_;
				}


			}
			catch (Exception e)
			{
				return new String(e.toString());
			}
		}
		finally
		{
		}

		if ( ! errors.trim().equals("")  )
		{
			ret = "Error Occured";			 
			AsciiViewDetails addv = new AsciiViewDetails(null, ttl, "Error Details", errors);
			addv.begin();
		}

		return ret;
	}


	public static boolean setNodeData (ESpace space, String gateway, EntryList newEntryList, String userid, String pswrd, InstallationTypeEnum inst, List comList)
	{
		try
		{
			NodeInfo nodeType_EAO = new NodeInfo();
			int nodeTypeIndex = newEntryList.indexOf(nodeType_EAO);
			nodeType_EAO = (NodeInfo) newEntryList.get(nodeTypeIndex);

			// The IP address and uname are fetched by agents executed through the ESpace. Any
			// failure is logged and reported as false, and callers such as addMachine carry on
			// with the installation.
			String outs = (String) space.execute(new IPAddressAgent(nodeType_EAO.name));
			nodeType_EAO.address = outs;

			// For FTP installs, uname is obtained remotely through the gateway with the user's
			// credentials. The other types run the plain uname agent.
			if (inst.equals(InstallationTypeEnum.FTP))
				outs =(String) space.execute(new FRemoteUNameAgent(gateway, nodeType_EAO.name, userid, pswrd));
			else
				outs = (String) space.execute(new UNameAgent(nodeType_EAO.name));

			nodeType_EAO.processorID = outs;
			// The updated NodeInfo is written back into the same position it was read from.
			newEntryList.set(newEntryList.indexOf(new NodeInfo()), nodeType_EAO);

			if (comList != null)
			{
				// comList is positional. Index 1 must hold the IP address entry and index 2 the
				// processor ID entry, and the list needs at least three elements.
				COMPOSITEOB comIP        = (COMPOSITEOB) comList.get(1);
				COMPOSITEOB comProcessor = (COMPOSITEOB) comList.get(2);

				comIP.value = nodeType_EAO.address;
				comProcessor.value = nodeType_EAO.processorID;

				comList.set(1, comIP);
				comList.set(2, comProcessor);
			}

			return true;
		}
		catch (Exception e)
		{
			System.out.println("Exception while getting the IP Address and uname details.. ");
			e.printStackTrace();
			return false;
		}
	}

	/**
	  * Checks the availability of Hosts in the Network.
	  *
	  * @param targetName Specifies the Host to which a
	  *  Ping must be triggered.
	  *
	  * @return boolean Returns True if the host is
	  *  reachable.
	  */

        public static boolean canPing(String targetName)
        {
		return canPing(targetName, getESpace());
	}

        public static boolean canPing(String targetName, ESpace espace)
        {
		try
		{
			String ttl = "Pinging " + targetName +"...";
			AsciiWaitThread.startWait(ttl);
			return ((Boolean) espace.execute(new PingAgent(targetName))).booleanValue();
		}
		catch (Exception e)
		{
			return false;
		}
		finally
		{
		}
	}

	/**
	  * Check the Ability to Access the Specifed
	  *  Hosts.
	  */

        public static boolean nodeAccess(String targetName, String userid, String pswrd)
	{
		try
		{
			return ((Boolean) espace_.execute(new AccessAgent(targetName, userid, pswrd))).booleanValue();
		}
		catch (Exception e)
		{
			return false;
		}
	}

        public static boolean nodeAccess(ESpace espace, String targetName, String userid, String pswrd)
	{
		try
		{
			return ((Boolean) espace.execute(new AccessAgent(targetName, userid, pswrd))).booleanValue();
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	  * Deletes the Machine or HostGroup entry with its children. For a Machine the
	  * Service Agent is uninstalled afterwards. The Machine name, User ID and the Password
	  * of the Machine are to be Passed in order for the deletion to be successful.
	  * If the Machine is not reachable, then an Exception is thrown stating
	  * that the Machine is unreachable.
	  *
	  * @param targetEID Specifies the EID of the Target (NodeInfo) Entry to be Removed.
	  * @param userid 	Specifies the User ID for the Machine so the Agent Authentication is Satisfied.
	  * @param pswrd 	Specifies the password for the machine.
	  * @param gateway 	Specifies the gateway used for RSH and DSH uninstallation.
	  * @return boolean Returns True.
	  */

        public static boolean deleteProto(EID targetEID, String userid, String pswrd,String gateway) throws Exception
	{
		EntryList removeOB = getAllAssocInfo(targetEID );
		EntryListWrapper e = new EntryListWrapper(espace_, removeOB);
		Object o = e.getBean();

		// The wrapper bean type decides what is being deleted. For a machine the agent is
		// uninstalled, for a host group only the subtree is removed, and for anything else nothing
		// happens while true is still returned.
		if (o instanceof NodeInfoBean)
		{
			NodeInfo nio = (NodeInfo) removeOB.get(removeOB.indexOf(new NodeInfo()));
			// The ESpace entries are removed before the machine is pinged. An unreachable machine
			// therefore throws after it is already gone from the ESpace.
			delete_children(removeOB);
			removeOB.remove();

			if (! canPing(nio.name))
				throw(new MachineNotReachableException("Cannot Reach the Machine " + nio.name));
			if (nio.installationType.equals(InstallationTypeEnum.FTP) &&  ! nodeAccess(nio.name, userid, pswrd))
				throw(new MachineNotReachableException("User ID Password Wrong " + nio.name));

			if (nio.installationType.equals(InstallationTypeEnum.FTP) ) {
				InteractiveUninstaller iplug;

				iplug = new InteractiveUninstaller(espace_, targetEID, nio.name, userid, pswrd, saPlatform);
				// DO THE UNINSTALL
				iplug.run();
			}
			else if (nio.installationType.equals(InstallationTypeEnum.RSH)) {
				UnInstaller inst;

				inst = new UnInstaller(espace_, targetEID, nio.name, gateway);
				inst.run();
			}
			else if (nio.installationType.equals(InstallationTypeEnum.DSH)) {
				DshUnInstaller inst;

				inst = new DshUnInstaller(espace_, targetEID, nio.name, gateway);
				inst.run();
			}
		}
		else if (o instanceof HostGroupBean)
		{
			delete_children(removeOB);
		}

		return true;
	}

        /**
         * Deletion is depth-first, so every child list is removed before its parent. Recursion
         * depth equals the nesting depth of the tree.
         */
        public static void delete_children(EntryList related_EL) throws Exception
	{
		List ell = espace_.lookup(new Entry[]{new ParentContext(related_EL.getID()) });

		for(int i = 0; i < ell.size(); i ++)
		{
			EntryList thisPar = (EntryList) ell.get(i) ;
			delete_children(thisPar);
		}

		related_EL.remove();
	}

	/**
	  * Gets the Gateway Name.
	  */

	 public static String getGateway() throws Exception
        {

		// A gateway name is cached only once a gateway node has been found. If no node qualifies,
		// "" is returned and the lookup runs again on the next call. If there are no NodeInfo
		// entries at all, null is returned.
		if ( gatewayName != null  ) return gatewayName;

		String	tempStr   = "";

		List resultList = espace_.lookup(new Entry[]{ new NodeInfo() });	// Look up for all the available NodeInfos

		if ( resultList.isEmpty() ) return null;

		for ( int i = 0 ; i < resultList.size(); i ++ )
		{
			EntryList el     = (EntryList) (resultList.get(i));  /* The EntryList built from the Entries */
			int mEO_Index    = el.indexOf(new NodeInfo());		// Get the index of the NodeInfo.
			NodeInfo mEO     = (NodeInfo) el.get(mEO_Index);

			// The first NodeInfo in lookup order that isGateway accepts wins. A node with an empty
			// serverPrimary counts as a gateway.
			if (isGateway(mEO))
			{
				tempStr = mEO.name;
				gatewayName = tempStr;
				break;
			}
		}
		return tempStr;
	}


	/**
	 * Checks whether the Specified Node is the Gateway or not...
	 *
	 * @param  mEO Specifies the NodeInfo Entry in Which the Gateway presence
	 *  must be verified
	 * @return boolean Returns True if the Node is the Gateway, otherwise returns
	 *  false.
	 */

	public static boolean isGateway( NodeInfo mEO) throws Exception
	{
		boolean isGateway = false;

		// A node is the gateway if it names no primary server, or if its own name equals the host
		// part of serverPrimary. The name comparison is case-sensitive.
		if  ( mEO.serverPrimary == null
			|| mEO.serverPrimary.trim().equals("") ) 	// If serverPrimary Empty, then Machine itself could be Gateway.
		{
			isGateway = true;
		}
		else
		if (mEO.name.equals(new URLParser(mEO.serverPrimary).getHost()))
		{
			isGateway = true;
		}
		return isGateway;
	}

	public static NodeInfo getNodeInfo(EID targetEID ) throws Exception
	{
		EntryList assocInfo = getAllAssocInfo(targetEID );

		return (NodeInfo) assocInfo.get(assocInfo.indexOf(new NodeInfo()));
	}




	public static void testeid(EID el) throws Exception
	{
		List all_el = getDeptMachines(el);

		List eob = new ArrayList(); // Entry Object List

		int count = 0;

		for ( Iterator it = all_el.iterator(); it.hasNext() ;)
		{
			List machine_list = (List) it.next();

			for ( int i = 0; i < machine_list.size(); i ++)
			{
				EntryList ell = (EntryList) machine_list.get(i);

				for ( int j = 0 ; j < ell.size(); j ++)
				{
					Object o = ell.get(j);

					if( o instanceof HostGroup )
					{
						// add it as Department
						HostGroup h = (HostGroup) o;
						EOB dep = new EOB("DEPARTMENT", count, h.name, ell.getID());
						eob.add(dep);
						count ++;
					}
					else if ( o instanceof NodeInfo )
					{
						NodeInfo nio = (NodeInfo) o;
						EOB mac = new EOB("MACHINE", count, nio.name, ell.getID());
						eob.add(mac);
						count ++;
					}
				}
			}
		}

		for ( int k = 0 ; k < eob.size(); k ++ )
		{
			EOB e = (EOB) eob.get(k);

			if (!e.type.startsWith("DEPARTMENT") )
			{
				if ( e.type.startsWith("MACHINE") )
				{
					List g = getAllAssocInfo(e.pareid);
					printEntryList(g);
					EID aid = getAllAssocInfo(e.pareid).getID();
					EntryList entList = getAllAssocInfo(e.pareid);
					List entList1 = getAssocAndSubEntries(e.pareid);

					// Entries Related to the MACHINES
				}
			}
		}
	}

/**
  * Get the instance of the Entry Wrapper for obtaining the
  *  the associated Wrapper Bean for the EntryList.
  */

public static EntryListWrapper getELW(EntryList el) throws Exception
{
	return new EntryListWrapper(espace_,el);
}

/** Build the List of COMPOSITEOBs for the public fields of the entry class
  *  that have a setter in the bean class.
  */

public static List getUIBeanInfo(Class entryclass, Class beanclass) throws Exception
{
	Object bean = beanclass.newInstance();  // Get the Actual Bean
	Class cl = entryclass;		      // use the Entry class not the Bean class
	ResourceBundle rb = ESUtils.getResourceBundle(cl);
              PropertyDescriptor properties[] = Introspector.getBeanInfo(beanclass).getPropertyDescriptors();

	List com_list_new = new ArrayList();
	JxInfo jx_info = null;

          try
	{
		Field fd[] = cl.getFields();

		for ( int i = 0; i < fd.length; i ++ )
		{
			Field field 		 = fd[i];
			COMPOSITEOB com_temp = null;
			int modifs   		 = field.getModifiers();

			if ( Modifier.isPublic(modifs)
					&& ! Modifier.isStatic(modifs)
					&& ! Modifier.isTransient(modifs) )	 // Is this a public,non-static,non-transient field ?
				{
					String propn     = field.getName();

					Object val = GenUtils.getBeanValue(bean , propn);

                                                  for(int j = 0 ; j < properties.length ; j ++ )
					{
	Method meth = properties[j].getWriteMethod() ;

						if( meth != null )
	if (meth.getName().startsWith("set"))

							if ( !meth.getName().startsWith("setESpace") &&
								( meth.getName().substring(3).toLowerCase().startsWith(propn.toLowerCase()) || meth.getName().startsWith("setIPAddress")) )	// the IP address setter also matches
							{
								String caption = propn;
													// The "address" field is shown under the "IPAddress"
													// caption when it matched the IP address setter.
													if(caption.equalsIgnoreCase("address"))
														if (meth.getName().toLowerCase().startsWith("setipaddress"))   // shown under the IPAddress caption
															caption = "IPAddress";


								jx_info = GenUtils.getJxInfoForDisplay(bean,properties,propn);

								if ( jx_info == null || ! jx_info.isHidden() ) // Hidden attribute check
								{
	com_temp = new COMPOSITEOB(getResourceName(rb,caption), jx_info, "", val, field.getType());

								    com_list_new.add(com_temp);  // Since method is present, break and proceed.
									// Only the first matching, non-hidden setter produces an
									// entry, so each field appears at most once.
									break;
								}
							 }
				  	}
				}
		}
	}
	catch (Exception e1 )
	{
		// An exception while building the list is logged, and the entries collected so far are
		// returned.
		System.out.println("Exception while getting the Details of the Machine Entry .." + beanclass + e1);
	}
	return com_list_new;
}

public static List getCategoriesList(String which) throws Exception
{
	AsciiWaitThread.startWait();

	EntryList el = null;

	// which must start with Network, HostGroup, Machine or ConnectionManager. Otherwise el stays
	// null and getID throws.
	if ( which.startsWith("Network") )
	{
		el = (EntryList)espace_.lookup(new Entry[]{ new Proto( Network.class ) }).get(0);
	}
	else if ( which.startsWith("HostGroup") )
	{
		el = (EntryList)espace_.lookup(new Entry[]{ new Proto( HostGroup.class ) }).get(0);
	}
	else if ( which.startsWith("Machine") )
	{
		el = (EntryList)espace_.lookup(new Entry[]{ new Proto( NodeInfo.class ) }).get(0);
	}
        else if ( which.startsWith("ConnectionManager") )
        {
			el = (EntryList)espace_.lookup(new Entry[]{ new Proto( ConnectionManager.class ) }).get(0);
        }

	EID parid = el.getID();

	// Set over

	return getAssocAndSubEntries(parid);
}


/**
 * Returns the List of EntryLists filed under the form or child category
 *  of the prototype selected by the argument.
 *
 * @param which "FormsNetwork", "FormsHostGroup", "FormsMachines",
 *  "FormsConnectionManager", "ChildNetwork", "ChildHostGroup",
 *  "ChildMachines" or "ChildConnectionManager".
 */

public static List getInitFormsChildList(String which) throws Exception
{
	EntryList el = null;
	List retEI = new ArrayList();	//Returning List

	// which must start with "Forms" or "Child" and end with one of the four type names. Otherwise
	// an empty list or a NullPointerException results.
	if (which.startsWith ("Forms"))
	{

		if ( which.endsWith("Machines") )
		{
			el = (EntryList)espace_.lookup(new Entry[]{ new Proto( NodeInfo.class ) }).get(0);
		}
		else if ( which.endsWith("HostGroup") )
		{
			el = (EntryList)espace_.lookup(new Entry[]{ new Proto( HostGroup.class ) }).get(0);
		}
		else if ( which.endsWith("Network") )
		{
			el = (EntryList)espace_.lookup(new Entry[]{ new Proto( Network.class ) }).get(0);
		}
          else if ( which.endsWith("ConnectionManager") )
          {
                el = (EntryList)espace_.lookup(new Entry[]{ new Proto( ConnectionManager.class ) }).get(0);
          }

		EID parid = el.getID();	// EID of the prototype entry

		// Form entries sit under the prototype's Category("Form", "properties"), and child entries
		// under Category("Child", "tail"). Each category must exist, or get(0) throws.
		EntryList el_cat = (EntryList)espace_.lookup(new Entry[]{ new Category("Form", "properties"), new ParentContext(parid) }).get(0);

		EID parid_cat = el_cat.getID(); // EID of the form category

		List	el_afentries = espace_.lookup(new Entry[]{ null, new ParentContext(parid_cat)});
		retEI = espace_.lookup(new Entry[]{ null , new ParentContext(parid_cat) });
				//List Containing EntryLists

	}
	else if (which.startsWith ("Child"))
	{
			if ( which.endsWith("Machines") )
		{
			el = (EntryList)espace_.lookup(new Entry[]{ new Proto( NodeInfo.class ) }).get(0);
		}
		else if ( which.endsWith("HostGroup") )
		{
			el = (EntryList)espace_.lookup(new Entry[]{ new Proto( HostGroup.class ) }).get(0);
		}
		else if ( which.endsWith("Network") )
		{
			el = (EntryList)espace_.lookup(new Entry[]{ new Proto( Network.class ) }).get(0);
		}
         else if ( which.endsWith("ConnectionManager") )
         {
                el = (EntryList)espace_.lookup(new Entry[]{ new Proto( ConnectionManager.class ) }).get(0);
         }

		EID parid = el.getID();	// EID of the prototype entry

			EntryList el_cat = (EntryList)espace_.lookup(new Entry[]{ new Category("Child", "tail"), new ParentContext(parid) }).get(0);

			EID parid_cat = el_cat.getID();
					// the category holds the child element entries

			List	el_afentries = espace_.lookup(new Entry[]{ null, new ParentContext(parid_cat)});
			retEI = espace_.lookup(new Entry[]{ null , new ParentContext(parid_cat) });
			//List Containing EntryLists
	}

	return retEI;
}


public static List getFormNames(String which) throws Exception
{
	AsciiWaitThread.startWait();

	List retList = new ArrayList();

	String which_forms = null;

	if ( which.startsWith("Machine") )
	{
		which_forms = "FormsMachines";
	}
	else if ( which.startsWith("HostGroup") )
	{
		which_forms = "FormsHostGroup";
	}
	else if ( which.startsWith("Network") )
	{
		which_forms = "FormsNetwork";
	}

	// Only Machine, HostGroup and Network have forms. Any other value passes null on and fails
	// there.
	List retTemp = getInitFormsChildList(which_forms);

	for ( int i = 0 ; i < retTemp.size(); i ++ )
	{
		int inde = -1;
		EntryList temp_el = (EntryList ) retTemp.get(i);
		if ((inde = temp_el.indexOf(new FactoryContext()))!= -1 )
		{
			// Entries without a FactoryContext, or whose factory cannot be looked up after the
			// retries, are skipped silently.
			EntryList parentel = esLookup(((FactoryContext) temp_el.get(inde)).parentID);
			// Parent Entry List

			if(parentel != null)
			{
				String name  = ((Factory) parentel.get(parentel.indexOf(new Factory()))).name;

				// Factories whose name starts with "Settings" are left out of the machine form
				// list.
				if ( which.startsWith("Machine") && name.startsWith("Settings")  )
				{
					continue;
				}

				retList.add(new FORMSOB(name, parentel));
			}
		}
	}

	return retList;
}

public static EntryList esLookup(EID eid)
{
	final int maxretries=5;

	// Each failed lookup is retried up to 5 times with a 100 ms sleep between tries, so a missing
	// entry costs about half a second. Callers must handle the null returned after the last
	// failure.
	for (int i=0;i<maxretries;i++)
	{
		try
		{
			return espace_.lookup (eid);
		}
		catch (Exception e)
		{
			try
			{
				Thread.sleep(100);
			}
			catch (Exception ei)
			{
			}
			continue;
		}
	}
	return null;
}

/**
 * Get the Display Name from the Entry: the caption of the entry's bean
 *  followed by the bean's own display name, if any.
 */
public static String getDisplayName(Entry o)
{
	String tmpName = "";

	try
	{
		EntryBean entryBean = EntryBeans.createBean(o);
		Class cc  	    	= entryBean.getClass();
		Method methodObj 	= cc.getMethod("_getDisplayName");
		tmpName         	= (String) methodObj.invoke(entryBean);	/* Get the Actual Value */		

		if (tmpName == null ) tmpName = "";
	}
	catch (Exception excep){}

	ResourceBundle rb = ESUtils.getResourceBundle(o);
	String tName      = ESUtils.getResourceName(rb , ".bean" ).trim();

	// Check whether this is the same name as this is
	// reduntant. So, do not print it.

	String tTName = AsciiUtils.removeChars(tName ,' ');

	// The bean's own name is dropped when it equals the caption with its spaces removed, ignoring
	// case, so the same text is not shown twice.
	if ( tTName.equalsIgnoreCase(tmpName) ) tmpName = "";

	// If the bundle has no ".bean" key, the caption equals ".bean". The bean's name is then used
	// alone when present, and ".bean" itself when not.
	if ( tName.equals(".bean") &&  !tmpName.equals("")) return tmpName; //.bean not found. tmpName could be blank.

	// The result has the form "Caption - Name", or just the caption when there is no distinct bean
	// name.
	return tName + (tmpName.equals("")? "" : " - "+ tmpName);
}

public static List getChildNames(String which) throws Exception
{
	AsciiWaitThread.startWait();

	List retList = new ArrayList();

	String which_child = null;

	if ( which.startsWith("Machine") )
	{
		which_child = "ChildMachines";
	}
	else if ( which.startsWith("Network") )
	{
		which_child = "ChildNetwork";
	}
	else if ( which.startsWith("HostGroup") )
	{
		which_child = "ChildHostGroup";
	}
	else if ( which.startsWith("ConnectionManager") )
	{
		which_child = "ChildConnectionManager";
	}
	List retTemp = getInitFormsChildList(which_child);

	for ( int i = 0 ; i < retTemp.size(); i ++ )
	{
		int inde = -1;
		EntryList temp_el = (EntryList ) retTemp.get(i);
		if ((inde = temp_el.indexOf(new FactoryContext()))!= -1 )
		{
			EntryList parentel = esLookup(((FactoryContext) temp_el.get(inde)).parentID);
			// Parent Entry List

			if(parentel != null)
			{
				Factory fact = (Factory) parentel.get(parentel.indexOf(new Factory()));
				Class entryFactory = fact.entryFactory;
				Class beanFactory  = fact.beanFactory;

				String dname      = null;

				// A blank instance of the factory's entry class is used as the template to find
				// that entry in the list.
				int indexOfEntry  = parentel.indexOf((Entry) entryFactory.newInstance())	;

				if ( indexOfEntry != -1)
				{
					dname = getDisplayName((Entry) parentel.get(indexOfEntry));				
				}
				
				// The factory name is the fallback when the entry is absent or has no display
				// name.
				if ( dname == null || dname.equals("") ) dname = fact.name;
				
				// Parent Entry List			
				retList.add(new CHILDOB(dname , parentel, entryFactory, beanFactory));
			}
		}
	}
	return retList;
}

		public static List getFormsDetails (EntryList el) throws Exception
		{

			AsciiWaitThread.startWait();

			List li = new ArrayList(); // List to be returned

			Factory fact = (Factory) el.get(el.indexOf(new Factory()));

			Class beanFactory = fact.beanFactory;     // Bean Factory Name
			Class entryFactory = fact.entryFactory;  // Entry Factory Name

			Object bean = beanFactory.newInstance();

			ResourceBundle rb = ESUtils.getResourceBundle(entryFactory);
			PropertyDescriptor properties[] = Introspector.getBeanInfo(beanFactory).getPropertyDescriptors(); // Properties in the Bean.

			Field fd[] = entryFactory.getFields();

			for ( int i = 0; i < fd.length; i ++ )
			{
				Field field = fd[i];
				int modifs = field.getModifiers();

				if ( Modifier.isPublic(modifs) && !Modifier.isStatic(modifs)
					&& !Modifier.isTransient(modifs) )			// Is this a public,non-static,non-transient field ?
				{
					String fieldName = field.getName();
				}
			}

			fd = entryFactory.getFields();

			for ( int i = 0; i < fd.length; i ++ )
			{
				Field field = fd[i];
				int modifs = field.getModifiers();

				if ( Modifier.isPublic(modifs) && !Modifier.isStatic(modifs) && !Modifier.isTransient(modifs) )	 // Is this a public,non-static,non-transient field ?
				{
					String fieldName = field.getName();

					Object val = null ;

					val = GenUtils.getBeanValue(bean, fieldName);

					for(int j = 0 ; j < properties.length ; j ++ )
					{
						Method meth = properties[j].getWriteMethod() ;

						if( meth != null )
						if (meth.getName().startsWith("set"))
							if( meth.getName().substring(3).toLowerCase().startsWith(fieldName.toLowerCase()) )  // Method has the Property..
							{
							// Property present in both the Entity an Bean. Using field name to set.

							JxInfo jx_info2 = GenUtils.getJxInfoForDisplay (bean,properties,fieldName);

							if ( jx_info2 == null || ! jx_info2.isHidden() ) // Hidden attribute check
							{
								li.add(new COMPOSITEOB(getResourceName(rb,fieldName),val, jx_info2, "", GenUtils.getReturnType(bean, fieldName), field.getType(), entryFactory, bean, meth, false));  // Since method is present, break and proceed.
								break;
							}
						}
					}
				}
			}

			return li;
		}

		public static boolean eliminate(Object check)
		{
			// Bookkeeping entries are excluded when choosing the entry type that names a help
			// file.
			if ( check instanceof Instance
				|| check instanceof ParentContext
				|| check instanceof InstallOrder
				|| check instanceof FactoryContext)
				return false;

			return true;
		}


        public static String getHelpFileName (String prefix, Object front, String rear)
        {
		String manu = "";
		String name = "";

		if (front instanceof EntryList )
		{
			manu = "empty";
			Factory f = null;

			EntryList el = (EntryList) front;

			int ei = el.indexOf(new Factory());

			if ( ei == -1 )
			{
				ei = el.indexOf (new Instance());

				if ( ei != -1)
				{
					manu = ((Instance) el.get(ei)).name;
				}
				else
				{
					// With neither a Factory nor an Instance, the last non-bookkeeping
					// AbstractEntry in the list supplies the name.
					for ( int i = 0 ; i < el.size(); i ++ )
					{
						Object check = el.get(i);

						if ( check instanceof AbstractEntry )
						{
							if (eliminate(check))
							{
								 manu = check.getClass().getName();
							}
						}
					}
				}
			}
			else
			{
				f = (Factory) el.get(ei);

				manu = f.entryFactory.getName();
			}

			name = manu.substring(manu.lastIndexOf('.')+1);
		}
		else if ( front instanceof Class )
		{
			Class cc = (Class) front;

			manu = cc.getName();
			name = manu.substring(manu.lastIndexOf('.')+1);
		}
		else
		{
			name = front.toString();
		}

		name = name.trim();

		int ei = name.indexOf(" ");

		// The name is cut at its first space and the whole result is lowercased. For example,
		// prefix "h", class com.x.NodeInfo and rear "_add" give "hnodeinfo_add.hlp".
		if ( ei != -1 ) name = name.substring(0,ei);

		return (prefix + name + rear + ".hlp").toLowerCase();
        }


        public static List getChildDetails (EntryList el) throws Exception
        {

		List li = new ArrayList(); // List to be returned

		Factory fact = (Factory) el.get(el.indexOf(new Factory()));

		Class beanFactory  = fact.beanFactory;    // Bean Factory Name
		Class entryFactory = fact.entryFactory;  // Entry Factory Name

		Object bean = beanFactory.newInstance();

		ResourceBundle rb = ESUtils.getResourceBundle(entryFactory);
		PropertyDescriptor properties[] = Introspector.getBeanInfo(beanFactory).getPropertyDescriptors(); // Properties in the Bean.

		// For Entries In the List
		// Now Move ahead with the Simple Attributes using the Field Table.

			/***************** Acquire the EntryEID if Present - Begin *****************/

			if ( bean instanceof AbstractBean ) {

				// The bean is linked to the matching entry under the "Factories" folder. The entry
				// is taken from the list if present, otherwise from the bean's own link.
				int indexOfEntry = el.indexOf((Entry) entryFactory.newInstance())	;

				Entry e = null;

				if ( indexOfEntry != -1)
				{
					e = (Entry) el.get(indexOfEntry);
				}
				else
				{
					e = ((AbstractBean)bean).followLink();
				}
				/* Look up the matching entry under the Factories folder */
				EID prnteid = ((EntryList) espace_.lookup(new Entry[] { new Folder("Factories") }).get(0)).getID();
				List lst = espace_.lookup(new Entry[]{ e, new ParentContext(prnteid) });

				if ( lst.size() > 0 ) // List Contains Something.
				{
					EntryList lel = (EntryList) lst.get(0);
					e = (Entry) lel.get(lel.indexOf(e));
					((AbstractBean)bean).makeLink(e);
				}
			}

		/***************** Acquire the EntryEID if Present - End *****************/


		Field fd[] = entryFactory.getFields();

		for ( int i = 0; i < fd.length; i ++ )
		{
			Field field = fd[i];
			int modifs = field.getModifiers();

			if ( Modifier.isPublic(modifs) && !Modifier.isStatic(modifs) && !Modifier.isTransient(modifs) )			// Is this a public,non-static,non-transient field ?
				{
					String fieldName = field.getName();

				}
		}

		/***************** Handling Simple Properties - Separated - Begin *****************/

		fd = entryFactory.getFields();

		for ( int i = 0; i < fd.length; i ++ )
		{
			Field field = fd[i];
			int modifs = field.getModifiers();

			if ( Modifier.isPublic(modifs) && !Modifier.isStatic(modifs)
			 && !Modifier.isTransient(modifs) )	 // Is this a public,non-static,non-transient field ?
				{
					String fieldName = field.getName();

					Object val = null ;

					val = GenUtils.getBeanValue(bean, fieldName);

					for(int j = 0 ; j < properties.length ; j ++ )
					{
					Method meth = properties[j].getWriteMethod() ;

						if( meth != null )
						if (meth.getName().startsWith("set"))
							if( meth.getName().substring(3).toLowerCase().startsWith(fieldName.toLowerCase()) )  // Method has the Property..
							{
							// Property present in both the Entity an Bean. Using field name to set.

							JxInfo jx_info2 = GenUtils.getJxInfoForDisplay (bean,properties,fieldName);

							if ( jx_info2 == null || ! jx_info2.isHidden() ) // Hidden attribute check		 
							{
								li.add(new COMPOSITEOB
										(
										getResourceName(rb,fieldName),
										val,
										jx_info2,
										"",
										GenUtils.getReturnType(bean, fieldName),
										field.getType(),
										entryFactory,
										bean,
										meth,
										false
										));  // Since method is present, break and proceed.

								break;
							}
						}
					}
				}
		}

		// A NullDialerBean has no editable fields, so a single blank placeholder keeps the list
		// from being empty.
		if (li.isEmpty())
		{
			if (bean instanceof NullDialerBean)
			{
				String tmp = "";
				Class strClass = tmp.getClass();

				li.add
				(
					new COMPOSITEOB  ("",tmp, new JxInfo(1), tmp, strClass, strClass, strClass, bean,null,false)
				);
			}
		}
		/***************** Handling Simple Properties - Separated - End *****************/

		return li;
	}


        public static List getNewDisplayListForAdd( Object object, Class entryClass) throws Exception
        {
		List li = new ArrayList(); // List to be returned

		Class beanClass   		= object.getClass();

		Object bean             = object;
		ResourceBundle rb       = ESUtils.getResourceBundle(entryClass);
		PropertyDescriptor fd[] = Introspector.getBeanInfo(beanClass).getPropertyDescriptors();
        	Field           fields[]= entryClass.getFields();

                try
                {
			AsciiWaitThread.startWait();
			for ( int i = 0; i < fields.length; i ++ )
			{
				Field field = fields[i];
				int modifs  = field.getModifiers();

				if ( Modifier.isPublic(modifs) && !Modifier.isStatic(modifs)
				&& !Modifier.isTransient(modifs) )			 // Is this a public,non-static,non-transient field ?
					{
					String fieldName = field.getName();
					Object val = null ;

					val = GenUtils.getBeanValue(bean, fieldName);

					for(int j = 0 ; j < fd.length ; j ++ )
					{
						Method meth = fd[j].getWriteMethod() ;

						if( meth != null )
						if (meth.getName().startsWith("set"))
							if( meth.getName().substring(3).toLowerCase().startsWith(fieldName.toLowerCase()) )  // Method has the Property..
							{
								// Property present in both the Entity an Bean. Using field name to set.
								JxInfo jx_info1 = null ;

								jx_info1 = GenUtils.getJxInfoForDisplay(bean,fd,fieldName);

								if ( jx_info1 == null || ! jx_info1.isHidden() )  // Hidden Check
								{
									Class ret_type1 = GenUtils.getReturnType(bean, fieldName);
									li.add(new COMPOSITEOB(getResourceName(rb,fieldName),val, jx_info1, "", ret_type1, field.getType(), entryClass, bean, meth, false));  // Since method is present, break and proceed
									break;
								}
							}
					}
											}
			}
			return li;
		}
		finally
		{
		}
	}
        public static List getNewDisplayListForMod( Object object, Class entryClass) throws Exception
        {
		List resultList = new ArrayList(); 

		Class     beanClass   		= object.getClass();
		JxInfo    jx_info			= null;
		ResourceBundle rb 			= ESUtils.getResourceBundle(entryClass);
		
		PropertyDescriptor fd[] = Introspector.getBeanInfo(beanClass).getPropertyDescriptors();
                try
                {

			AsciiWaitThread.startWait();

		        for ( int i = 0; i < fd.length; i ++ )
			{
				Method rMethod = fd[i].getReadMethod();
		        if ( rMethod == null ) continue;

				// Getters ending in "_info" and those declared by AbstractBean or Object are not
				// fields.
				if( rMethod.getName().startsWith("get") && !rMethod.getName().endsWith("_info") )			// a getter that is not an _info accessor
				{
					// Check if the Method is from the Abstract Bean. If its...Leave..

					if ( rMethod.getDeclaringClass() == Class.forName("com.ibm.ecf.entry.AbstractBean")) continue;
					if ( rMethod.getDeclaringClass() == Class.forName("java.lang.Object")) continue;

					// The field name is the getter name without "get". For example, getSerialNo
					// gives "SerialNo", which is compared below as "serialno".
					String fieldName = rMethod.getName().substring(3);
					jx_info = GenUtils.getJxInfoForDisplay(object,fd,fieldName);

					if ( jx_info == null || ! jx_info.isHidden() )  // Hidden Check
		{

					Class   ret_type = rMethod.getReturnType();
					Object 	val 	 = rMethod.invoke(object);
					Method wmeth = null;

					try
					{
						// The setter must take exactly the getter's return type. If there is none,
						// wmeth stays null.
						wmeth = beanClass.getMethod ("set"+fieldName, new Class[]{ret_type});  // Write Method available ?
					}
					catch (Exception e) {}

					boolean readonly = false;

					String lowerName = fieldName.toLowerCase();

					if (beanClass == TelephoneNumberBean.class)
					{
						// type and comment are not shown for telephone numbers
						if (lowerName.equals("type") || lowerName.equals("comment")) continue;
					}

					// In application mode 2 on AIX, type and serial number are read-only.

					else if (beanClass == NodeInfoBean.class)
					{
						// Type and serial number become read-only only in application mode 2 on
						// AIX.
						if ( ( AsciiMenu.appMode == AsciiMenu.APP_ADVANCED )
							 && (AsciiUtils.aix)
						)
                                                {
							if ( lowerName.equals("type")  )
							{
								readonly = true;
							}
							else
							if ( lowerName.equals("serialno")  )
							{
								readonly = true;
							}

						}
					}

					Object o = entryClass.newInstance();

					// Without a resource bundle, the raw field name is used as the caption.
					if ( rb != null )
					{
						String resName = getResourceName(rb,fieldName);
						COMPOSITEOB ec = new COMPOSITEOB(resName, val, jx_info, ret_type, ret_type, o, object, wmeth, false);
						ec.readonly = readonly;

						resultList.add( ec );
					}
					else
					{
				COMPOSITEOB ec = new COMPOSITEOB(fieldName, val, jx_info, ret_type, ret_type, o, object, wmeth, false);
				ec.readonly = readonly;
						resultList.add( ec );
					}
				}
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("Exception while recreating the Details of the Entry .." + entryClass + e);
		}

		finally
		{
		}

		return resultList;
	}

	/**
	 * 	This method cast type to the objects to avoid the casting of values to string etc.
	 */
	public static Object getConvertedType(Class targetClass , String value)
	{
		String className =targetClass.getName();
		Object object = null;

		try
		{
			// The branch is chosen by the end of the class name, so any class ending in "Integer",
			// "Date" and so on is handled here. A parse failure in any branch returns null.
			if (className.endsWith("Integer"))
			{
				object = new Integer(Integer.parseInt(value));
			}
			else if (className.endsWith("Long"))
			{
				object = new Long(Long.parseLong(value));
			}
			else if (className.endsWith("Boolean"))
			{
				object = new Boolean(value);
			}
			else if (className.endsWith("Date"))
			{
				Date dValue = null;
                		// Date text is tried as a date, then a timestamp, then a time, and finally
                		// with AsciiUtils.dateTimeFormat.
                		dValue = JxChecker.parseDate(value);

       				if(dValue == null)
        			{
        	        		dValue = JxChecker.parseTimestamp(value);
		                	if(dValue == null)
		                	{
				                dValue = JxChecker.parseTime(value);
				                if(dValue == null)
							dValue = AsciiUtils.dateTimeFormat.parse(value);
						return dValue;
					}
					else
						return dValue;
                		}
				else
					return dValue;
			}
			else if (className.endsWith("Enum"))
			{
				// A blank enum value means index 0. The index selects from the enum list sorted by
				// getDisplayableLists, not from the stored order.
				if( value == null || value.trim().equals(""))
				{
					value = "0";
				}

				int iValue = Integer.parseInt(value);
				SimpleEnumEntry simpleEnumEntry = ((SimpleEnumEntry) ESUtils.getDisplayableLists(targetClass, "Enums").get(iValue));
				object = simpleEnumEntry.enum_;
			}
			else if (className.endsWith("Country"))
			{
				// The text is "name;code". For example, "Germany;DE" gives name "Germany" and code
				// "DE".
				String code = value.substring(value.indexOf(";")+1,value.length());
				String name = value.substring(0,value.indexOf(";"));
				object = new Country(code,name);
			}
			else if (className.endsWith("IGNPhoneNumber"))
			{

				// The text is "number;prefix", with both parts trimmed.
				int x = value.indexOf(";");
				String number = value.substring(0,x).trim();
				String prefix = value.substring(x+ 1, value.length()).trim();
				object = new IGNPhoneNumber(number,prefix, new Boolean(false));
			}
			else if (className.endsWith("Modem"))
			{
				// Three comma-separated tokens are required: number, use-for-SA and comment. Fewer
				// tokens make the conversion return null.
				StringTokenizer stringTokenizer = new    StringTokenizer(value,",");
				String number = stringTokenizer.nextToken().trim();
				String useForSA = stringTokenizer.nextToken().trim();
				String comment = stringTokenizer.nextToken().trim();
				object = new Modem(number, useForSA, comment, new Boolean(false));
			}
			else if (className.endsWith("String"))
			{
				object = new String(value);
			}
		}
		catch (Exception e)
		{
		}
		return object;
	}
	/**
	 *	This method add the form to the espace
	 */
	public static boolean addFormToESpace(Object bean,EID parentID) throws Exception
	{
		   SAUIASCII.println("Inside ESUtils.addFormToESpace... bean is : " + bean + "; Parent EID : " + parentID);
		   EntryList parentEntries = ESUtils.getAllAssocInfo(parentID);

		   if (bean instanceof AddressBean)
		   {
			AddressBean ab  = (AddressBean) bean;

			String street = ab.getStreet();
             String organization =  ab.getOrganization();
             String organizationalUnit = ab.getOrganizationalUnit();
             String locality = ab.getLocality();
             String stateOrProvince = ab.getStateOrProvince();
             String postalCode = ab.getPostalCode();
             Country country = ab.getCountry();
 			 Address a = new Address(  street,
									organization,
									organizationalUnit,
									locality,
									stateOrProvince,
									postalCode,
									country);

			 try
			 {
			 	// The new entry is added to the parent's own entry list, and the bean hooks are
			 	// run as for an add.
			 	parentEntries.add(a);
				changeBean(parentEntries,1);
				return true;
			 }
			 catch(Exception e)
			 {
			 	 System.out.println("Error while Adding the Address ... "+e);
				  return false;
			 }
		   }
		   else
		   if (bean instanceof LocationBean)
		   {
			LocationBean lb = (LocationBean)bean;

			String floor    = lb.getFloor();
			String room     = lb.getRoom();
			String building = lb.getBuilding();

			Location loc = new Location(floor, room, building);

			try
			{
				parentEntries.add(loc);
				changeBean(parentEntries,1);
				return true;
			}
			catch (Exception e)
			{
				System.out.println("Error while Adding the Location ... "+e);
				return false;
			}
		   }
		   else

		   try
		{
		    parentEntries.add(((AbstractBean)bean).followLink());
			changeBean(parentEntries,1);
			return true;
		}
		catch(Exception e)
		{
			System.out.println("Error while Adding the forms.. : "+e);
			return false;
		}
	}

	/**
	 *	This method adds the child to the espace
	 */
	public static boolean addChildToESpace(Object bean,EID parID) throws Exception
	{
		try
		{

			// Only the first Factory whose bean class equals the bean's class is used.
			List factory = espace_.lookup(new Entry[]{ new Factory(null,null,bean.getClass(),null)},new Entry[]{ new Factory()},1);

			EID factory_fiID = ((EntryList) factory.get(0)).getID();
			EntryList fcel = ((EntryList) espace_.lookup(new Entry[]{ null, new FactoryContext(factory_fiID), null  }).get(0));
			Instance instance = null;
			EID id = null;


			int ii = fcel.indexOf(new Instance());
			// If the factory's context carries an Instance, the same Instance is attached to the
			// new child.
			if ( ii != -1) instance = (Instance)fcel.get(ii);


			if(instance != null)
			{
				id = espace_.add(new Entry[]{new FactoryContext(factory_fiID),((AbstractBean)bean).followLink(),new ParentContext(parID), instance});  // Instance followed.
			}
			else
			{
				id = espace_.add(new Entry[]{new FactoryContext(factory_fiID),((AbstractBean)bean).followLink(),new ParentContext(parID) });
			}
			if(id!=null)
				return true;
			else
				return false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 	This method expects two input parameters class and type.
	 */
	public static List getDisplayableLists(Class classObject, String type ) throws Exception
	{
		List displayList = new ArrayList();

		if ( type.startsWith("Enums")  )
		{
				Entry entry = new EnumTable(null, classObject);
			EntryList el = (EntryList) (espace_.lookup(new Entry[]{ entry }).get(0));
			EID parentEID = el.getID();
			List enumEntries = espace_.lookup(new Entry[]{ new SimpleEnumEntry(), new ParentContext(parentEID)});
			for ( int i = 0 ; i < enumEntries.size(); i ++ )
                       	{
                           EntryList temp_el = (EntryList ) enumEntries.get(i);
                           SimpleEnumEntry simpleEnumEntry = (SimpleEnumEntry) temp_el.get(temp_el.indexOf(new SimpleEnumEntry()));
             	      displayList.add(simpleEnumEntry);
                       	}

			// Enum entries are ordered by comparing their text as formatted by AsciiUtils.toRight
			// to width 20. getConvertedType's enum indexes rely on this order.
			Collections.sort(displayList,new Comparator() {
											public int compare(Object o1, Object o2) {
												String s1 = AsciiUtils.toRight(o1.toString(),20,' ');
												String s2 = AsciiUtils.toRight(o2.toString(),20,' ');
													return s1.compareTo(s2);
                                                                		}
									}
				)    ;

			return displayList;
		}
		else if ( type.startsWith("List"))
		{
			return espace_.lookup(new Entry[]{(Entry)classObject.newInstance()});
		}
		else if ( type.startsWith("Show"))
		{
			// Call back for Show Field. Populate with true and false
          	 	displayList.add(new Boolean(false));
          	 	displayList.add(new Boolean(true));
		}
		else if ( type.startsWith("Forwarder") )
		{
			displayList = getMachinesEOB (getNetworkEID(), MACH_ONLY_FRWDS);
		}

		return displayList;
	}

	/**
	 * 	This method expects two input parameters name of the Department and parentid.
	 */
	public static boolean addDepartment(String deptName, EID parid ) throws Exception
	{


                 EID id = espace_.add(new Entry[]{ new HostGroup(deptName), new ParentContext(parid)  });

                 if(id!=null)
                      return true;
                else
                      return false;
	}
static void printEntryList(List l)
	{
		for (int i=0;i<Math.min(20, l.size());i++)
		{
		}
	}


static void printEntryListList(List l)
	{
		for (int i=0;i<Math.min(20, l.size());i++)
		{
			Object o = l.get(i);
			if (o instanceof List)
			{
				List l1 = (List)o;
				for (int j=0;j<l1.size();j++)
					SAUIASCII.println(j +": " + l1.get(j));
			}
		}

	}

    public static void main (String args[])
    {
    	try
        {

            getNetworkEID();

         	EntryList el = (EntryList) getESpace().lookup(new Entry[]{ new NodeInfo() }).get(0);

         }

        catch(Exception e)
        {
   		 System.out.println("Exception during the ESpace access .... " +e );
    	}
    }

    public static String checkVersions () {
		String application = "saui";
		List candidate;
		EntryList appentrylist;
		String returnmessage = "";

		// search for application record in espace
		try {
			// Only the first matching application record is read, and its ServiceInfo entry must
			// exist.
			candidate = espace_.lookup(new Entry[]{new Application(), new Name(application)}, null, 1);
		}
		catch (RemoteException remEx)
		{
			return remEx.toString();
		}

		// no correct entries in espace
		if (candidate.size() == 0)
			return "Application '"+application+"' not found!";

		// get first item
		appentrylist = (EntryList) candidate.get(0);

		// retrieve version entry
		String appservice = ((ServiceInfo) appentrylist.get(appentrylist.indexOf(new ServiceInfo()))).version.trim();

		// Versions are compared after trimming, ignoring case. The message is empty when they
		// match.
		if (! appservice.equalsIgnoreCase(SAversion.VERSION.trim()))
		{
			returnmessage =

	 " The Service Agent Gateway and this User Interface are incompatible. \n\n"+
	 " Service Agent Gateway Version        : "+appservice+ "\n" +
     " Service Agent User Interface Version : "+SAversion.VERSION+ "\n\n"+
	 " Please obtain the correct User Interface for this Gateway.";
		}

		return returnmessage;
	}

    public static boolean isActive(EID mach)
    {
        try
        {
            EntryList node = (EntryList) getESpace().lookup(new Entry[] { new ParentContext(mach), new StandardTemplate()}).get(0);
			SAUIASCII.println(node.toString());

			List markers = getESpace().lookup(new Entry[] { HealthCheckBean.HEALTH_CHECK_MARKER, new ParentContext(node.getID())});

			// A machine counts as active when its StandardTemplate has at least one health check
			// marker. Any failure, including a missing template, reports inactive.
			if (markers == null || markers.size() <= 0) {
				return false;
			}
			else {
				return true;
			}
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

	public static void changeBean (EntryList changingList, int mode) {

		SAUIASCII.println("ESUtils: changeBean: " + changingList.toString());

		Entry  entryObject = null;
		// Only the first type found is notified, in this order: NodeInfo, Network, HostGroup,
		// CallController, ConnectionManager, IGNDialer. Lists with none of these trigger no hook.
		int    objectIndex = changingList.indexOf(new NodeInfo());

		// determine entry
		if (objectIndex != -1) { // nodeinfo
			entryObject = (NodeInfo) changingList.get(objectIndex);
		}
		else { // no nodeinfo
		    objectIndex = changingList.indexOf(new Network());
			if (objectIndex != -1) { // network
			    entryObject = (Network) changingList.get(objectIndex);
			}
			else { // no network
			    objectIndex = changingList.indexOf(new HostGroup());
				if (objectIndex != -1) { // hostgroup
					entryObject = (HostGroup) changingList.get(objectIndex);
				}
		        else { // no hostgroup
					objectIndex = changingList.indexOf(new CallController());
					if (objectIndex != -1) { // CallController
						entryObject = (CallController) changingList.get(objectIndex);
					}
                                else{ // no callcontroller
                                       objectIndex = changingList.indexOf(new ConnectionManager());
					if (objectIndex != -1) { // ConnectionManager
						entryObject = (ConnectionManager) changingList.get(objectIndex);
					}
                                       else { // no connectionmanager
										objectIndex = changingList.indexOf(new IGNDialer());
										if (objectIndex != -1) { // IGN Dialer
											entryObject = (IGNDialer) changingList.get(objectIndex);
										}

									}
                                     }
				}
			}
		}

		if (entryObject != null) {
			// get parent EID
			EID parentEID  = changingList.getID();
			// and make a List for changed entry
			List newEntries = new ArrayList(1);
			newEntries.add(entryObject);

			try {
			AbstractBean bean = (AbstractBean) EntryBeans.createBean(entryObject);

			// 1 = after add, 2 = after delete, anything else = after update
			if (mode == 1)
				bean.afterAddTo(parentEID, newEntries);
			else if (mode == 2)
				bean.afterDeleteFrom(parentEID, entryObject);
			else
				bean.afterUpdate(parentEID, newEntries);
		    } catch ( Exception e) {
                e.printStackTrace();
		    }
		}
	}
}
