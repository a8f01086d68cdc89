package com.ibm.ecf.komo.event;

public class RemoteEvent implements java.io.Serializable {
}
