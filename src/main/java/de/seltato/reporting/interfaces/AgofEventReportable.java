package de.seltato.reporting.interfaces;

import de.infonline.lib.IOLEventType;

/**
 * An AGOF report with an event type of its own instead of a page view.
 */
public interface AgofEventReportable extends AgofReportable {
    IOLEventType getEventType();
}
