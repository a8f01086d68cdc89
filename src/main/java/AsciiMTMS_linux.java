/*
 * Lists the machine type, model, serial and name records found in the VPD microcode entries under
 * preid, and lets the user pick one or more. prepareData wraps each VPD entry list in an HSC_MTMS
 * record. prepareAsciiMenu prints each record as a table row, and analyzeUserInput stores the
 * picked records in selectedItems and sets gotoback to leave the screen. hsc_str and
 * singleSelection are read while the screen is being built, so they must be set before it runs.
 */
import com.ibm.ecf.espace.EntryList;
import com.ibm.sa.vpd_microcode.HSC_MTMS;
import com.ibm.sa.vpd_microcode.VPDMicrocode;
import com.ibm.sa.vpd_microcode.VPDMicrocodeUtils;

import java.util.ArrayList;
import java.util.List;

public class AsciiMTMS_linux
    extends SecondScreen
{

    static final String COPYRIGHT =
    "(C)Copyright IBM Corp. 1998";

    public List selectedItems = new ArrayList();
    public String hsc_str = "";
    public boolean singleSelection = true;

    public AsciiMTMS_linux()
    {
    }

    public void prepareData()
    {
        super.prepareData();
        // Any failure is swallowed, so the records added before it stay in displaylist and the
        // rest are missing.
        try
        {
            List vpd_microcode_elist = VPDMicrocodeUtils.getAllVPDMicrocode( ESUtils.getESpace(), preid);
            VPDMicrocode vpd;
            HSC_MTMS _mtms;
            EntryList _vpd_elist;
            for (int i = 0; i < vpd_microcode_elist.size(); i++)
            {
                _vpd_elist = (EntryList)vpd_microcode_elist.get(i);
                // The VPDMicrocode entry is found inside each list by indexOf with an empty
                // template.
                vpd = (VPDMicrocode) _vpd_elist.get( _vpd_elist.indexOf( new VPDMicrocode()));

                // Each record keeps the entry list's ID together with hsc_str as it is at this
                // moment.
                _mtms = new HSC_MTMS(_vpd_elist.getID(), vpd.machType, vpd.machModel, vpd.machSerial, vpd.machName, hsc_str);
                _mtms.setEID_ni( preid );
                displaylist.add( _mtms );
            }

        }
        catch( Exception e )
        {
        }
    }

    public boolean prepareAsciiMenu()
    {
        //First Call The Super Then Do the Rest ..
        //Screen internal displaying mechanism..
        super.prepareAsciiMenu();

        // Rows are added in displaylist order, and that order sets the numbers the user types.
        for(int i=0; i < displaylist.size(); i++)
        {
            HSC_MTMS mt = (HSC_MTMS) displaylist.get(i);

            ascii_menu.addAsciiMenuItem(mt.toStringForTableCell());
        }
        return true;
    }

    public int[] getCustomHotKeys()
    {
        // Single selection offers cmdSingleSelect and multiple selection offers cmdMultiSelect;
        // cmdCancel is offered in both modes.
        return new int[] { singleSelection ? UserInputEvent.cmdSingleSelect :
                               UserInputEvent.cmdMultiSelect, 
                           UserInputEvent.cmdCancel };
    }

    public boolean analyzeUserInput( UserInputEvent uie )
    {
        if( !super.analyzeUserInput( uie ) )
        {
            return false;
        }

        // selectedItems is rebuilt on every input that passes the parent check, so it is also set
        // when the user cancels; cancel is what tells those cases apart.
        selectedItems = getSelectedItems( uie, 0 );

        if (uie.isCmd( UserInputEvent.cmdMultiSelect ) ||
             uie.isCmd( UserInputEvent.cmdSingleSelect ) )
        {
            gotoback = true;
        }
        else
        if( uie.isCmd( UserInputEvent.cmdCancel ))
        {
            cancel = true;
            gotoback = true;
        }

        return true;
    }
}
