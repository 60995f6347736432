// Stand-in for the IAB Open Measurement SDK com.iab.omid.library.* (not served):
// what a native ad session measures.
package com.iab.omid.library.smartcliptv.adsession;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
    private final Partner partner;
    private final String omidJsScriptContent;
    private final List<VerificationScriptResource> verificationScriptResources;
    private final String contentUrl;
    private final String customReferenceData;

    private AdSessionContext(Partner partner, String omidJsScriptContent, List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        this.partner = partner;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = new ArrayList<>(resources);
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent, List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        // The Open Measurement SDK also rejects custom reference data longer than 256 characters;
        // this stub keeps it unchecked.
        if (partner == null || omidJsScriptContent == null || resources == null) {
            throw new IllegalArgumentException("partner, script content and resources are required");
        }
        return new AdSessionContext(partner, omidJsScriptContent, resources, contentUrl, customReferenceData);
    }

    public Partner getPartner() {
        return partner;
    }

    public List<VerificationScriptResource> getVerificationScriptResources() {
        return verificationScriptResources;
    }
}
