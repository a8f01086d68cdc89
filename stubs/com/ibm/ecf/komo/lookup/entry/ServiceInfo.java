// Stand-in for the entry-store library: describes an installed service, here by its version.
package com.ibm.ecf.komo.lookup.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class ServiceInfo extends AbstractEntry {
    public String version;

    public ServiceInfo() {
    }
}
