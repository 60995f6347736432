package de.seltato.tvnow;

/**
 * Build settings of the second program (the generated BuildConfig is missing from the first commit).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String FLAVOR_STAGE = "staging";
    /** The REST API of the program; a setting that points at the stand-in backend (system property everest.endpoint). */
    public static final String EVEREST_API_ENDPOINT = System.getProperty("everest.endpoint", "http://127.0.0.1:8089/");
    /** The premium (pages, teaser sets, login) API; a setting that points at the stand-in backend. */
    public static final String PREMIUM_API_ENDPOINT = System.getProperty("premium.endpoint", "http://127.0.0.1:8089/premium/");
    /** The player's VOD geoblock check (string geoblocking: endpoint, video id); a setting that points at the stand-in backend. */
    public static final String GEOBLOCK_ENDPOINT = System.getProperty("geoblock.endpoint", "http://127.0.0.1:8089/player/geoblock/");
    /** Crash reports; a setting that points at the stand-in backend. */
    public static final String BUGSNAG_ENDPOINT = System.getProperty("bugsnag.endpoint", "http://127.0.0.1:8089/bugsnag");
}
