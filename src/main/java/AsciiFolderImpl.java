/*
 * Lists the entries under the selected folder as an ASCII menu and, when one is chosen, loads and
 * starts a matching screen class by reflection. prepareData asks ESUtilsAdmin for the folder's
 * entries and adds displaylist to the menu. browseNext builds a class name from the chosen entry's
 * eclass, then calls that class's init with this screen as the Screens argument, and then its
 * beginScreen, whose String[] result becomes status. Any failure in that chain shows an "under
 * construction" message instead.
 */
import com.ibm.ecf.espace.EID;

public class AsciiFolderImpl extends SecondScreen {
   final static String COPYRIGHT ="(C)Copyright Example Corp. 1998";

   /**
    * Static, so one AsciiManualMicroCode screen object is reused by every later selection of that
    * screen rather than built anew.
    */
   public static Object ammc=null;

  public void init(EID prid, Screens screens, String heirarchy) {
        super.init(prid,screens,heirarchy,null);
  }

  public void prepareData() {
    super.prepareData();
    try {
        ESUtilsAdmin.getEntriesUnderFolder(this,getSelectedMenuItemStr());
        ascii_menu.addAsciiMenuItem(displaylist);
    } catch (Exception e) {
      status=new String[] { e.toString() };
    }
  }

  public void browseNext(int sel) {
    super.browseNext(sel);
    String name;
    String asciiClassName;
    COMPOSITEOB cob=(COMPOSITEOB)displaylist.get(sel-1);
    name= cob.eclass.getName();
    // Keeps the simple class name: an eclass named a.b.Foo gives Foo, so the screen class looked
    // for is AsciiFoo.
    name=name.substring(name.lastIndexOf('.')+1);
    asciiClassName= "Ascii"+name;
    try {
      Object obj=null;
      SAUIASCII.println("cob = "+cob);
      // prefer an OS specific variant of the screen class if one exists
      try {
        // AsciiFoo is first tried as AsciiFoo_ plus the lowercased AsciiUtils.os; if that class
        // cannot be loaded, the exception is swallowed and the plain name stays.
        String asciiClassName2 = asciiClassName+"_"+AsciiUtils.os.toLowerCase();
        Class.forName(AsciiUtils.asciiClassPackage+asciiClassName2);
        asciiClassName = asciiClassName2;
      } catch (Exception e) {
      }
      if (asciiClassName.startsWith("AsciiManualMicroCode"))
        obj=ammc;
      SAUIASCII.println("asciiClassName = "+asciiClassName);
      Class clas=Class.forName(AsciiUtils.asciiClassPackage+asciiClassName);
      if (obj == null)
        obj=clas.newInstance();
      if (asciiClassName.startsWith("AsciiManualMicroCode"))
        ammc=obj;
      SAUIASCII.println("emptyObj.getClass() = "+obj.getClass());
      clas.getMethod("init",new Class[] {Class.forName("com.ibm.ecf.espace.EID"),Class.forName(AsciiUtils.asciiClassPackage + "Screens"), Class.forName("java.lang.String"),Class.forName("java.lang.Class")})
      .invoke(obj,new Object[] {preid,this,ascii_menu.getElementAtStr(sel-1),cob.eclass});
      status=(String[])clas.getMethod("beginScreen",new Class[] {}).invoke(obj,new Object[] {});
    } catch (Exception e) {
      status=new String[] { "Function "+name+" ("+AsciiUtils.os+") is under construction"  };
      if (SAUIASCII.debug)
        e.printStackTrace();
    }
  }

}
