package com.ibm.ecf.entry;

public class TelephoneNumberBean extends AbstractBean {
}
