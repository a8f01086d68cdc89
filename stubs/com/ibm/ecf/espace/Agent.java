// Stand-in for the entry-store library: the common type of the agents given to ESpace.execute.
package com.ibm.ecf.espace;

/** An agent travels to the ESpace server and runs there, in the server's process. */
public interface Agent extends java.io.Serializable {
    /** Does the agent's work on the server's host; the space is the server's own store. */
    Object run(ESpace space) throws Exception;
}
