// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

import java.util.Date;

/** An error of the gateway's own work (for example a failed install). */
public class InternalErr extends Incident {
    public String source;
    public Integer code;

    public InternalErr() {
    }

    public InternalErr(String source, String id, int code, String desc) {
        this.timestamp = new Date();
        this.source = source;
        this.id = id;
        this.code = code;
        this.desc = desc;
    }
}
