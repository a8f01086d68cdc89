package com.ibm.ecf.ui;

public class ESSUtils {
public static Object isPasswordCorrect(String app, String password) { return null; }
}
