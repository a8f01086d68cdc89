/*
 * Uninstalls ECF from one SP subnode on its own thread, which the constructor starts as soon as
 * the fields are set. run executes a RemoteUninstallSAgent through the given espace for the
 * forwarder host and the subnode. Any failure is written as a line to AsciiGetSPNodes.statuslist.
 * When the failure is an ExecCommandException inside an AgentException, an InternalErr is also
 * stored under eid.
 */
import com.ibm.ecf.agent.RemoteUninstallSAgent;
import com.ibm.ecf.entry.InternalErr;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.ui.ESpaceUtils;
import com.ibm.ecf.util.ExecCommandException;

import java.rmi.RemoteException;

public class SpRshDshUnInstaller extends Thread
    implements SpInstallerThread
{
  static final String COPYRIGHT ="(C)Copyright Example Company 1998";
    private ESpace espace;
    private EID eid;
    /**
     * Host the agent works from; set from the foreIn argument. desthost is the subnode being
     * uninstalled.
     */
    private String host;
    private String desthost;
    private String forwarder;
    private String uid;
    private String passwd;
    
/**
 * Stores the targets and starts the uninstall on this thread.
 *
 */
public SpRshDshUnInstaller( ESpace espaceIn, EID eidIn,
                     String foreIn,
                     String hostIn) 
{
    super();
    espace = espaceIn;
    eid = eidIn;
    host = foreIn;
    desthost   = hostIn;
    // start is the constructor's last step, so run sees every field set. Calling start again on
    // this object throws IllegalThreadStateException.
    start();
}

  

    public void run()
    {
        // Set only for exec failures; all other errors are reported as status text alone.
        InternalErr err = null;
        try 
        {
             espace.execute( new RemoteUninstallSAgent(host, 
                                  desthost));
        } catch ( RemoteException rme ) 
        { 
             if(rme.detail instanceof AgentException)
             {
                  AgentException ax = (AgentException)rme.detail;
                  if(ax.detail instanceof ExecCommandException)
                  {
                        ExecCommandException ex = (ExecCommandException) ax.detail;
                        err = new InternalErr("exec",
                                            "failed",
                                            -1, ex.getMessage());
                        // The message is appended right after desthost. For node n1 with no agent
                        // message the line ends in "n1Rsh Command Failed on this Node".
                        AsciiGetSPNodes.statuslist.add (new String("Error While Installing on the Node : " +
                                                         desthost + (ax.getMessage() == null ?
                                                         "Rsh Command Failed on this Node" :
                                                           ax.getMessage())
                                                       ));
                  } else {
                       AsciiGetSPNodes.statuslist.add (new String("Error While Installing on the Node : " +
                                                          desthost + (ax.getMessage() == null ?
                                                          "Agent Exception" :
                                                          ax.getMessage())
                                                       ));
                  }
             } else {
                  AsciiGetSPNodes.statuslist.add (new String("Error While Installing on the Node : " +
                                                     desthost + (rme.getMessage() == null ?
                                                     "Remote Exception" :
                                                     rme.getMessage() )
                                                  ));
             }
        } catch ( Exception e ) 
        { 
             AsciiGetSPNodes.statuslist.add (new String("Error While Installing on the Node : " +
                                             desthost + (e.getMessage() == null ?
                                             "Exception " :
                                             e.getMessage())
                                            ));
        }
        // The InternalErr is stored only when an eid was given. A failure to add it is ignored,
        // and the status line is still kept.
        if(err != null && eid != null)
        {
          try 
          {
            // The error entry becomes a child of eid, with a lease taken from ESpaceUtils for this
            // espace.
            espace.add(new Entry[]{ err, new ParentContext (eid)}, ESpaceUtils.getLease(espace));
          } catch (Exception e) {}
        }
    }
}
