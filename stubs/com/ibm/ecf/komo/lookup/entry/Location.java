// Stand-in for the entry-store library: a physical location (floor, room, building).
package com.ibm.ecf.komo.lookup.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class Location extends AbstractEntry {
    public String floor;
    public String room;
    public String building;

    public Location() {
    }

    public Location(String floor, String room, String building) {
        this.floor = floor;
        this.room = room;
        this.building = building;
    }
}
