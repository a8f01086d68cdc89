// Stand-in for the entry-store library: a folder item naming the class of the screen it opens.
package com.ibm.ecf.applet;

/** appletClass is the full name of the class whose simple name chooses the console screen. */
public class ZappletFactory extends com.ibm.ecf.komo.lookup.entry.Name {
    public String appletClass;

    public ZappletFactory() {
    }
}
