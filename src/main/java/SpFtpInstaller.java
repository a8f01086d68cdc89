/*
 * Installs the agent on a node from a background thread: it sends the package to desthost by FTP
 * with uid and passwd, then runs an rexec install through forwarder for the platform in
 * ESUtils.saPlatform. The install runs only after a transfer succeeds, and every failure becomes a
 * line naming desthost in the shared AsciiGetSPNodes.statuslist. A failing exec command also
 * records an InternalErr entry under eid in the ESpace.
 */
import com.ibm.ecf.agent.FtpSAgent;
import com.ibm.ecf.agent.RexecInstallSAgent;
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
 * Sends the install package to desthost by FTP, then installs it there by rexec through forwarder;
 * the constructors that take the forwarder start this thread once every field is set.
 */
public class SpFtpInstaller extends Thread implements SpInstallerThread {

    private ESpace espace;
    private EID eid;
    private String host; 
    private String desthost; 
    private String forwarder; 
    private String uid; 
    private String passwd; 

    /**
     * Leaves forwarder, uid and passwd null and does not start the thread.
     */
    public SpFtpInstaller(ESpace espace, EID eid, String host, String desthost) 
    {
       this.espace = espace;
       this.eid = eid;
       this.host = host; 
       this.desthost = desthost; 
    }

    /**
     * Starts the thread with uid and passwd still null.
     */
    public SpFtpInstaller(ESpace espace, EID eid, String host, String desthost, String forwarder) 
    {
       this(espace, eid, host, desthost);
       this.forwarder = forwarder; 
       start();
    }

   public SpFtpInstaller(ESpace espace, EID eid, String host, String desthost, String forwarder, String uid, String passwd) 
    {
       this(espace, eid, host, desthost);
       this.forwarder = forwarder; 
       this.uid = uid; 
       this.passwd = passwd; 
       start();
    }

    public void run() {
        InternalErr err = null;
        try {
            // If the second transfer also throws, its exception reaches the outer handlers and the
            // install is not attempted.
            try {  // fall back to the alternate installer location
                espace.execute(new FtpSAgent(desthost, uid, passwd, "/usr/svcagent/lib/client.installp"));
            } catch (Exception pe) {
                espace.execute(new FtpSAgent(desthost, uid, passwd, "/tmp/svcagent/svcagent.installp"));
            }
            espace.execute(new RexecInstallSAgent(forwarder, desthost, uid, passwd, ESUtils.saPlatform));
        } catch (NullPointerException npe) {
            // A null message falls back to "Exception ", the same text the general handler uses.
            AsciiGetSPNodes.statuslist.add(new String("Error While Installing on the Node : "+desthost+(npe.getMessage() == null ? "Exception " : npe.getMessage())));
        }
        catch (RemoteException re) {
    
            if(re.detail instanceof AgentException) {
                AgentException ae = (AgentException) re.detail;
                // Only an ExecCommandException inside an AgentException records err; other causes
                // only add a status line, whose message follows desthost with no separator.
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
            // The entry is added only for an exec failure with a known eid; errors while adding it
            // are ignored.
            try {
                espace.add(new Entry[] {err, new ParentContext(eid)}, ESpaceUtils.getLease(espace)); 
            } catch (Exception e) {}
        }
    }
}
