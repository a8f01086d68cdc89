// Stand-in: the VPD helper of the agent.
package com.ibm.sa.psa;

import java.nio.charset.StandardCharsets;

public class VPD {
    /** The bytes as text, one character a byte (ISO-8859-1), without trailing NUL bytes. */
    public static String byteArrayToString(byte[] b) {
        if (b == null) return "";
        int n = b.length;
        while (n > 0 && b[n - 1] == 0) n--;
        return new String(b, 0, n, StandardCharsets.ISO_8859_1);
    }
}
