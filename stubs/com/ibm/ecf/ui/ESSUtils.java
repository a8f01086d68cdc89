// Stand-in for the sign-in service: checks the site password kept in the ESpace.
package com.ibm.ecf.ui;

import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.sa.entry.SitePassword;
import java.util.List;

public class ESSUtils {
    /** Non-null when the password equals the stored SitePassword; null otherwise (also when none is stored). */
    public static Object isPasswordCorrect(String app, String password) {
        try {
            List groups = ESpaceUtils.getESpace().lookup(new Entry[] {new SitePassword()});
            if (groups.isEmpty()) return null;
            EntryList el = (EntryList) groups.get(0);
            SitePassword stored = (SitePassword) el.get(el.indexOf(new SitePassword()));
            return stored.password != null && stored.password.equals(password) ? Boolean.TRUE : null;
        } catch (Exception e) {
            return null;
        }
    }
}
