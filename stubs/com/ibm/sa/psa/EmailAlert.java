// Stand-in: the e-mail alert settings: who gets the alerts, from which address, through which mail server.
package com.ibm.sa.psa;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class EmailAlert extends AbstractEntry {
    public String recipient;
    public String sender;
    public String mailServer;

    public EmailAlert() {
    }
}
