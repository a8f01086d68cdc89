import java.util.Comparator;

/** Orders the names of a list (e.g. the country names of the phone lists) alphabetically, ignoring case. */
public class SortStr implements Comparator
{
   public int compare(Object a, Object b)
   {
      // String.valueOf turns a null element into the text "null", and it sorts as that text.
      return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
   }
}
