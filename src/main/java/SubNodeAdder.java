import com.ibm.ecf.espace.EID;
import com.ibm.ecf.ui.ESpaceUtils;

/** 
**************************************
* Second Screen to Add SubNodes.
Lists the Forwarders in the ESpace.
**************************************
*/
public class SubNodeAdder extends SecondScreen  {/*Start of SubNodeAdder*/

  static final String COPYRIGHT = "(C)Copyright IBM Corp. 2006";
    
  /**
  * Contains the Forwarder EOB selected by the user.
  * If it is null then no Forwarder has been selected by the user.
  */
  private EOB forwarderMC=null;
  
  
  public Class ecl;
  public Class bcl;
   
    
  /**
  * @param pre ID of the sndscr used to get the entries from the espace and
  *        to add the Machines under this ESpace.
  */
  public  SubNodeAdder(EID pre,Class ecl,Class bcl) {/*start*/
    this.preid = pre;
    this.ecl = ecl;
    this.bcl = bcl;
  }/*end*/

  public String[] beginScreen() {

    status=null;   
    try {    
       while(true) {
            // Reset on each pass so a choice from an earlier pass cannot carry over when the reply
            // is not a number.
            forwarderMC=null;
            FormsListDisplayer cfm_displayer = new FormsListDisplayer(this,Class.forName("com.ibm.ecf.css.forwarder.Forwarder"),"Forwarder",true);
            cfm_displayer.setHeirarchy(heirarchy+"/Select The Forwarder");
           
            String reply = cfm_displayer.dispAndGetReply(status);
           
            // A numeric reply is used directly as a list index; an index out of range throws, and
            // the outer catch returns the last status.
            if(AsciiUtils.isAnInt(reply) )
                forwarderMC = (EOB)cfm_displayer.cfl.get(Integer.parseInt(reply));
           
            // A non-numeric reply, such as a back or exit choice, leaves the screen with the
            // displayer's status.
            if(forwarderMC == null ) {
                    return cfm_displayer.status;
            }
            AsciiWaitThread.startWait();
            String checkStatus = checkForwarderSpace(forwarderMC.name);
            // An empty string means the forwarder space was reached; any other value is shown as
            // the status and the list is displayed again.
            if(checkStatus.equals("")) {
              MachineAdder ma = new MachineAdder(this,preid,"Forwarder "+forwarderMC.name.trim(),ecl,bcl,forwarderMC.name.trim());
              return new String[]{ma.beginaddMachine()};
            }
            else
                status = new String[]{checkStatus};
       }
    
    }catch(Exception e) {
        e.printStackTrace();
    }        
    return status;
  }/*end*/
  
  
  
   /**
    * Returns "" when the forwarder's space can be obtained, otherwise a message for the user;
    * callers test for equality with "".
    */
   public static String checkForwarderSpace(String forwarderName) {
        
        if(ESpaceUtils.getForwarderSpace(forwarderName) == null )
                  return "SA on "+forwarderName+" Not Running (Or Not Reachable)";
        else
          return "";
  }
  
  
  
}/*End of SubNodeAdder*/
