package com.ibm.ecf.entry;

public class LicenseStatusEnum implements java.io.Serializable {
public static final LicenseStatusEnum PENDING = null;
public static final LicenseStatusEnum FAILED = null;
}
