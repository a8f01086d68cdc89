// Stand-in for the entry-store library: the marker type of everything stored in the ESpace.
package com.ibm.ecf.komo.entry;

public interface Entry extends java.io.Serializable {
}
