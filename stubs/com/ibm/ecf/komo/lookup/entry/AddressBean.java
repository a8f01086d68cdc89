// Stand-in for the entry-store library: the UI bean of a postal address.
package com.ibm.ecf.komo.lookup.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.entry.Country;
import com.ibm.ecf.jx.JxInfo;

public class AddressBean extends AbstractBean {
    private Address e() {
        return (Address) entry_;
    }

    public String _getDisplayName() {
        return e().organization;
    }

    public String getOrganization() { return e().organization; }
    public void setOrganization(String v) { e().organization = v; }
    public JxInfo getOrganization_info() { return new JxInfo(0); }

    public String getOrganizationalUnit() { return e().organizationalUnit; }
    public void setOrganizationalUnit(String v) { e().organizationalUnit = v; }
    public JxInfo getOrganizationalUnit_info() { return new JxInfo(1); }

    public String getStreet() { return e().street; }
    public void setStreet(String v) { e().street = v; }
    public JxInfo getStreet_info() { return new JxInfo(2); }

    public String getLocality() { return e().locality; }
    public void setLocality(String v) { e().locality = v; }
    public JxInfo getLocality_info() { return new JxInfo(3); }

    public String getStateOrProvince() { return e().stateOrProvince; }
    public void setStateOrProvince(String v) { e().stateOrProvince = v; }
    public JxInfo getStateOrProvince_info() { return new JxInfo(4); }

    public String getPostalCode() { return e().postalCode; }
    public void setPostalCode(String v) { e().postalCode = v; }
    public JxInfo getPostalCode_info() { return new JxInfo(5); }

    public Country getCountry() { return e().country; }
    public void setCountry(Country v) { e().country = v; }
    public JxInfo getCountry_info() { return new JxInfo(6).required(); }
}
