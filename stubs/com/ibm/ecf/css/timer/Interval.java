package com.ibm.ecf.css.timer;

public class Interval implements java.io.Serializable {
public Interval(long days, long hours, long minutes, long seconds) {}
public long getDays() { return 0; }
public long getHours() { return 0; }
public long getMinutes() { return 0; }
public long getSeconds() { return 0; }
}
