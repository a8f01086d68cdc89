// Stand-in for the entry-store library: the bean class of telephone numbers (only compared by the screens).
package com.ibm.ecf.entry;

public class TelephoneNumberBean extends AbstractBean {
}
