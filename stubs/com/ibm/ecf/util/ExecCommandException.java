// Stand-in: a command run for the gateway (on this or another machine) that could not be done.
package com.ibm.ecf.util;

public class ExecCommandException extends Exception {
    public ExecCommandException(String message) {
        super(message);
    }
}
