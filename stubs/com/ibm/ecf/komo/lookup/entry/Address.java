package com.ibm.ecf.komo.lookup.entry;

public class Address extends com.ibm.ecf.komo.entry.AbstractEntry {
public com.ibm.ecf.entry.Country country;
public Address() {}
public Address(String street, String organization, String organizationalUnit, String locality, String stateOrProvince, String postalCode, com.ibm.ecf.entry.Country country) {}
}
