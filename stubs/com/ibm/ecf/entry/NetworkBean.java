// Stand-in for the entry-store library: the UI bean of the network (its hooks run after the network's forms change).
package com.ibm.ecf.entry;

public class NetworkBean extends AbstractBean {
}
