/*
 * Copies and then installs ECF on one SP subnode on its own thread, running RemoteCopySAgent and
 * then RemoteInstallSAgent through the given espace. The forwarder URL is passed to the install
 * step. Every failure becomes a line in AsciiGetSPNodes.statuslist. An ExecCommandException inside
 * an AgentException is also stored as an InternalErr under eid.
 */
import com.ibm.ecf.agent.sp.RemoteCopySAgent;
import com.ibm.ecf.agent.sp.RemoteInstallSAgent;
import com.ibm.ecf.entry.InternalErr;
import com.ibm.ecf.entry.ParentContext;
import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.ui.ESpaceUtils;
import com.ibm.ecf.util.ExecCommandException;

import java.rmi.RemoteException;

public class SpRshInstaller extends Thread
    implements SpInstallerThread
{
  static final String COPYRIGHT ="(C)Copyright Example Company 1998";
    private ESpace espace;
    private EID eid;
    private String host;
    private String desthost;
    private String forwarder;
    private String uid;
    private String passwd;
    
/**
 * Stores the targets; the five-argument constructor then starts the copy and install on this thread.
 *
 */
  public SpRshInstaller( ESpace espaceIn, EID eidIn,
                     String foreIn,
                     String hostIn) 
  {
      super();
      espace = espaceIn;
      eid = eidIn;
      // Host the agents work from, set from foreIn; desthost is the subnode that receives the
      // files.
      host = foreIn;
      desthost   = hostIn;
    }
  public SpRshInstaller( ESpace espaceIn, EID eidIn,
                     String foreIn,
                     String hostIn,
                     String forwarderIn) 
  {
      this(espaceIn, eidIn, foreIn, hostIn);
      forwarder = forwarderIn;
      // forwarder is assigned before start, so run passes the given value. An object built with
      // only the four-argument form keeps a null forwarder.
      start();
  }

  

    /**
     * Copies the install files to desthost and then installs there, passing the forwarder. The
     * install step is skipped if the copy fails.
     */
    public void run()
    {
        InternalErr err = null;
        try {
               espace.execute( new RemoteCopySAgent(
                                  host, 
                                  desthost));
               espace.execute( new RemoteInstallSAgent(
                                   host, 
                                   desthost,
                                   forwarder));
        } catch (NullPointerException nex) {
             AsciiGetSPNodes.statuslist.add (new String("Error While Installing on the Node : " +
                                             desthost + (nex.getMessage() == null ?
                                             "Exception " :
                                             nex.getMessage())
                                            ));
        }
        catch ( RemoteException rme ) 
        { 
             if(rme.detail instanceof AgentException)
             {
                  AgentException ax = (AgentException)rme.detail;
                  if(ax.detail instanceof ExecCommandException)
                  {
                        ExecCommandException ex = (ExecCommandException) ax.detail;
                        // Only exec failures keep an InternalErr, with code -1 and the command's
                        // message, for storing under eid below.
                        err = new InternalErr("exec",
                                            "failed",
                                            -1, ex.getMessage());
                        // The text follows desthost directly. For node n2 with no agent message
                        // the line ends in "n2Rsh Command Failed on this Node".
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
        // The error is stored only when an eid was given; a failure to add it is ignored.
        if(err != null && eid != null)
        {
          try 
          {
            // Adds the error as a child of eid, with a lease taken from ESpaceUtils for this
            // espace.
            espace.add(new Entry[]{ err, new ParentContext (eid)}, ESpaceUtils.getLease(espace));
          } catch (Exception e) {}
        }
    }
}
