package com.ibm.ecf.jx;

public class JxInfo implements java.io.Serializable {
public JxInfo(int flags) {}
public int getField() { return 0; }
public int getOrder() { return 0; }
public boolean isFinal() { return false; }
public boolean isHidden() { return false; }
public boolean isReadOnly() { return false; }
public boolean isRequired() { return false; }
public void isValid(String name, String value) throws IllegalArgumentException {}
}
