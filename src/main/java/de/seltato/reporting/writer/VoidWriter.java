package de.seltato.reporting.writer;

import de.seltato.reporting.interfaces.Reportable;

/**
 * Drops every report (used before reporting is initialized or while it is switched off).
 */
public class VoidWriter extends Writer {
    @Override
    public void write(Reportable reportable, boolean refreshed) {
    }
}
