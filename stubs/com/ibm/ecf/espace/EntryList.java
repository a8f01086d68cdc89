// Stand-in for the entry-store library: one stored group, bound to its space and EID.
package com.ibm.ecf.espace;

import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import java.util.Collection;

/**
 * A group as a list. indexOf, lastIndexOf and contains match by template; set, add and remove write the
 * group back to its space; remove() deletes the group. get(-1) gives null.
 */
public class EntryList extends java.util.ArrayList {
    private final EID id;
    private transient ESpace space;

    public EntryList(EID id, Collection entries) {
        super(entries);
        this.id = id;
    }

    /** Binds the group to the space its changes are written to. */
    public EntryList bind(ESpace space) {
        this.space = space;
        return this;
    }

    public EID getID() {
        return id;
    }

    /** Deletes the whole group from its space. */
    public void remove() throws java.rmi.RemoteException {
        space.remove(id);
    }

    public Object get(int i) {
        return i < 0 ? null : super.get(i);
    }

    public int indexOf(Object template) {
        for (int i = 0; i < size(); i++)
            if (AbstractEntry.matches(template, super.get(i))) return i;
        return -1;
    }

    public int lastIndexOf(Object template) {
        for (int i = size() - 1; i >= 0; i--)
            if (AbstractEntry.matches(template, super.get(i))) return i;
        return -1;
    }

    public boolean contains(Object template) {
        return indexOf(template) != -1;
    }

    public Object set(int i, Object e) {
        Object old = super.set(i, e);
        writeBack();
        return old;
    }

    public boolean add(Object e) {
        super.add(e);
        writeBack();
        return true;
    }

    public Object remove(int i) {
        Object old = super.remove(i);
        writeBack();
        return old;
    }

    public boolean remove(Object e) {
        int i = indexOf(e);
        if (i < 0) return false;
        remove(i);
        return true;
    }

    private void writeBack() {
        if (space == null) return;
        try {
            space.update(id, (Entry[]) toArray(new Entry[0]));
        } catch (java.rmi.RemoteException e) {
            throw new IllegalStateException("cannot write group " + id + " back: " + e.getMessage(), e);
        }
    }
}
