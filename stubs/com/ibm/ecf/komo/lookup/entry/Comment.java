// Stand-in for the entry-store library: a free-text comment entry.
package com.ibm.ecf.komo.lookup.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class Comment extends AbstractEntry {
    public String text;

    public Comment() {
    }
}
