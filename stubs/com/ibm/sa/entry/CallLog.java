// Stand-in: the record of one call to the service provider.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

/** kind says what the call was for (e.g. "Test"), status how it ended. */
public class CallLog extends AbstractEntry {
    public java.util.Date timestamp;
    public String kind;
    public String status;
    public String description;

    public CallLog() {
    }
}
