/*
 * Uninstalls and deletes every child node of a host's SPNodes department. The constructor reads
 * the host name, credentials and gateway status from the node's EOB. uninstall() then finds the
 * department under the node's parent context and asks the user to confirm. It picks the espace to
 * uninstall through: the forwarder space for FTP installs on a non-gateway node, the main space
 * otherwise. Each child holding a NodeInfo is passed to ESUtilsAdmin.uninstallSpNodes, and every
 * child is removed. Status lines build up in the reterr field, which is returned on every exit, so
 * a second call on one instance appends to the same list.
 */
import com.ibm.ecf.entry.HostGroup;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.entry.Network;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.ui.ESpaceUtils;
import com.ibm.ecf.util.URLParser;
import com.ibm.sa.entry.NodeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
* Uninstalls and removes the SP nodes of a host's SPNodes department.
*
****************************************************************
*/
public class SpUnInstaller {/*Start of SpUnInstaller*/
   
    static final String COPYRIGHT = "(C)Copyright IBM Corp. 1998";
 
    
    /**
    * Holds the ESpace connection
    */
     private ESpace space;
     
     
     /**
     * Holds the ESpace Connection to Forwarder Space
     */
    private ESpace forespace;
    
    
   
    /**
    * Stores the uid & passwd used to uninstall the nodes.
    */
    private String uid;
    private String passwd;
    
    
    
    /**
    * Stores the Installation Type
    */
    private InstallationTypeEnum itenum;
    
   
    /**
    * Stores the local eob of the Entry
    */
    private EOB loceob;
   
    /**
    * Stores the host (hostname) of the entry.
    */
    private String host;
     
    /**
    * Indicates whether it is a gatewaynode or normal node.
    */
    private boolean gateway;
    
    
    private String unamem = "";
    
    
    private String nodeipad = "";
    
   
    private String gwmach = "";
    
    
    private String type = "";
    private String serial = "";
    private String model = "";
    private String manufacturer = "";
    
    public Screens scr;
    
    transient EID SYS;
    transient EID FACTORIES;
    transient EID STD_FACT;
    transient EID ENI;

    transient Entry std_fact_impl;
    transient Vector nodes;
    transient String nodeip;
    transient String nodepid;
    transient String defhostname;
    transient EID hgid;
  
    public String err= new String("Error");
    
    
   /**
    * List returned with the status and error messages.
    */   
    public List reterr = new ArrayList();
   
    private AsciiMenu ascmenu;
    
   
   private List eidlist = new ArrayList();
   
  
   public SpUnInstaller(InstallationTypeEnum itenum,EOB loceob,String [] userArr,AsciiMenu ascmenu,Screens scr) {
    super();
    this.itenum = itenum;
    this.loceob =  loceob;
    this.host = loceob.nodeInfo.name;
    // userArr needs at least two elements: index 0 is the user id and index 1 the password.
    uid = userArr[0];
    passwd = userArr[1];
    // Every department lookup and every removal in uninstall() goes through this space; forespace
    // is only handed to ESUtilsAdmin.uninstallSpNodes.
    space = ESUtils.getESpace();

    /*
    stores the type, model,srno & manufacturer..
    */
    this.type = loceob.nodeInfo.type;
    this.serial = loceob.nodeInfo.serialNo;
    this.manufacturer = loceob.nodeInfo.manufacturer;
    this.model = loceob.nodeInfo.model;   
    this.scr = scr;
    this.ascmenu = ascmenu;
    try {    
        // The node counts as a gateway when its name equals the host part of serverPrimary. If
        // parsing throws, the exception is dropped, so gateway stays false and gwmach stays "".
        gateway = loceob.nodeInfo.name.equals(new URLParser(loceob.nodeInfo.serverPrimary).getHost());
        gwmach =new URLParser(loceob.nodeInfo.serverPrimary).getHost(); 
    } catch(Exception ex){}
  
    }
    

    /*******************************************
    uninstalls and removes all nodes under the SPNodes department of the host
    in this espace.
    *******************************************/
   public  List uninstall(){
  
  
        Object del = null;
        Object con=null;
        int delindex = -1;
        Object fespace= null;
        Object balEntry= null;
        try {
            // If the node has no ParentContext, indexOf gives -1 and get throws; the outer catch
            // then reports the error.
            List chfl = space.lookup(loceob.pareid);
            int index = chfl.indexOf( new ParentContext() );
            ParentContext pC = (ParentContext)chfl.get( index );
            EntryList ecfltemp = space.lookup( pC.parentID );
            index = ecfltemp.indexOf(new Network());
            int inddept = ecfltemp.indexOf(new HostGroup());
            // The last ParentContext of the node is used unless the first parent holds a Network
            // or HostGroup, as in SpInstaller.
            if(index < 0 && inddept < 0){
                // lastIndexOf picks the last ParentContext in the node's list, replacing the first
                // one whose parent held neither a Network nor a HostGroup.
                index = chfl.lastIndexOf(new ParentContext());
                pC = (ParentContext)chfl.get(index);
            }
            
          Entry[] findlist = new Entry[2];    
          // The department is matched by name and parent together, so host "n1" looks for a
          // HostGroup named "n1:SPNodes" under pC.parentID.
          findlist[0] = new HostGroup(host + ":" + "SPNodes");
          findlist[1] = new ParentContext(pC.parentID);
         
          
          List eclist = space.lookup(findlist);
          // If no department matches, the method returns with a message before the user is
          // prompted.
          if(eclist.size() <= 0){
            reterr.add(new String("Department " +host + ":SPNodes"+
                                            " doesnt exist. Nothing to UnInstall..\n"));
            return reterr;
          }
          scr.ascii_menu.showItems(System.out,"Working on "+host+" ...",false);
          // Only the first letter counts: N or n stops, Y or y proceeds. Any other reply,
          // including C or an empty line, falls to the final else branch and returns.
          String ans = AsciiUtils.readInput("All Nodes will be removed. Continue? [Y]es [N]o [C]ancel : ");
          
           AsciiWaitThread.startWait();
          if(ans.startsWith("N") || ans.startsWith("n")) {
            reterr.add(new String("UnInstall stopped by the User... "));
            return reterr;
          }
          else if(ans.startsWith("Y") || ans.startsWith("y")){
            if(itenum.equals(InstallationTypeEnum.FTP) && gateway == false){
               try{
                        forespace =  ESpaceUtils.getForwarderSpace(host);
                        if(forespace == null ){
                          // Makes up to five more attempts, sleeping 7000 ms after each one that
                          // fails, so the wait can reach about 35 seconds before giving up.
                          int x ; for(x  = 0;x<5;x++){
                              forespace =  ESpaceUtils.getForwarderSpace(host);
                              if(forespace != null)
                                break;
                              try{
                              Thread.sleep(7000);
                             }catch(Exception ex){
                             }
                            reterr.add(new String("Conected to the Forwarder on "+host));
                          }
                          // After the retries, a still-missing forwarder ends the uninstall before
                          // any node is touched.
                          if(forespace == null){
                          reterr.add(new String("Failed To Connect To "+host+". Forwarder is not active." +
                          " Try restarting the ODS and Check the status by selecting the" +
                           " Add-Subnodes option under the Add." ));
                          return reterr;
                          }
                        }
                        if(forespace == null)
                           forespace = space;
                }catch(Exception ex){
                  reterr.add(new String("Failed To Connect To "+host+" : "+ex));
                  return reterr;
                }
            }else
                forespace = space; 
            
            // ID of the SPNodes department whose child nodes are uninstalled.
            
            EID spe = ((EntryList)eclist.get(0)).getID();
            
            // Each EntryList returned is one child entry whose ParentContext is the SPNodes
            // department ID.
            List spNodeList = space.lookup(new Entry[]{null,new ParentContext(spe)});
            
            if (spe != null) {
                
                Iterator itr = spNodeList.iterator();
                EntryList nList = null;
                NodeInfo tempnode; 
                while(itr.hasNext()) {
                
                    nList = (EntryList)itr.next();
                    
                    // Only children holding a NodeInfo are uninstalled remotely; its name
                    // identifies the node to uninstallSpNodes.
                    if(nList.indexOf(new NodeInfo()) >= 0 ) { 
                        tempnode = (NodeInfo)(nList.get(nList.indexOf(new NodeInfo())));
                        String rr =    ESUtilsAdmin.uninstallSpNodes(nList.getID(),host,tempnode.name,defhostname,itenum,
                                forespace,uid,passwd,ascmenu,scr);   
                        reterr.add(new String("Status of UnInstallation on "+tempnode.name+" : "+rr));
                    }
                    // The child is removed from the main space whether or not it had a NodeInfo
                    // and whatever status string rr reported.
                    space.remove(nList.getID());
                }
            
            }            
          }else {
            reterr.add(new String("Creation of SP2 nodes stopped by the user"));
            return reterr;
          }
        }catch(Exception ex){
            // Any exception, including one partway through the loop, appends the message and
            // returns. Children removed before the failure stay removed, and their status lines
            // remain in reterr.
            reterr.add(new String("Error While Removing and Uninstalling the Nodes... : \n "+ex));
            ex.printStackTrace();
            return reterr;
        }   
     return reterr;
   }
  	
}
