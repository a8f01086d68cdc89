// Stand-in: the UI bean of the "no dialer" choice; it has nothing to edit.
package com.ibm.sa.nulldialer;

import com.ibm.ecf.entry.AbstractBean;

public class NullDialerBean extends AbstractBean {
    public String _getDisplayName() {
        return null;
    }
}
