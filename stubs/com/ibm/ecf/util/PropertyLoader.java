package com.ibm.ecf.util;

public class PropertyLoader {
public static void loadProperties() {}
}
