/*
 * Serializable record of an index, an entry object and a changed flag, each set by the
 * constructor.
 */
import java.io.Serializable;

public class ABENT implements Serializable{
  public int ind;
  public Object changedEntryobj;
  public boolean entrychanged;

  public ABENT(int ind, Object changedEntryobj, boolean entrychanged)
  {
      this.ind=ind;
      this.changedEntryobj=changedEntryobj;
      this.entrychanged=entrychanged;
  }


}
