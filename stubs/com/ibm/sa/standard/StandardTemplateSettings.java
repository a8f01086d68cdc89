// Stand-in: the network-wide settings of the hardware service.
package com.ibm.sa.standard;

import com.ibm.ecf.css.timer.Interval;
import com.ibm.ecf.komo.entry.AbstractEntry;

/** hcInterval: how often each machine's health is checked. */
public class StandardTemplateSettings extends AbstractEntry {
    public Interval hcInterval;

    public StandardTemplateSettings() {
    }
}
