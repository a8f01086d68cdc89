package com.ibm.ecf.util;

public class URLParser {
public URLParser(String url) throws Exception {}
public String getHost() { return null; }
}
