package com.ibm.ecf.komo.entry;

public interface Entry extends java.io.Serializable {
}
