package de.zenvotor.mobileSDK;

import android.content.Context;

/**
 * Defines ad variants which can be requested
 * by {@link de.zenvotor.mobileSDK.ScAdSequencingController}
 * for a given second.
 *
 * The requested data url will be extended by:
 * {opener: { progressive: '$openerUrl' },closer: { progressive: '$closerUrl' },bumper: { progressive: '$bumperUrl' },tag: '$adTag'}
 */
public class ScAdVariants {
    //region Fields
    private final String openerUrl;
    private final String closerUrl;
    private final String bumperUrl;
    //endregion

    //region Constructor
    public ScAdVariants(String openerUrl, String closerUrl, String bumperUrl) {
        this.openerUrl = openerUrl;
        this.closerUrl = closerUrl;
        this.bumperUrl = bumperUrl;
    }
    //endregion

    //region Methods
    /**
     * Build data url script.
     *
     * @param adTag the adtag from {@link de.zenvotor.mobileSDK.ScAdSequencingController}
     * @param context Android {@link android.content.Context}
     * @return data url script
     */
    public String buildVariantScript(final String adTag, final Context context){
        // Each non-empty variant URL adds a key with a trailing comma, and the tag always comes
        // last. For example, with only an opener "o": {opener: { progressive: 'o' },tag: '...'}.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        if(openerUrl != null && !openerUrl.isEmpty()){
            stringBuilder.append("opener: { progressive: '").append(openerUrl).append("' },");
        }
        if(closerUrl != null && !closerUrl.isEmpty()){
            stringBuilder.append("closer: { progressive: '").append(closerUrl).append("' },");
        }
        if(bumperUrl != null && !bumperUrl.isEmpty()){
            stringBuilder.append("bumper: { progressive: '").append(bumperUrl).append("' },");
        }
        // Macros are replaced first, then the cache buster is added to the resulting tag.
        stringBuilder.append("tag: '").append(ScAdView.addCacheBuster(ScAdView.replaceMacros(adTag, context))).append("'}");
        return stringBuilder.toString();
    }
    //endregion
}
