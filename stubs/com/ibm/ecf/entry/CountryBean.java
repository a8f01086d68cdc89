// Stand-in for the entry-store library: the UI bean of an address's country.
package com.ibm.ecf.entry;

/** Shows the country as the text it is picked by from the country list. */
public class CountryBean extends AbstractBean {
    public String _getDisplayName() {
        return ((Country) entry_).value;
    }
}
