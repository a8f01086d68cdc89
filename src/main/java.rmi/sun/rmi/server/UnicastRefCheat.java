package sun.rmi.server;

import sun.rmi.transport.LiveRef;

/** Reads the live reference of a unicast reference (patched into module java.rmi). */
public class UnicastRefCheat {
    public static LiveRef getRef(UnicastRef ref) {
        // The field can be read here because this class is in the same package, sun.rmi.server.
        return ref.ref;
    }
}
