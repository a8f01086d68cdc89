package sun.rmi.transport;

/** Reads the package-private endpoint of a live reference (patched into module java.rmi). */
public class LiveRefCheat {
    public static Endpoint getEndpoint(LiveRef ref) {
        // getEndpoint is package-private, so this call only compiles from inside this package.
        return ref.getEndpoint();
    }
}
