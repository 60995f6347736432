package com.garlemex.sdk.internal.cache2;

/**
 * Information about a downloadable media.
 */
public interface MediaInfo {

    /**
     * Get the media url.
     *
     * @return the media url.
     */
    String getUrl();

    /**
     * Get the media Id.
     *
     * @return the media Id.
     */
    String getMediaId();

    /**
     * Get the media type.
     *
     * @return the media type.
     */
    String getType();


    /**
     * Get the media quality.
     *
     * @return the media quality.
     */
    int getQuality();

    /**
     * Get the media metadata.
     *
     * @return the media metadata.
     */
    String getMetadata();

    /**
     * Get the media version.
     *
     * @return the media version.
     */
    int getVersion();

    /**
     * Get the origin media id.
     *
     * @return the origin media id.
     */
    String getOriginId();

    /**
     * Get the media checksum.
     *
     * @return the media checksum.
     */
    String getChecksum();
}
