package com.ibm.ecf.css.health;

public class HealthCheckBean extends com.ibm.ecf.entry.AbstractBean {
public static final com.ibm.ecf.komo.entry.Entry HEALTH_CHECK_MARKER = null;
}
