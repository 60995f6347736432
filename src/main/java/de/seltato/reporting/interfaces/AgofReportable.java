package de.seltato.reporting.interfaces;

/**
 * A page view for AGOF (INFOnline): its measurement code and the comment that names the page.
 */
public interface AgofReportable extends Reportable {
    String getAgofCode();
    String getComment();
}
