package java.rmi.server;

/** Reads the protected reference of a remote object (patched into module java.rmi). */
public class RemoteObjectCheat {
    public static RemoteRef getRef(RemoteObject obj) {
        // This class sits in java.rmi.server, so RemoteObject's protected field can be read here.
        return obj.ref;
    }
}
