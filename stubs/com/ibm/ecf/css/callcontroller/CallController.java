package com.ibm.ecf.css.callcontroller;

public class CallController extends com.ibm.ecf.komo.entry.AbstractEntry {
public Long pendingTimerInMinutes;
public CallController() {}
}
