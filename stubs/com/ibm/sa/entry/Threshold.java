// Stand-in: an error threshold: a resource's error is reported once it occurs count times within period.
package com.ibm.sa.entry;

import com.ibm.ecf.css.timer.Interval;
import com.ibm.ecf.komo.entry.AbstractEntry;

public class Threshold extends AbstractEntry {
    public String resource;
    public Interval period;
    public Integer count;

    public Threshold() {
    }
}
