package com.ibm.ecf.ui;

public abstract class AbstractInstaller implements Runnable {
public String errors_;
public void run() {}
}
