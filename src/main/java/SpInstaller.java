/*
 * Registers the subnodes of an SP host in the espace and then installs ECF on each of them, using
 * FTP, RSH or DSH agents picked by the installation type. The constructor takes the node details
 * from the EOB and the user id and password from credupd. It also marks the host as the gateway
 * when its name equals the host part of serverPrimary. install fetches the subnode names and the
 * default hostname, and adds a Forwarder unless the host is the gateway. For a non-gateway FTP
 * host it also connects to that Forwarder. It then finds or creates the host:SPNodes group,
 * creates a machine entry for each new subnode, and finally runs installSpNodes on every entry it
 * created. Messages collect in reterr and are moved into AsciiGetSPNodes.statuslist as the node
 * loop runs.
 */
import com.ibm.ecf.agent.sp.DGetDefaultHostname;
import com.ibm.ecf.agent.sp.DGetSPSdrInfo;
import com.ibm.ecf.agent.sp.DRemoteIPAddressAgent;
import com.ibm.ecf.agent.sp.DRemoteUNameAgent;
import com.ibm.ecf.agent.sp.FGetDefaultHostname;
import com.ibm.ecf.agent.sp.FGetSPSdrInfo;
import com.ibm.ecf.agent.sp.FRemoteIPAddressAgent;
import com.ibm.ecf.agent.sp.FRemoteUNameAgent;
import com.ibm.ecf.agent.sp.GetDefaultHostname;
import com.ibm.ecf.agent.sp.GetSPSdrInfo;
import com.ibm.ecf.agent.sp.RemoteIPAddressAgent;
import com.ibm.ecf.agent.sp.RemoteUNameAgent;
import com.ibm.ecf.css.forwarder.Forwarder;
import com.ibm.ecf.entry.HostGroup;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.EntryBeans;
import com.ibm.ecf.ui.ESpaceUtils;
import com.ibm.ecf.util.ExecCommandException;
import com.ibm.ecf.util.URLParser;
import com.ibm.sa.entry.NodeInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 *
 *  essential ECF installation for sp nodes 
 */

public class SpInstaller
{
  static final String COPYRIGHT ="(C)Copyright Example Company 1998";
    private ESpace space;
    private ESpace forespace;
    private String uid;
    private String passwd;
    /**
     * Chooses which agent family (FTP, RSH or DSH) every remote step in this class uses; FTP
     * agents also get uid and passwd.
     */
    private InstallationTypeEnum itenum;
    private EOB loceob;
    private String host;
    /**
     * True when this host is itself the primary server. In that case no Forwarder is added and
     * forespace is the local space.
     */
    private boolean gateway;
  
    /**
     * Per-node values. unamem and nodeipad are overwritten for each subnode before
     * createAndInstallMachines reads them; the other values are the same for every subnode of this
     * host.
     */
    private String unamem ="";
    private String nodeipad = "";
    private String gwmach = "";
    private String type   = "";
    private String serial = "";
    private String model  = "";
    private String manufacturer = "";
  
    public  Screens                    scr;
    transient EID                    SYS;
    transient EID                    FACTORIES;
    transient EID                    STD_FACT;
    transient EID                    ENI;
    transient Entry                  std_fact_impl;
    /**
     * Subnode names as Strings, filled by the SdrInfo agent in install and read by index in the
     * node loop.
     */
    transient Vector                 nodes;
    transient String                 nodeip;
    transient String                 nodepid;
    /**
     * Host part of the espace URL given to every machine entry and to the Forwarder. It falls back
     * to host when the lookup fails.
     */
    transient String                 defhostname;
    /**
     * Id of the host:SPNodes group; it is the parent used both to look up and to create every
     * subnode entry.
     */
    transient EID                    hgid = null;
    public    String                 err = new String("Error");
    /**
     * Messages of the step now running. The node loop moves them to AsciiGetSPNodes.statuslist and
     * clears them, so only what was added after the last move is returned.
     */
    public    List                   reterr = new ArrayList();
    private   AsciiMenu      ascmenu;
    /**
     * EIDNODEST pairs for the machines created in this run; the second loop of install installs
     * ECF on each of them.
     */
    private   List           eidlist = new ArrayList();


    /**
     * construct SpInstaller
     */

    public SpInstaller(InstallationTypeEnum itenum, EOB loceob, String[] credupd, AsciiMenu map, Screens parmscn)
    {
        this.itenum       = itenum;
        this.loceob       = loceob;
        this.host         = loceob.nodeInfo.name;
        this.uid          = credupd[0];
        this.passwd       = credupd[1];
        this.space        = ESUtils.getESpace();
        this.type         = loceob.nodeInfo.type;
        this.serial       = loceob.nodeInfo.serialNo;
        this.manufacturer = loceob.nodeInfo.manufacturer +ESUtils.nodeEndsStr;
        this.model        = loceob.nodeInfo.model;
        this.scr          = parmscn;
        this.ascmenu      = map;
        try 
        {
            // If serverPrimary can't be parsed, the exception is swallowed: gateway stays false
            // and gwmach stays empty, so the host is handled as a non-gateway host.
            gateway = loceob.nodeInfo.name.equals(new URLParser (loceob.nodeInfo.serverPrimary).getHost());
            gwmach  = new URLParser (loceob.nodeInfo.serverPrimary).getHost();
        } catch (Exception ex) {}
    } 


    /**
     * Installs ECF on every subnode reported by the SP host and returns the error and status
     * messages not yet moved to AsciiGetSPNodes.statuslist. The list can be non-empty even when
     * the install succeeded, because informational lines such as "Added a Forwarder" are added to
     * it. When the subnode list cannot be obtained, it returns early without touching the espace.
     */
    public List install() 
    {
        Entry[]   entrys = null;           // entrys
        int              i = -1;           // node index
        
        try 
        {
            // Only the agent that matches the type runs; FTP also sends uid and passwd, while RSH
            // and DSH need only the host. For any other type no agent runs here.
            if(itenum.equals(InstallationTypeEnum.FTP))
            {
                this.nodes = (Vector) space.execute (new FGetSPSdrInfo(host, uid, passwd));    
            } else if(itenum.equals(InstallationTypeEnum.RSH)) {
                this.nodes = (Vector) space.execute (new GetSPSdrInfo(host));
            } else if(itenum.equals(InstallationTypeEnum.DSH)) {
                this.nodes = (Vector) space.execute (new DGetSPSdrInfo(host));
            }
        } catch (RemoteException rtxe) {
                // Agent failures arrive wrapped: the RemoteException's detail is an
                // AgentException, and that exception's own detail carries the message recorded
                // here.
                if (rtxe.detail instanceof AgentException) 
                {
                    AgentException ax = (AgentException)rtxe.detail;
                    reterr.add (new String(ax.detail.getMessage()));
                } else {
                    reterr.add (new String(rtxe.toString()));
                }
        } catch (Exception e) { reterr.add(new String(e.toString())); }
    
        // A failed lookup and an empty list both end the install here, before any Forwarder, group
        // or node entry is added.
        if(nodes == null || (nodes != null && nodes.size() < 1))
        {
             reterr.add (new String( "Failed to get Subnode Information for the host " + host));
             return reterr;
        }
        
        try
        {
            if(itenum.equals(InstallationTypeEnum.FTP))
            {
                this.defhostname = (String) space.execute (new FGetDefaultHostname(host, uid, passwd));    
            } else if(itenum.equals(InstallationTypeEnum.RSH)) {
                this.defhostname = (String) space.execute (new GetDefaultHostname(host));    
            } else if(itenum.equals(InstallationTypeEnum.DSH)) {
                this.defhostname = (String) space.execute (new DGetDefaultHostname(host));    
            }
        } catch(Exception ex) { defhostname =host; }

      
        
        //---------
        // setup space
        //---------
        if(!gateway )
        {
            // addForwarder builds its URL from defhostname, so this call has to come after the
            // hostname lookup above.
            if(!addForwarder ()) 
            { 
                reterr.add (new String("Failed to Add the Forwarder ..."));
                return reterr; 
            }
        }

        if(itenum.equals(InstallationTypeEnum.FTP) &&  !gateway )
        {
             try
             {
             
                // The Forwarder just added may still be starting. The connection is therefore
                // tried once more on each of five loop passes, with a 7000 ms sleep after each
                // failed pass, so the wait is at most about 35 s before the install gives up.
                forespace = ESpaceUtils.getForwarderSpace(host);    
                
                if(forespace == null)
                {
                    for(int x=0; x<5; x++)
                    {
                        forespace = ESpaceUtils.getForwarderSpace(host);    
                        if(forespace != null)
                            break;
                        try 
                        {
                            Thread.sleep(7000);
                        } catch(Exception eww) {}
                        reterr.add (new String("Conected to the Forwarder on " + host));
                    }
                    if(forespace == null)
                    {
                        reterr.add(new String("Failed To Connect To " + host +
                                ". Forwarder is not active." +
                                " Try restarting the ODS and Check the status by selecting the" +
                                " Add-Subnodes option under the Add."));
                        return reterr;
                    }
                } 
                if(forespace == null)
                    forespace = space;
             } catch (Exception einner) 
             {  
                reterr.add(new String("Failed To Connect To " + host + " : " + einner));
                return reterr;
             }
        } else {
            // RSH and DSH installs, and gateway hosts, run their remote agents through the local
            // espace.
            forespace = space;
        }
        
        List hgslist = null; 
        try
        {
                    entrys = new Entry[2];
                    
                    // The parent entry's first ParentContext, found by equality with a blank
                    // ParentContext, gives the id above the parent that is checked next.
                    List  net = space.lookup(this.loceob.pareid);
                    ParentContext pct= (ParentContext)net.get(net.indexOf (new ParentContext()));
                    // If the parent of the first ParentContext is neither a Network nor a
                    // HostGroup, the node's last ParentContext is used instead.
                    List rnet = space.lookup(pct.parentID);
                    // without a network or host group above, use the last parent context
                    if(rnet.indexOf (new Network()) < 0 &&
                       rnet.indexOf (new HostGroup()) < 0)
                    {
                        pct = (ParentContext)net.get(net.lastIndexOf (new ParentContext()));
                    }
                    
                    // The group is identified by name and parent. For host sp1 it is "sp1:SPNodes"
                    // under pct.parentID, and looking up both entries together finds an existing
                    // group.
                    entrys[0] = new HostGroup( host + ":" + "SPNodes");
                    entrys[1] = new ParentContext(pct.parentID);
                    
                    hgslist   = space.lookup(entrys);
                    
                    // When the group already exists, the user decides what happens. Y keeps its
                    // existing nodes, so nodes already registered are skipped in the loop below. N
                    // deletes every child subtree and reuses the same group id. Anything else
                    // records a cancel message and stops the install.
                    if(hgslist.size() <= 0)
                    {
                        hgid = space.add(entrys);
                    } else {
                        String opt = null;
                        EID itid = null;
                        scr.ascii_menu.showItems (System.out ,  "Working on " + host  +  " ...",  false );
                        opt = AsciiUtils.readInput ("Do you want to retain all Nodes? [Y]es [N]o [C]ancel : ");
                        AsciiWaitThread.startWait();
                        if(opt.startsWith ("Y")|| opt.startsWith("y"))
                        {
                            hgid = ((EntryList)hgslist.get(0)).getID();
                        } else if(opt.startsWith ("N")|| opt.startsWith("n")) {
                            itid = ((EntryList)hgslist.get(0)).getID();  
                            // Every entry whose ParentContext is the group is fetched. Each one's
                            // subtree is removed depth-first before the entry itself is removed.
                            List newnodes = space.lookup(new Entry[] {null, new ParentContext(itid) });
                            if(itid != null)
                            {
                                for(int x=0; x<newnodes.size(); x++)
                                {
                                   EntryList l =  (EntryList)newnodes.get(x);
                                   delete_children (l);
                                   space.remove(l.getID());
                                }
                            }
                            hgid = itid;
                        } else {
                            reterr.add (new String("Creation of SP2 nodes stopped by the user"));
                            return reterr;
                        }
                    }
         
             
            // Each subnode name already registered under hgid is skipped. After a [Y] answer, only
            // subnodes new to the group get machine entries.
            for (i=0; i <nodes.size(); i++)
            {
               // A NodeInfo with only the name set, combined with ParentContext(hgid), matches a
               // node of that name registered in the group.
               List n = space.lookup (new Entry[]{new NodeInfo ( (String)nodes.elementAt(i), null, null,
                                          null, null, null, null,
                                          null, null, null,
                                          null   ) ,  new ParentContext(hgid)});
               if(n.isEmpty())
               {
                   try
                   {
                     // A failed "uname -m" does not stop the node. It is recorded in reterr, and
                     // the node is still created with an empty unamem.
                     unamem    = executeForUnames(forespace, itenum, host, (String)nodes.elementAt(i));
                   } catch (AgentException ax) 
                   {
                     reterr.add (new String("Failed * " + nodes.elementAt(i) + 
                                            " uname -m on " + 
                                            host + ":" + ax.detail + "\n" +
                                            ax.getMessage() + "\n"));
                     unamem    ="";
                   } catch (RemoteException rte )
                   {
                     unamem    ="";
                     if(rte instanceof AgentException)
                     {
                         AgentException ae2 = (AgentException)(new AgentException("").detail);
                         if(ae2.detail instanceof ExecCommandException)
                         {
                            ExecCommandException ec = (ExecCommandException) ae2.detail;
                            reterr.add (new String((String)nodes.elementAt(i) + ":"  +
                                    ec.getMessage() != null ? ec.getMessage() :
                                     "uname -m Failed" ));                       
                         }
                     } else {
                        reterr.add (new String(" uname -m on " + 
                                      (String)nodes.elementAt(i) +  " : "  +
                                       (rte.detail == null || rte.detail.getMessage() == null ? "Rsh Problems " : 
                                       rte.detail.getMessage()) + "\n"
                                     ));                       
                        System.out.println(" Error to get Uname .. : \n " + reterr);
                        rte.printStackTrace();
                        if (rte.detail != null) rte.detail.printStackTrace();
                     }
                   } catch (Exception e)
                   {
                        unamem    ="";
                        reterr.add (new String("Failed to run " +
                                               "uname -m" + " for " +
                                               nodes.elementAt(i) + ":" +
                                               e.getMessage() + "\n" )); 
                   }
                        
                   try
                   {
                     // An IP lookup failure is not reported; the machine is created with an empty
                     // address.
                     nodeipad = executeForIPAddress(forespace, itenum, host, (String)nodes.elementAt(i));
                   } catch (Exception e) 
                   {
                     nodeipad = "";
                   }
                   String erid = "espace:remote://" + this.defhostname +":1199/" + 
                                 "ESpaceSrv";
                   // The machine is created under hgid with the FTP, RSH or DSH settings and
                   // forespace. A null result only records a message, so that node is left out of
                   // eidlist and is not installed below.
                   EID ieid = ESUtilsAdmin.createAndInstallMachines( hgid,
                                                              gwmach, 
                                                              (String)nodes.elementAt(i), 
                                                               nodeipad, 
                                                               manufacturer, 
                                                               model, 
                                                               type, 
                                                               serial, 
                                                               unamem,
                                                               erid, 
                                                               null, 
                                                               null, 
                                                               itenum, 
                                                               uid, 
                                                               passwd,
                                                               forespace,
                                                               ascmenu,
                                                               scr
                                                             );
                   if(ieid != null)
                   {
                         EIDNODEST eidnodest = new EIDNODEST(ieid,
                                                             (String)nodes.elementAt(i));
                         eidlist.add(eidnodest);
                   } else {
                         reterr.add (new String("Failed to Add the Node " + nodes.elementAt(i)));
                   }
               } // end if node not yet registered
               // reterr is moved to the shared status list on every iteration, so each message
               // appears there once.
               AsciiGetSPNodes.statuslist.addAll(reterr); 
               reterr.clear();
            } // end for
         
            // Installation starts only once every node entry exists, and runs one node at a time.
            // Each result string goes straight to statuslist, not to reterr.
            for(i =0; i<eidlist.size(); i++)
            {
                   EIDNODEST eidnodest = (EIDNODEST) eidlist.get(i);
                   String  rinfo = ESUtilsAdmin.installSpNodes(eidnodest.eid, 
                                                               host,
                                                               eidnodest.nodename,
                                                               this.defhostname,
                                                               itenum, 
                                                               forespace,
                                                               uid, 
                                                               passwd,
                                                               this.ascmenu,
                                                               this.scr
                                                               );
                   AsciiGetSPNodes.statuslist.add (new String("Status of Installation on " + 
                                                   eidnodest.nodename + " : " + rinfo));
            } // end for
        } catch (Exception e) 
        { 
              // A failure in the group step or in the node loop ends the install: nodes not yet
              // reached get no entry and no install. The exception text goes to statuslist.
              System.out.println("Error in Installing sp nodes for the node ....");
              e.printStackTrace(); 
              AsciiGetSPNodes.statuslist.add(e.toString());
        }
        
        return reterr;
    }

  
    /**
     * add a forwarder entry under the node's parent unless one exists
     */

    public boolean addForwarder ()
    {
        // An existing Forwarder under pareid counts as success, so repeated installs under the
        // same parent add only one.
        try {
            List f_list = space.lookup (new Entry[]{new Forwarder(), 
                                                    new ParentContext (this.loceob.pareid)});
            if (f_list.size() > 0) return true;
            // The URL is built from defhostname, which install sets before calling this. If it is
            // still null, trim throws and the catch below returns false.
            if(!ESUtils.addChildToESpace(
                EntryBeans.createBean(new Forwarder("espace:remote://" +
                     this.defhostname.trim() + ":1199/" + 
                     "ESpaceSrv" )),this.loceob.pareid))
            {
               return false;
            } else {
               reterr.add (new String("Added a Forwarder to " + this.host));
               return true;
            }
        } catch (Exception e) { return false; }
    }
    

    /**
     * Depth-first removal: children are looked up by ParentContext in the global espace from
     * ESUtils, each child's subtree is removed, and then the entry itself is removed.
     */
    private void delete_children(EntryList  child)
        throws Exception
    {
        List children = ESUtils.getESpace().lookup(new Entry[]{new ParentContext(child.getID())});
        for(int i=0;i<children.size();i++){
            EntryList _child = (EntryList)children.get(i);
            delete_children(_child);
        }
        child.remove();
    }                        
    

  /**
   * Runs the uname agent that matches the type on spaceIn, which is the forwarder space for
   * non-gateway FTP hosts. Agent failures propagate to install, which records them and carries on;
   * an unknown type returns a placeholder text instead.
   */
  private String executeForUnames(ESpace spaceIn, InstallationTypeEnum iTEnum, String hostIn, String nodeIn)
          throws Exception
  {
    String retval = "";
    if (iTEnum.equals(InstallationTypeEnum.RSH))
    {
        retval = (String) spaceIn.execute(new RemoteUNameAgent( hostIn, nodeIn )); 
    } else if (iTEnum.equals(InstallationTypeEnum.DSH))
    {
        retval = (String) spaceIn.execute(new DRemoteUNameAgent( hostIn, nodeIn )); 
    } else if (iTEnum.equals(InstallationTypeEnum.FTP))
    {
        retval = (String) spaceIn.execute(new FRemoteUNameAgent(hostIn, nodeIn, uid, passwd)); 
    } else {
        retval = "<Uname not Found>";
    }
    return retval;
  }


  /**
   * Same dispatch as executeForUnames, but for the subnode's IP address. An unknown type yields a
   * placeholder text rather than an exception.
   */
  private String executeForIPAddress(ESpace spaceIn, InstallationTypeEnum iTEnum, String hostIn, String nodeIn)
          throws Exception
  {
    String retval = "";
    if (iTEnum.equals(InstallationTypeEnum.RSH))
    {
        retval = (String) spaceIn.execute(new RemoteIPAddressAgent(hostIn, nodeIn));
    } else if (iTEnum.equals(InstallationTypeEnum.DSH))
    {
        retval = (String) spaceIn.execute(new DRemoteIPAddressAgent(hostIn, nodeIn));
    } else if (iTEnum.equals(InstallationTypeEnum.FTP))
    {
        retval = (String) spaceIn.execute(new FRemoteIPAddressAgent(hostIn, nodeIn, uid, passwd) );
    } else {
        retval = "<Could not get the IP Address>";
    }
    return retval;
  }
  
    /**
     * Pairs a created machine's EID with its subnode name, so the install loop can name the node
     * in its status line.
     */
    public class EIDNODEST
    {
         public EID    eid;
         public String nodename;
         
         public EIDNODEST(EID eid,
                          String nodename )
         {
                 this.eid = eid;
                 this.nodename = nodename;
         }
    }
}
