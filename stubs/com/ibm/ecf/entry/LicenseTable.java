package com.ibm.ecf.entry;

public class LicenseTable extends Table {
}
