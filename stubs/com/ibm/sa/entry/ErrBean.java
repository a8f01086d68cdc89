// Stand-in: the UI bean of an error incident (read only).
package com.ibm.sa.entry;

public class ErrBean extends com.ibm.ecf.entry.IncidentBean {
}
