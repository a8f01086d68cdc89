// Stand-in for the entry-store library: connects to an ESpace server by URL.
package com.ibm.ecf.espace;

import com.ibm.ecf.espace.server.ESpaceBridge;
import com.ibm.ecf.espace.server.ESpaceServer;
import java.net.URI;
import java.rmi.registry.LocateRegistry;

public class ESpaceManager {
    /** The ESpace at <code>espace:remote://host:port/name</code> (host: this machine, port: 1199 when left out). */
    public static ESpace getESpace(String url, java.util.Properties props) throws Exception {
        if (!url.startsWith("espace:remote:")) throw new IllegalArgumentException("not an ESpace URL: " + url);
        URI uri = new URI(url.substring("espace:remote:".length()));
        String host = uri.getHost() == null ? "localhost" : uri.getHost();
        int port = uri.getPort() < 0 ? 1199 : uri.getPort();
        String name = uri.getPath().replaceFirst("^/", "");
        return new ESpaceBridge((ESpaceServer) LocateRegistry.getRegistry(host, port).lookup(name));
    }
}
