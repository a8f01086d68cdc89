// Stand-in: the parser of ESpace URLs of the entry-store library.
package com.ibm.ecf.util;

import java.net.MalformedURLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the host of an ESpace URL, "espace:remote://host:port/name", or of a plain "host" or
 * "host:port". An empty host in a URL ("espace:remote:///ESpaceSrv") means this machine.
 */
public class URLParser {
    private static final Pattern URL =
        Pattern.compile("[A-Za-z][A-Za-z0-9+.-]*(:[A-Za-z][A-Za-z0-9+.-]*)*://([A-Za-z0-9._-]*)(:\\d{1,5})?(/[^\\s/]*)?");
    private static final Pattern PLAIN = Pattern.compile("([A-Za-z0-9][A-Za-z0-9._-]*)(:\\d{1,5})?");

    private final String host;

    public URLParser(String url) throws Exception {
        String text = url == null ? "" : url.trim();
        Matcher m = URL.matcher(text);
        if (m.matches()) {
            host = m.group(2).length() > 0 ? m.group(2) : localHost();
            return;
        }
        m = PLAIN.matcher(text);
        if (!m.matches()) throw new MalformedURLException("Wrong format of the URL: " + url);
        host = m.group(1);
    }

    public String getHost() {
        return host;
    }

    private static String localHost() {
        try {
            return java.net.InetAddress.getLocalHost().getHostName();
        } catch (java.io.IOException e) {
            return "localhost";
        }
    }
}
