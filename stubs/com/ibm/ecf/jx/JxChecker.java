package com.ibm.ecf.jx;

public class JxChecker {
public JxChecker(int x) {}
public String format(Object o) { return null; }
public static java.util.Date parseDate(String s) { return null; }
public static java.util.Date parseTime(String s) { return null; }
public static java.util.Date parseTimestamp(String s) { return null; }
}
