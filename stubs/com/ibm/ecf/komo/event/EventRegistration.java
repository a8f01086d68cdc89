// Stand-in for the entry-store library: the handle of an event registration.
package com.ibm.ecf.komo.event;

public class EventRegistration implements java.io.Serializable {
}
