package com.ibm.ecf.entry;

public class HostGroupBean extends AbstractBean {
}
