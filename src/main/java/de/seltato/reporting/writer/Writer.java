package de.seltato.reporting.writer;

import de.seltato.reporting.interfaces.Reportable;

/**
 * Sends one kind of report; refreshed tells that the report repeats one already sent.
 */
public abstract class Writer {
    public abstract void write(Reportable reportable, boolean refreshed);
}
