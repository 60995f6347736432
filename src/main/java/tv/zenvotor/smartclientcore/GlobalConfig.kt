package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
public data class GlobalConfig (
    public val debug: Boolean = false,
    public val blockInsecureURL: Boolean = true,
    public val maxWrapperDepth: Number = 10,
    public val adRequestMethod: AD_REQUEST_METHOD = AD_REQUEST_METHOD.XHR,
    public val adVerification: AdVerificationConfig = AdVerificationConfig(),
    public val skipOffset: Number? = -1,
    public val timeouts: Timeouts = Timeouts(),
    internal val playerHandlesNonLinear: Boolean = true,
    public val trackImpressionOnStart: Boolean = false,
    public val trackSkippedQuartiles: Boolean = false,
    public val viewability: AdViewabilityConfig = AdViewabilityConfig(),
    public val urlhandler: URLHandler = URLHandler.DEFAULT
) : JSONConvertible {
    /**
     * Converts the object to JSON
     */
    override fun toJSON(): String = super.toJSON()
}
