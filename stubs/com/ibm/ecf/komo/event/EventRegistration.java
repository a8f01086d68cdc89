package com.ibm.ecf.komo.event;

public class EventRegistration implements java.io.Serializable {
}
