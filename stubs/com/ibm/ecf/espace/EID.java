package com.ibm.ecf.espace;

public class EID implements java.io.Serializable {
}
