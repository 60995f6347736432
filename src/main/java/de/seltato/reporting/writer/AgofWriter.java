/*
 * Reports a view or event to the IOL session, taking the event type from the refresh flag or from
 * the reportable itself. Nothing is sent unless both the code and the comment are present. While
 * analytics is enabled, the call is logged but not sent.
 */
package de.seltato.reporting.writer;

import de.infonline.lib.IOLEventType;
import de.infonline.lib.IOLSession;
import de.seltato.reporting.ReportingManager;
import de.seltato.reporting.interfaces.AgofEventReportable;
import de.seltato.reporting.interfaces.AgofReportable;
import de.seltato.reporting.interfaces.Reportable;
import de.seltato.utils.RTLiLog;

public class AgofWriter extends Writer {

    @Override
    public void write(Reportable reportable, boolean refreshed) {
        // Throws ClassCastException if reportable is not an AgofReportable.
        AgofReportable agofReportable = (AgofReportable)reportable;

        IOLEventType eventTypeToUse = IOLEventType.ViewAppeared;

        if(refreshed) {
            eventTypeToUse = IOLEventType.ViewRefreshed;
        }

        // An event reportable's own type wins over both ViewAppeared and ViewRefreshed, so
        // refreshed has no effect for it.
        if(agofReportable instanceof AgofEventReportable) {
            AgofEventReportable eventReportable = (AgofEventReportable)reportable;
            eventTypeToUse = eventReportable.getEventType();
        }

            if(agofReportable.getAgofCode() != null && agofReportable.getComment() != null) {
                RTLiLog.log("AgofWriter", "IOL: [EVENT-TYPE= " + eventTypeToUse.toString() + " / CATEGORY= " + agofReportable.getAgofCode() + " / COMMENT= " + agofReportable.getComment() + "]");

                // skip IOL reporting while analytics is enabled
                if (ReportingManager.getAnalyticsConfig() != null && ReportingManager.getAnalyticsConfig().isEnabled()) {
                    return;
                }

                IOLSession.logEvent(
                        eventTypeToUse,
                        agofReportable.getAgofCode(),
                        agofReportable.getComment()
                );
            }
    }
}
