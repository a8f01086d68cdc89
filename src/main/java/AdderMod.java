/*
 * Base for the add and modify screens that edit a bean through `displaylist`, a list of
 * `COMPOSITEOB` field records. `queryForAddUpdate` picks an editor from the suffix of a field's
 * data-type name, and `consUserInput` validates the reply and stores it. `recreateBeanList` then
 * pushes every changed value into the bean through its setter, and `listAgain` rebuilds the list
 * from that bean. `checkForChange` and `checkRequired` supply read-only and required markers.
 * `updateChanges` writes the edited bean into `locassoclist_` and flags every ancestor screen to
 * redraw.
 */
import com.ibm.ecf.css.timer.Interval;
import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.jx.JxInfo;
import com.ibm.ecf.komo.entry.Entry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class AdderMod extends Screens
{
  /**
   * List written by `updateChanges`, at the position of an entry equal to a new instance of the
   * first field's entry class, or at a `PropertyDisplayer`'s `locabent_.ind`.
   */
  public EntryList locassoclist_;

  /**
   * `x` is the 1-based menu position. The first flag is false only on the free-text path when
   * `consUserInput` rejects or ignores the reply. The second flag is false only when a list editor
   * was cancelled, giving {TRUE, FALSE}.
   */
  public Boolean[] queryForAddUpdate(int x,String str)
  {
      Boolean b[]={Boolean.TRUE,Boolean.FALSE};
      COMPOSITEOB  cob   = (COMPOSITEOB)displaylist.get(x-1);
      String temp;
      // The editor is chosen by the data-type class name's suffix; for example, a type named
      // ...Country gets the country list.
      if(cob.dtype.getName().endsWith("Enum")==true)
      {
        FormsListDisplayer frmlist = new FormsListDisplayer(this, cob.dtype, "Enums");
        frmlist.setPrompt(prompt);
        frmlist.setHeirarchy(heirarchy + '/' + ascii_menu.getElementAtStr(x-1));
        // A null reply means the list was cancelled, so nothing is stored and {TRUE, FALSE} is
        // returned.
        if ((temp = frmlist.dispAndGetReply())==null)
        { temp="";
          return b;
        }
        // The result of `consUserInput` is not checked here, so the second flag is TRUE even if
        // validation rejected the choice.
        consUserInput(x,temp);
        b[1]=Boolean.TRUE;
        return b;

      }
      else if(cob.dtype.getName().endsWith("Country"))
      {
        FormsListDisplayer frmlist = new FormsListDisplayer(this, cob.dtype, "ListCountry");
        frmlist.setPrompt(prompt);
        frmlist.setHeirarchy(heirarchy + '/' + ascii_menu.getElementAtStr(x-1));
        if ((temp = frmlist.dispAndGetReply())==null)
         { temp="";
          return b;
         }

        consUserInput(x,temp);
        b[1]=Boolean.TRUE;
        return b;

      }
      else if(cob.dtype.getName().endsWith("Modem"))
      {
        FormsListDisplayer frmlist = new FormsListDisplayer(this, cob.dtype, "ListModem");
        frmlist.setPrompt(prompt);
        frmlist.setHeirarchy(heirarchy + '/' + ascii_menu.getElementAtStr(x-1));
        temp = null;
        if ((temp = frmlist.dispAndGetReply())==null)
        { temp="";
          return b;
        }
        consUserInput(x,temp);
        b[1]=Boolean.TRUE;
        return b;
      }
      else if(cob.dtype.getName().endsWith("IGNPhoneNumber"))
      {
        FormsListDisplayer frmlist = new FormsListDisplayer(this, cob.dtype, "ListIGNPhoneNumber");
        frmlist.setPrompt(prompt);
        frmlist.setHeirarchy(heirarchy + '/' + ascii_menu.getElementAtStr(x-1));
        temp = null;
        if ((temp = frmlist.dispAndGetReply())==null)
        { temp="";
          return b;
        }
        consUserInput(x,temp);
        b[1]=Boolean.TRUE;
        return b;
      }
      else if(cob.dtype.getName().endsWith("Interval"))
      {
         // The current `Interval` is split into a map for the editor, and the edited map is stored
         // only when its "Result" starts with "Success".
         Hashtable intervalht = getIntervalDetails(cob.valobj);
         IntervalDisplayer intervalob = new IntervalDisplayer(intervalht);
         intervalob.setHeirarchy(heirarchy + '/' + ascii_menu.getElementAtStr(x-1));
         Hashtable returnHt =intervalob.dispResp();
         if(checkData(returnHt))
         {
            consUserInput(x,returnHt);
         }
         b[1]= Boolean.TRUE;
         return b;
      }
      else if(cob.dtype.getName().endsWith("Boolean") || cob.dtype.getName().endsWith("boolean"))
      {
          FormsListDisplayer boollist = new FormsListDisplayer(this, cob.dtype, "ShowBoolean");
          boollist.setPrompt(prompt);
          boollist.setHeirarchy(heirarchy + '/' + ascii_menu.getElementAtStr(x-1));
          if((temp = boollist.dispAndGetReply())==null)
          return b;
          consUserInput(x,temp);
          b[1] = Boolean.TRUE;
          return b;
      }
      else
      {
        // Free text goes straight to `consUserInput`, whose outcome becomes the first flag.
        boolean flag=consUserInput(x,str);
        return new Boolean[] {new Boolean(flag),Boolean.TRUE};
      }
  }

  /**
   * Input equal to `emptyInput` stores nothing and returns false. A `Hashtable` from the interval
   * editor is rebuilt from its `Long` values, so {Days=1, Hours=2, Minutes=0, Seconds=30} becomes
   * `Interval(1,2,0,30)`.
   */
  public boolean consUserInput(int x,Object obj)
   {
     if(!obj.toString().equals(emptyInput))
     {
         //Interval Related
         if(obj instanceof Hashtable)
         {
             Hashtable htab = (Hashtable)obj;
             long days =  ((Long)htab.get("Days")).longValue();
             long hours = ((Long)htab.get("Hours")).longValue();
             long mins = ((Long)htab.get("Minutes")).longValue();
             long sec = ((Long)htab.get("Seconds")).longValue();
             obj = new Interval(days,hours,mins,sec);
         }
         // Converts the 1-based menu position to a list index.
         x=x-1;
         COMPOSITEOB cob = (COMPOSITEOB)displaylist.get(x);
	 try
	 {
             // A validation failure puts its message in `status` and leaves the field unchanged.
             validateFieldContents(cob,obj);
	 } catch (IllegalArgumentException e) {
	     status = new String[] {e.getMessage()};
	     return false;
	 }
         cob.valobj=obj;
         if( obj == null )
           obj = "";
         cob.value = obj.toString();
         // `ischanged` marks the field for the setter pass in `recreateBeanList`.
         cob.ischanged=true;

       displaylist.set(x,cob);
       canupdate		= true;
       dorefresh   = true;
       // `recreateBeanList` replaces `displaylist`, so `cob` no longer belongs to the list after
       // this call.
       if(!recreateBeanList())
       {
         // The field is asked again, unless the list was emptied and only the menu can be shown.
         status = new String[] {"Failed to recreate the List"};
         return displaylist.isEmpty();
       }
       return true;
     }
     else
        return false;
   }

 /**
  * `obj` must be an `Interval`, or the cast throws. The keys match those read back in
  * `consUserInput`.
  */
 public Hashtable getIntervalDetails(Object obj)
 {
    Interval intervalob = (Interval)obj;
    Hashtable intr = new Hashtable();
    intr.put("Days",new Long(intervalob.getDays()));
    intr.put("Hours",new Long(intervalob.getHours()));
    intr.put("Minutes",new Long(intervalob.getMinutes()));
    intr.put("Seconds",new Long(intervalob.getSeconds()));
    return intr;
 }

 /**
  * A missing or non-String "Result" ends in the catch and counts as failure.
  */
 public boolean checkData(Hashtable returnHt)
 {
      try
      {
          String rsp = (String)returnHt.get("Result");
          if(!rsp.startsWith("Success"))
            return false;
          return true;
      }
        catch(Exception e)
        {
          return false;
        }

  }
  // Return Read only or mandatory
    public int checkForChange(int x)
    {
      // A field is read-only if it has no setter, or is marked read-only, or its `JxInfo` is
      // read-only, or, in advanced mode, its `JxInfo` is final. Otherwise the required check runs
      // on the 0-based index. Any exception, such as an out-of-range `x`, yields 0, meaning no
      // marker.
      try
      {
        COMPOSITEOB    cob   = (COMPOSITEOB)displaylist.get(x-1);
        JxInfo jxi = cob.jxinfo;
        if((jxi != null)&&((jxi.isReadOnly())||((AsciiMenu.appMode == AsciiMenu.APP_ADVANCED) && (jxi.isFinal()))) || cob.setter==null|| cob.readonly)
            return AsciiMenu.READONLY;
        else
            return checkRequired(x-1);
      }
      catch(Exception e)
      {
          return 0;
      }
    }

    /**
     * The label is the field's resource name with HTML tags stripped and spaces trimmed.
     */
    public String getPrompt(int x)
    {
      x = x-1;
      COMPOSITEOB    cob   = (COMPOSITEOB)displaylist.get(x);
       return (AsciiUtils.stripHtmlTags(cob.resname)).trim();
    }

  /**
   * The bean from the first field is followed through `followLink` and written into
   * `locassoclist_`, and `changeBean` is then called on that list. For screen types other than the
   * two handled here, nothing is written but true is still returned. Any exception returns false
   * and leaves `canupdate` set.
   */
  public boolean updateChanges(AdderMod curscr)
  {
      try
      {
                  COMPOSITEOB cob = (COMPOSITEOB)displaylist.get(0);
                  if(curscr instanceof MachineSubEntries)
                  {
                     // A new instance of the entry's class serves only as the probe for `indexOf`.
                     Entry entry = (Entry)cob.entryobj.getClass().newInstance();
                     locassoclist_.set(locassoclist_.indexOf(entry),((AbstractBean)cob.beanobj).followLink());
                     ESUtils.changeBean(locassoclist_, 0);
                  }
                  else if(curscr instanceof PropertyDisplayer)
                  {
                        locassoclist_.set(((PropertyDisplayer)curscr).locabent_.ind,((AbstractBean)cob.beanobj).followLink());
                        ESUtils.changeBean(locassoclist_, 0);
                  }
                 canupdate=false;
                 Screens scr;
                 // Walks the parent chain up to the root, so every enclosing screen redraws and
                 // rebuilds its menu.
                 for(scr=curscr.curscr;scr!=null;scr=scr.curscr)
                 {
                    scr.dorefresh=true;
                    scr.doasciimenu=true;
                 }
                 return true;
      }
      catch(Exception e)
      {
          System.out.println("Error while Updating the Changes ... : "+e);
          return false;
      }

  }

  /**
   * Builds one message naming each required field left blank; for example, missing "Name" and
   * "Port" give "ERROR! Missing Values are : Name, Port". It returns an empty string when nothing
   * is missing.
   */
  public String checkRequired()
  {
        List lst = new ArrayList();
        for (int i = 0; i < displaylist.size(); i++)
        {
            if (checkRequired(i) == AsciiMenu.REQUIRED)
            {
                COMPOSITEOB c = (COMPOSITEOB)displaylist.get(i);
                lst.add(c.resname);
            }
        }
        String combined = "";
        if (!lst.isEmpty())
        {
            combined = "ERROR! Missing Values are : ";
            for (int i = 0; i < lst.size(); i++)
               combined += (i==0 ? "" : ", ") + AsciiUtils.stripHtmlTags(lst.get(i).toString(), true);
        }
        return combined;
  }

  /**
   * Takes a 0-based index, unlike `checkForChange`. A value counts as blank if it is null, empty
   * or starts with a space, so " x" counts as missing when its `JxInfo` is required.
   */
  public int checkRequired(int x)
  {
    COMPOSITEOB       cob = (COMPOSITEOB)displaylist.get(x);
    if((cob.value==null||cob.value.startsWith(" ")||cob.value.length()==0)&&cob.jxinfo!=null&&cob.jxinfo.isRequired())
        return AsciiMenu.REQUIRED;
    else
        return 0;
  }

  /**
   * Only String values on fields with a `JxInfo` are checked; the return value of `isValid` is
   * ignored, so only a thrown `IllegalArgumentException` rejects input.
   */
  public void validateFieldContents(COMPOSITEOB cob,Object obj) throws IllegalArgumentException {
      JxInfo jxi = cob.jxinfo;
      if ( (jxi!=null) && (obj instanceof String) )
          jxi.isValid(cob.resname, (String)obj);
  }

  /**
   * The bean and class come from the first field, so all fields are assumed to belong to one bean.
   * An empty list makes `get(0)` throw, and the method returns false.
   */
  public boolean recreateBeanList()
  {
      Object orgObject    =  null ;
      Object parentObject =  null;
      Object abObj  		  = null;
      Class eclass;

      try
       {
         COMPOSITEOB cob = (COMPOSITEOB)displaylist.get(0);
         abObj=cob.beanobj;
         eclass=cob.eclass;
         Method valueMeth = null;
         Object value = null;

         for( int cnt = 0; cnt < displaylist.size(); cnt++ )
         {
          COMPOSITEOB cob1 = (COMPOSITEOB)displaylist.get(cnt);
          valueMeth = cob1.setter;
          //Setter Method is Invoked Here.

         if(cob1.ischanged)
         {
          // String and Date values are converted to the field's declared type; other objects, such
          // as an `Interval`, are passed to the setter as they are.
          if(((cob1.valobj.getClass().isPrimitive())||(cob1.valobj instanceof String)||(cob1.valobj instanceof Date))!=true)
            value = cob1.valobj;
          else
          {
            value = ESUtils.getConvertedType(cob1.dtype, (cob1.valobj == null) ? null : cob1.valobj.toString());
          }
          // A field whose converted value is null, or which has no setter, is skipped rather than
          // treated as an error.
          if (value != null && valueMeth != null)
            valueMeth.invoke(abObj, value);

         }

        }
       }
	 catch (Exception e)
      {
         System.out.println("Error While recreating the List ... : "+e);
         e.printStackTrace();
         return false;
      }
      // The list is rebuilt from the bean even when no field changed.
      if(!listAgain(abObj,eclass,this))
      {
           System.out.println("Error While Creating displaylist again.. : ");
           return false;
      }
      else
        return true;
  }

  /**
   * The list is cleared first, so on any failure `displaylist` ends up empty. The builder is
   * chosen by the screen's concrete type; other types keep the cleared list and return false.
   */
  public boolean listAgain (Object ibean,Class iclass,AdderMod curscr)
  {
   displaylist.clear();
   try
   {
   		 if((curscr instanceof ChildFieldsAdder)||(curscr instanceof FormsFieldsAdder))
   		 {
   		   displaylist = ESUtils.getNewDisplayListForAdd(ibean,iclass);
   		 }
   		 else if((curscr instanceof MachineSubEntries)||(curscr instanceof PropertyDisplayer))

   		 {
    		  displaylist = ESUtils.getNewDisplayListForMod(ibean,iclass);
    	}
    }
    catch(Exception e)
    {
    	  System.out.println("Error While doing getNewDisplayList..."+e);
    	  e.printStackTrace();
    	  return false;
    }
   if(displaylist.isEmpty())
   { return false;
   }
   else
   {return true; }
  }
  
  /**
   * Bubble sort by ascending `JxInfo` order, stopping after a pass with no swap; for example,
   * 3,1,2 becomes 1,2,3 on the first pass, and the second pass ends the sort. Pairs where either
   * field lacks `JxInfo` are never swapped.
   */
  public boolean sortJxList()
  {
    if(!displaylist.isEmpty())
    {
       try
       {
          boolean hasChanged=true;
          for(int i=displaylist.size();hasChanged && i>=1;i--)
          {
             hasChanged=false;
             for(int j=0; j<i-1;j++)
             {
                 COMPOSITEOB cob1 = (COMPOSITEOB)displaylist.get(j);
                 COMPOSITEOB cob2 = (COMPOSITEOB)displaylist.get(j+1);
                 if(cob1!=null&&cob2!=null&&cob1.jxinfo!=null&&cob2.jxinfo!=null)
                 {
                   if(cob1.jxinfo.getOrder()>cob2.jxinfo.getOrder())// Swapping Of Objects
                     {
                       cob1 = (COMPOSITEOB)displaylist.get(j);
                       displaylist.set(j,cob2);
                       displaylist.set(j+1,cob1);
                       hasChanged=true;
                     }
                 }
             }
          }
          return true;
        }
       catch(Exception e)
       {
            System.out.println("Error While Sorting JxInfo List... Error... \n"+e);
            e.printStackTrace();
            return false;
       }
    }
    return true;
  }

}
