// Stand-in: a filter that keeps errors of a resource (or a range of resources) from being reported.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

/** rangeTo is empty when resource names a single resource. */
public class ResourceFilter extends AbstractEntry {
    public String source;
    public String resource;
    public String rangeTo;

    public ResourceFilter() {
    }
}
