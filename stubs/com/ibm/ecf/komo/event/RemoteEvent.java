// Stand-in for the entry-store library: the base of the events the ESpace sends.
package com.ibm.ecf.komo.event;

public class RemoteEvent implements java.io.Serializable {
}
