// Stand-in for the entry-store library: an agent's failure; detail carries its cause.
package com.ibm.ecf.espace;

public class AgentException extends java.rmi.RemoteException {
    public AgentException(String s) {
        super(s);
    }

    public AgentException(String s, Throwable cause) {
        super(s, cause);
    }

    /** The message; one that only passes another AgentException on gives that one's message. */
    public String getMessage() {
        return detail instanceof AgentException ? detail.getMessage() : super.getMessage();
    }
}
