// Stand-in: the settings of a numeric pager: the paging service's number and the pager's id.
package com.ibm.sa.pager;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class NumericPager extends AbstractEntry {
    public String phoneNumber;
    public String pagerId;

    public NumericPager() {
    }
}
