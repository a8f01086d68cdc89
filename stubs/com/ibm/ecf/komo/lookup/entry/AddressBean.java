package com.ibm.ecf.komo.lookup.entry;

public class AddressBean extends com.ibm.ecf.entry.AbstractBean implements EntryBean {
public String getStreet() { return null; }
public String getOrganization() { return null; }
public String getOrganizationalUnit() { return null; }
public String getLocality() { return null; }
public String getStateOrProvince() { return null; }
public String getPostalCode() { return null; }
public com.ibm.ecf.entry.Country getCountry() { return null; }
}
