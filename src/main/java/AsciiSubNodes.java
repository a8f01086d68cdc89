import com.ibm.ecf.espace.EntryList;

/**
 * Install screen where the Remove hot key removes the chosen sub-nodes.
 */
public class AsciiSubNodes extends AsciiInstall {
	final static String COPYRIGHT = "(C)Copyright Northwind Ltd. 1998";
	
	public int[] getCustomHotKeys() {
		return new int[] { UserInputEvent.cmdInt
			, UserInputEvent.cmdRem};
	}

	public boolean analyzeUserInput(UserInputEvent input) {
		if (!super.analyzeUserInput(input)) {
			return false;
		}
		
		if (input.isCmd(UserInputEvent.cmdRem)) {
			try {
				// The command is switched to cmdUnInst and fed back to the superclass; removal goes ahead
				// only if that returns true.
				input.setCurrentCmd(UserInputEvent.cmdUnInst);
				if (super.analyzeUserInput(input)) {
					for (int i = 0; i < input.getArgSize(); i++) {
						int t = input.getArg(i);
						EOB eob = (EOB) displaylist.get(t - 1);
						
						EntryList es_list = ESUtils.getAllAssocInfo(eob.pareid);
						// Children are deleted before the node's own entries so none are left
						// without a parent.
						ESUtils.delete_children(es_list);
						es_list.remove();
					}
					
					status = new String[] { "Successfully Removed" };
					this.dorefresh = true;
					doasciimenu = true;	
				}	
								
			} catch (Exception e) {
				status = new String [] { e.toString() };
			}
		}
		
		return true;
	}
	
}
