// Stand-in for the entry-store library: the UI bean of a location.
package com.ibm.ecf.komo.lookup.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class LocationBean extends AbstractBean {
    private Location e() {
        return (Location) entry_;
    }

    public String _getDisplayName() {
        return e().building;
    }

    public String getBuilding() { return e().building; }
    public void setBuilding(String v) { e().building = v; }
    public JxInfo getBuilding_info() { return new JxInfo(0); }

    public String getFloor() { return e().floor; }
    public void setFloor(String v) { e().floor = v; }
    public JxInfo getFloor_info() { return new JxInfo(1); }

    public String getRoom() { return e().room; }
    public void setRoom(String v) { e().room = v; }
    public JxInfo getRoom_info() { return new JxInfo(2); }
}
