package com.garlemex.sdk.internal.cache2;

/**
 * Java Bean to store the informations of a media.
 */
public abstract class MediaInfoBase implements MediaInfo {

    /**
     * Media id.
     */
    private final String mediaId;

    /**
     * Media type.
     */
    private final String type;

    /**
     * Media url.
     */
    protected String url;

    /**
     * Media quality.
     */
    private final int quality;

    /**
     * Media metadatas.
     */
    private String metadata;

    /**
     * Media version.
     */
    private final int version;

    /**
     * Origin media id.
     */
    private final String originId;

    /**
     * Constructor with default values.
     *
     * @param mediaId the media identifier.
     * @param type    the media type.
     * @param url     the media url.
     */
    public MediaInfoBase(final String mediaId, final String type,
                         final String url) {
        // Defaults to quality 0, empty metadata, version 0 and a null origin id.
        this(mediaId, type, url, 0, "", 0, null);
    }

    /**
     * Create a media info with identifier, type, url, quality, metadata, version and origin id.
     *
     * @param mediaId  the media identifier.
     * @param type     the media type.
     * @param url      the media url.
     * @param quality  the media quality.
     * @param metadata the media metadata.
     * @param version  the media version.
     * @param originId the origin media id.
     */
    public MediaInfoBase(final String mediaId, final String type,
                         final String url, final int quality,
                         final String metadata, final Integer version, String originId) {
        this.mediaId = mediaId;
        this.type = type;
        this.url = url;
        this.quality = quality;
        this.metadata = metadata;
        // The Integer is unboxed here, so a null version throws NullPointerException.
        this.version = version;
        this.originId = originId;
    }

    /**
     * Get the media url.
     *
     * @return the media url.
     */
    @Override
    public String getUrl() {
        return this.url;
    }

    /**
     * Get the media id.
     *
     * @return the media id.
     */
    @Override
    public String getMediaId() {
        return this.mediaId;
    }

    /**
     * Get the media type.
     *
     * @return the media type.
     */
    @Override
    public String getType() {
        return this.type;
    }

    /**
     * Get the media quality.
     *
     * @return the media quality.
     */
    @Override
    public int getQuality() {
        return this.quality;
    }

    /**
     * Get the metadata of the mediainfo.
     *
     * @return the metadata of the mediainfo.
     */
    @Override
    public String getMetadata() {
        return this.metadata;
    }

    /**
     * Get the media version.
     *
     * @return the media version.
     */
    @Override
    public int getVersion() {
        return this.version;
    }

    @Override
    public String getOriginId() {
        return this.originId;
    }

    /**
     * This class keeps no checksum, so this is always null unless a subclass overrides it.
     */
    @Override
    public String getChecksum() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // 500 is only the initial capacity; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(500);

        sb.append("media id = ").append(this.getMediaId());

        sb.append(" : ").append("type = ").append(this.getType());

        sb.append(" : ").append("quality = ").append(this.getQuality());

        // Reads the field directly, so a subclass overriding getUrl is not reflected here.
        sb.append(" : ").append("url = ").append(this.url);

        sb.append(" : ").append("metadata = ").append(this.getMetadata());

        sb.append(" : ").append("media version = ")
                .append(this.getVersion());

        sb.append(" : ").append("media origin id = ")
                .append(this.getOriginId());

        return sb.toString();
    }
}
