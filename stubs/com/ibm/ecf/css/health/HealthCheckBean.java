// Stand-in: the bean of the health-check service; its marker is what the service leaves under a machine.
package com.ibm.ecf.css.health;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.Name;

public class HealthCheckBean extends AbstractBean {
    /** Template of the marker entries the health-check service stores under a machine's template. */
    public static final Entry HEALTH_CHECK_MARKER = new Name("HealthCheck");
}
