/*
 * Contract for setting a width and height together and reading each back as a long.
 */
package de.seltato.videoplayer.plugins.primetime.interfaces;

public interface Sizable {

    public abstract void setSize(long width, long height);

    public abstract long getHeight();

    public abstract long getWidth();
}
