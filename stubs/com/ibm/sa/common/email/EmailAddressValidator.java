// Stand-in: the e-mail address checker of the agent.
package com.ibm.sa.common.email;

/** Checks the form of one e-mail address: local@domain.tld. */
public class EmailAddressValidator {
    private static final String ATOM = "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+";
    private static final String LABEL = "[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?";
    private static final String ADDRESS =
        ATOM + "(\\." + ATOM + ")*@" + LABEL + "(\\." + LABEL + ")*\\.[A-Za-z]{2,}";

    /** True for one well-formed address; false for anything else, null and blank included. */
    public static boolean validateAddress(String address) {
        return address != null && address.trim().matches(ADDRESS);
    }
}
