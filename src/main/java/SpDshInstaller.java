/*
 * Copies the agent to a node and installs it there on a background thread, turning any failure
 * into a status line. run executes a remote-copy agent and then a remote-install agent through the
 * ESpace, so an exception from the copy skips the install. Each failure adds one line naming
 * desthost to the shared AsciiGetSPNodes.statuslist, and a failing exec command also adds an
 * InternalErr entry under eid to the ESpace.
 */
import com.ibm.ecf.agent.sp.DRemoteCopySAgent;
import com.ibm.ecf.agent.sp.DRemoteInstallSAgent;
import com.ibm.ecf.entry.InternalErr;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.ui.ESpaceUtils;
import com.ibm.ecf.util.ExecCommandException;

import java.rmi.RemoteException;

/**
 * Copies the agent from host to desthost, then installs it there; the constructor that takes the
 * forwarder starts this thread once every field is set.
 */
public class SpDshInstaller extends Thread implements SpInstallerThread {

    private ESpace espace;
    private EID eid;
    private String host; 
    private String desthost; 
    private String forwarder; 
    private String uid; 
    private String passwd; 

    /**
     * Leaves forwarder null and does not start the thread, so the caller must call start itself.
     */
    public SpDshInstaller(ESpace espace, EID eid, String host, String desthost) 
    {
       this.espace = espace;
       this.eid = eid;
       this.host = host; 
       this.desthost = desthost; 
    }

    public SpDshInstaller(ESpace espace, EID eid, String host, String desthost, String forwarder) 
    {
       this(espace, eid, host, desthost);
       this.forwarder = forwarder; 
       start();
    }

    public void run() {
        InternalErr err = null;
        try {
            espace.execute(new DRemoteCopySAgent(host, desthost));
            espace.execute(new DRemoteInstallSAgent(host, desthost, forwarder));
        } catch (NullPointerException npe) {
            AsciiGetSPNodes.statuslist.add(new String("Error While Installing on the Node : "+desthost+(npe.getMessage() == null ? "Exception " : npe.getMessage())));
        }
        catch (RemoteException re) {
    
            // The cause is unwrapped two levels: only an AgentException wrapping an
            // ExecCommandException records err. The message follows desthost with no separator, so
            // node "n1" with a null message gives "...Node : n1Rsh Command Failed on this Node".
            if(re.detail instanceof AgentException) {
                AgentException ae = (AgentException) re.detail;
                if( ae.detail instanceof ExecCommandException) {
                    ExecCommandException eCE_e = (ExecCommandException) ae.detail;
                    err = new InternalErr("exec","failed",-1,eCE_e.getMessage());
                    AsciiGetSPNodes.statuslist.add(new String("Error While Installing on the Node : "+desthost+(ae.getMessage() == null ? "Rsh Command Failed on this Node" : ae.getMessage())));
                }
                else {
                AsciiGetSPNodes.statuslist.add(new String("Error While Installing on the Node : "+desthost+(ae.getMessage() == null ? "Agent Exception" : ae.getMessage())));
                }

            } 
            else {
            AsciiGetSPNodes.statuslist.add(new String("Error While Installing on the Node : "+desthost+(re.getMessage() == null ? "Remote Exception" : re.getMessage())));
            }
        }
        catch (Exception e) {
            AsciiGetSPNodes.statuslist.add(new String("Error While Installing on the Node : "+desthost+(e.getMessage() == null ? "Exception " : e.getMessage())));
        }

        /* Report the exec failure as an internal error entry. */
        if(err != null && eid != null) {
            // Any failure while adding the entry is ignored, so an add failure does not end the
            // thread with an exception.
            try {
                espace.add(new Entry[] {err, new ParentContext(eid)}, ESpaceUtils.getLease(espace)); 
            } catch (Exception e) {}
        }
    }
}
