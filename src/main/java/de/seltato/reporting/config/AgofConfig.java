package de.seltato.reporting.config;

/**
 * The AGOF (INFOnline) measurement settings: the site's offer identifier.
 */
public class AgofConfig {
    private String agofId;

    public void setAgofId(String agofId) {
        this.agofId = agofId;
    }

    public String getAgofId() {
        return agofId;
    }
}
