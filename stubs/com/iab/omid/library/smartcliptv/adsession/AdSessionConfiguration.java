// Stand-in for the IAB Open Measurement SDK com.iab.omid.library.* (not served):
// who reports impressions and media events.
package com.iab.omid.library.smartcliptv.adsession;

public final class AdSessionConfiguration {
    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner impressionOwner;
    private final Owner mediaEventsOwner;
    private final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        // Unlike the Open Measurement SDK, this stub accepts a DEFINED_BY_JAVASCRIPT creative or
        // impression type together with a NATIVE impression owner; the library refuses that
        // pairing.
        if (creativeType == null || impressionType == null || impressionOwner == null || impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException("creative type, impression type and a real impression owner are required");
        }
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts);
    }

    public Owner getImpressionOwner() {
        return impressionOwner;
    }

    public Owner getMediaEventsOwner() {
        return mediaEventsOwner;
    }
}
