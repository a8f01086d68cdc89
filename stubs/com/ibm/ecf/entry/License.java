package com.ibm.ecf.entry;

public class License extends com.ibm.ecf.komo.entry.AbstractEntry {
public LicenseStatusEnum status;
public String comment;
public License() {}
}
