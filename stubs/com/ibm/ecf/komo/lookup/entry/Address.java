// Stand-in for the entry-store library: a postal address.
package com.ibm.ecf.komo.lookup.entry;

import com.ibm.ecf.entry.Country;
import com.ibm.ecf.komo.entry.AbstractEntry;

public class Address extends AbstractEntry {
    public String street;
    public String organization;
    public String organizationalUnit;
    public String locality;
    public String stateOrProvince;
    public String postalCode;
    public Country country;

    public Address() {
    }

    public Address(String street, String organization, String organizationalUnit, String locality,
                   String stateOrProvince, String postalCode, Country country) {
        this.street = street;
        this.organization = organization;
        this.organizationalUnit = organizationalUnit;
        this.locality = locality;
        this.stateOrProvince = stateOrProvince;
        this.postalCode = postalCode;
        this.country = country;
    }
}
