// Stand-in for the ad SDK's cache configurator (de.zenvotor.mobileSDK, not served; its ScSdkCache stands in the
// tree): the public switch for the cache's debug logging.
package de.zenvotor.mobileSDK;

public final class ScSdkCacheConfigurator {
    private ScSdkCacheConfigurator() {
    }

    public static void setDebugEnabled(boolean enabled) {
        ScSdkCache.debug = enabled;
    }
}
