package com.ibm.ecf.entry;

public class InstallOrder extends com.ibm.ecf.komo.entry.AbstractEntry {
}
