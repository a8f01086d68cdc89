// Stand-in: marker class of the microcode tool; the console maps it to its AsciiManualMicroCode screen.
package com.ibm.sa.applets.manualmicrocode;

public class ManualMicroCode {
}
