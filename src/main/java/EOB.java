/*
 * Holds one department or machine row for the text screens: its kind, name, EID, optional node
 * data and a status text. sortBy is the only key compareTo uses. Every constructor chains down to
 * the one that sets sortBy.
 */
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.entry.NodeInfo;
import com.ibm.sa.entry.extraNodeInfo;

import java.io.Serializable;

/**
 * EOB (Externalized Object) serializable class.
 */
 
public class EOB implements Serializable, Comparable {
   /**
    * Constants
    */
   static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";

   /**
    * variables
    */
   public String type; // for type
   public int serial; // for indexing...
   public String name;
   public EID pareid;
   public NodeInfo nodeInfo;
   public String status = "";
   public extraNodeInfo exNodeInfo;
   public EntryList el;
   public String sortBy;

   /**
    * Constructor
    */
   public EOB() {
      // A null argument matches the NodeInfo constructor, the more specific one, so this ends with
      // sortBy built from type + name.
      this("", 0, "", null, null);
   }

   /**
    * Constructor 2
    */
   public EOB(String type, int serial, String name, EID pareid) {
      // The default key joins type and name, so "MACHINE" and "host1" give "MACHINEhost1".
      this(type, serial, name, pareid, type + name);
   }

   /**
    * Constructor 3
    */
   public EOB(String type, int serial, String name, EID pareid,
         Object sortSource) {
      this.type = type;
      this.serial = serial;
      this.name = name;
      this.pareid = pareid;
      this.status = "";
      this.exNodeInfo = null;
      // sortSource must be non-null, since toString is called on it.
      this.sortBy = sortSource.toString();
   }

   /**
    * Constructor 4 -- for Machine along with its NodeInfo
    */
   public EOB(String type, int serial, String name, EID pareid,
         NodeInfo nodeInfo) {
      this(type, serial, name, pareid);
      this.nodeInfo = nodeInfo;
   }

   /**
    * Sets the extra node info. i,e, updatable info for this Entry.
    */
   public void setExtraNodeInfo(extraNodeInfo exNodeInfo) {
      this.exNodeInfo = exNodeInfo;
   }

   /**
    * Sets the status of this Entry.
    */
   public void setStatus(String[] exceppts) {
      status = "";
      if (exceppts != null) {
         for (int i = 0; i < exceppts.length; i++) {
            // Each cleaned element is written back into the caller's array. The parts are joined
            // with single spaces and trimmed, so {"disk full", "retry"} gives "disk full retry",
            // and a null array gives "".
            exceppts[i] = AsciiUtils.removeChars(exceppts[i], '\n');
            status += " " + exceppts[i];
         }
      }
      status = status.trim();
   }

   public void setStatus(String status) {
      this.status = status;
   }

   /**
    * toString method...
    */
   public String toString() {
      // A blank name shows the type alone. The status is added through getConstString only when it
      // is not blank.
      if ((name.trim()).equals(""))
         return type;
      else if ((status.trim()).equals(""))
         return type + " - " + name;
      else
         return AsciiUtils.getConstString("", type + " - " + name, status);
   }

   /**
    * Orders by the sort key.
    */
   public int compareTo(Object o) {
      EOB eob = (EOB) o;
      int retVal = 0;
      // Only sortBy decides the order; serial and type count only as far as they shaped the key.
      retVal = sortBy.compareTo(eob.sortBy);
      return retVal;
   }
}
