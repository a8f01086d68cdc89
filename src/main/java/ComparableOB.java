import com.ibm.ecf.espace.EntryList;

/**
 * This class is used as a foundation for sorting.
 */

public class ComparableOB implements Comparable {
   /**
    * Constants
    */
   static final String COPYRIGHT = "(C)Copyright Example Corp. 1998";

   /**
    * Array of object's which forms the composite
    */ 
   private Object [] objs;
   /**
    * Default compares objs[0] in ascending order.
    */
   private int sortIndex = 0;
   private int sortOrder = 1;
   private EntryList el = null;

   //Constants for the sort order
   public static final int ASC = 1;
   /**
    * Multiplying by DESC reverses the string comparison.
    */
   public static final int DESC = -1;

   /**
    * Constructor
    */
   public ComparableOB(Object [] objs, int sortIndex, int sortOrder, EntryList el) {
      this.objs = objs;
      this.sortIndex = sortIndex;
      this.sortOrder = sortOrder;
      this.el = el;
   }
   
   /**
    * compareTo for the sort method...
    */
   public int compareTo(Object o) {
      ComparableOB obj = (ComparableOB)o;
      int compar = 0;
         //Apply the sort order to the result
         compar = sortOrder * ((objs[sortIndex].toString()).compareTo((obj.objs[sortIndex]).toString()));
      return compar;
   }

   public Object[] getObject() {
      return objs;
   }

   public EntryList getEntryList() {
      return el;
   }
}
