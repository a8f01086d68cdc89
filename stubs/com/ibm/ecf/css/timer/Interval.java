// Stand-in: a length of time given in days, hours, minutes and seconds.
package com.ibm.ecf.css.timer;

/** Kept as a number of seconds, so 90 minutes reads back as 1 hour 30 minutes. Equal by length. */
public class Interval implements java.io.Serializable {
    private final long seconds;

    public Interval(long days, long hours, long minutes, long seconds) {
        this.seconds = ((days * 24 + hours) * 60 + minutes) * 60 + seconds;
    }

    public long getDays() {
        return seconds / 86400;
    }

    public long getHours() {
        return seconds / 3600 % 24;
    }

    public long getMinutes() {
        return seconds / 60 % 60;
    }

    public long getSeconds() {
        return seconds % 60;
    }

    public boolean equals(Object o) {
        return o instanceof Interval && ((Interval) o).seconds == seconds;
    }

    public int hashCode() {
        return Long.hashCode(seconds);
    }

    public String toString() {
        return getDays() + "d " + getHours() + "h " + getMinutes() + "m " + getSeconds() + "s";
    }
}
