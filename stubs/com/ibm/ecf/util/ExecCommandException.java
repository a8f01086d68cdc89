package com.ibm.ecf.util;

public class ExecCommandException extends Exception {
}
