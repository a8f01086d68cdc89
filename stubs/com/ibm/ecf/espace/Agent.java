package com.ibm.ecf.espace;

public interface Agent extends java.io.Serializable {
}
