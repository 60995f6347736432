/*
 * Holds one episode's metadata as nullable references: identifiers, text, release and duration
 * numbers, links, checksums and file sizes, its podcast, a track token with its expiry, and flags.
 * equals and hashCode both cover all 23 fields and handle null in each, so two episodes match only
 * when every field is equal or null in both. toString prints the same fields for logs. A field
 * added later has to go into equals, hashCode and toString together to keep that contract.
 */
package com.garlemex.sdk.internal.data.model;

import java.util.Date;

public final class Episode2 {

    private String episodeId;

    private String title;

    private String description;

    /**
     * A boxed Boolean, so null is distinct from false. equals and hashCode treat null as its own
     * value, and the same holds for directStreaming, explicit and adsAllowed.
     */
    private Boolean available;

    /**
     * A boxed Long that may be null. Long.equals compares values, so two separate Long objects
     * holding the same number count as equal here.
     */
    private Long releaseDate;

    private Long duration;

    private String link;

    private String share;

    private String picture;

    private String md5Origin;

    private String md532;

    private String md564;

    private Long fileSize32;

    private Long fileSize64;

    private String podcastId;

    private String podcastTitle;

    private String type;

    private String externalUrl;

    private Boolean directStreaming;

    private String trackToken;

    /**
     * equals and hashCode follow this Date's millisecond time through Date.equals and
     * Date.hashCode. The Date must not be changed while this episode sits in a hash-based
     * collection.
     */
    private Date trackTokenExpirationDate;

    private Boolean explicit;

    private Boolean adsAllowed;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // With the class final, this exact-class check matches instanceof, and a null argument is
        // never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Checks the fields in declaration order except directStreaming, which is compared last,
        // and returns false at the first mismatch.
        Episode2 episode = (Episode2) o;

        if (episodeId != null ? !episodeId.equals(episode.episodeId) : episode.episodeId != null) {
            return false;
        }
        if (title != null ? !title.equals(episode.title) : episode.title != null) {
            return false;
        }
        if (description != null ? !description.equals(
                episode.description) : episode.description != null) {
            return false;
        }
        if (available != null ? !available.equals(episode.available) : episode.available != null) {
            return false;
        }
        if (releaseDate != null ? !releaseDate.equals(
                episode.releaseDate) : episode.releaseDate != null) {
            return false;
        }
        if (duration != null ? !duration.equals(episode.duration) : episode.duration != null) {
            return false;
        }
        if (link != null ? !link.equals(episode.link) : episode.link != null) {
            return false;
        }
        if (share != null ? !share.equals(episode.share) : episode.share != null) {
            return false;
        }
        if (picture != null ? !picture.equals(episode.picture) : episode.picture != null) {
            return false;
        }
        if (md5Origin != null ? !md5Origin.equals(
                episode.md5Origin) : episode.md5Origin != null) {
            return false;
        }
        if (md532 != null ? !md532.equals(episode.md532) : episode.md532 != null) {
            return false;
        }
        if (md564 != null ? !md564.equals(episode.md564) : episode.md564 != null) {
            return false;
        }
        if (fileSize32 != null ? !fileSize32.equals(
                episode.fileSize32) : episode.fileSize32 != null) {
            return false;
        }
        if (fileSize64 != null ? !fileSize64.equals(
                episode.fileSize64) : episode.fileSize64 != null) {
            return false;
        }
        if (podcastId != null ? !podcastId.equals(
                episode.podcastId) : episode.podcastId != null) {
            return false;
        }
        if (podcastTitle != null ? !podcastTitle.equals(
                episode.podcastTitle) : episode.podcastTitle != null) {
            return false;
        }
        if (type != null ? !type.equals(episode.type) : episode.type != null) {
            return false;
        }
        if (externalUrl != null ? !externalUrl.equals(
                episode.externalUrl) : episode.externalUrl != null) {
            return false;
        }
        if (trackToken != null ? !trackToken.equals(
                episode.trackToken) : episode.trackToken != null) {
            return false;
        }
        if (trackTokenExpirationDate != null ? !trackTokenExpirationDate.equals(
                episode.trackTokenExpirationDate)
                : episode.trackTokenExpirationDate != null) {
            return false;
        }
        if (explicit != null ? !explicit.equals(episode.explicit) : episode.explicit != null) {
            return false;
        }
        if (adsAllowed != null ? !adsAllowed.equals(
                episode.adsAllowed) : episode.adsAllowed != null) {
            return false;
        }
        return directStreaming != null ? directStreaming.equals(episode.directStreaming)
                : episode.directStreaming == null;
    }

    /**
     * Folds the fields as result = 31 * result + h, where h is 0 for a null field. The order need
     * not match equals; only the set of fields must be the same. With only adsAllowed set to true,
     * the result is Boolean.TRUE.hashCode(), which is 1231. episodeId's hash ends up multiplied by
     * 31^22, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = episodeId != null ? episodeId.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (available != null ? available.hashCode() : 0);
        result = 31 * result + (releaseDate != null ? releaseDate.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (share != null ? share.hashCode() : 0);
        result = 31 * result + (picture != null ? picture.hashCode() : 0);
        result = 31 * result + (md5Origin != null ? md5Origin.hashCode() : 0);
        result = 31 * result + (md532 != null ? md532.hashCode() : 0);
        result = 31 * result + (md564 != null ? md564.hashCode() : 0);
        result = 31 * result + (fileSize32 != null ? fileSize32.hashCode() : 0);
        result = 31 * result + (fileSize64 != null ? fileSize64.hashCode() : 0);
        result = 31 * result + (podcastId != null ? podcastId.hashCode() : 0);
        result = 31 * result + (podcastTitle != null ? podcastTitle.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (externalUrl != null ? externalUrl.hashCode() : 0);
        result = 31 * result + (directStreaming != null ? directStreaming.hashCode() : 0);
        result = 31 * result + (trackToken != null ? trackToken.hashCode() : 0);
        result = 31 * result + (trackTokenExpirationDate != null ? trackTokenExpirationDate.hashCode()
                : 0);
        result = 31 * result + (explicit != null ? explicit.hashCode() : 0);
        result = 31 * result + (adsAllowed != null ? adsAllowed.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels differ from the field names, for example mId for episodeId and mIsExplicit
        // for explicit, and the type prints as Episode. Searches in logs must use the printed
        // labels.
        return "Episode{" +
                "mId='" + episodeId + '\'' +
                ", mTitle='" + title + '\'' +
                ", mDescription='" + description + '\'' +
                ", mAvailable=" + available +
                ", mReleaseDate=" + releaseDate +
                ", mDuration=" + duration +
                ", mLink='" + link + '\'' +
                ", mShare='" + share + '\'' +
                ", mPicture='" + picture + '\'' +
                ", mMd5Origin='" + md5Origin + '\'' +
                ", mMd532='" + md532 + '\'' +
                ", mMd564='" + md564 + '\'' +
                ", mFileSize32=" + fileSize32 +
                ", mFileSize64=" + fileSize64 +
                ", mPodcastId='" + podcastId + '\'' +
                ", mPodcastTitle='" + podcastTitle + '\'' +
                ", mType='" + type + '\'' +
                ", mExternalUrl='" + externalUrl + '\'' +
                ", mDirectStreaming='" + directStreaming + '\'' +
                ", mTrackToken=" + trackToken +
                "', mTrackTokenExpirationDate=" + trackTokenExpirationDate +
                "', mIsExplicit=" + explicit +
                "', mIsAdsAllowed=" + adsAllowed +
                "'}";
    }
}
