// Stand-in: the UI bean of the Linux console's modem dialer; its properties are those of IGNDialerBean.
package com.ibm.sa.igndialer;

public class RHDialerBean extends IGNDialerBean {
}
