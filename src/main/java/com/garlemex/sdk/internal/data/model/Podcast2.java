/*
 * Holds a podcast's attributes in nullable boxed fields and defines value equality, hashing and a
 * debug string over all 17 of them. equals and hashCode read the same fields, though in a slightly
 * different order, so equal instances always hash alike. No state is shared and no call order is
 * needed.
 */
package com.garlemex.sdk.internal.data.model;

public final class Podcast2 {
    /**
     * All fields are reference types and default to null. The methods below treat null as matching
     * only null.
     */
    private Boolean mAdsAllowed;
    private Boolean mAvailable;
    private Boolean mDirectStreaming;
    private Boolean mDownloadable;
    private Long mFans;
    private Boolean mFavourite;
    private String mId;
    private String mLink;
    private String mMd5Image;
    private String mPicture;
    private Integer mRating;
    private String mShare;
    private String mShowType;
    private Boolean mSubscribed;
    private String mTitle;
    private String mType;
    private String mDescription;

    /**
     * Returns true for the same reference and false for null or a different runtime class; since
     * the class is final, only Podcast2 passes. Each field is then copied to a local and compared
     * null-aware. The method returns false at the first mismatch, so fields later in the chain are
     * never read once one differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Podcast2 other = (Podcast2) obj;
        String id = this.mId;
        // If this id is non-null, it must equal the other's; if it is null, the other's must be
        // null too. Every check below repeats this pattern.
        if (id != null ? !id.equals(other.mId) : other.mId != null) {
            return false;
        }
        String title = this.mTitle;
        if (title != null ? !title.equals(other.mTitle) : other.mTitle != null) {
            return false;
        }
        String description = this.mDescription;
        if (description != null ? !description.equals(other.mDescription) : other.mDescription != null) {
            return false;
        }
        Boolean available = this.mAvailable;
        if (available != null ? !available.equals(other.mAvailable) : other.mAvailable != null) {
            return false;
        }
        Integer rating = this.mRating;
        if (rating != null ? !rating.equals(other.mRating) : other.mRating != null) {
            return false;
        }
        Long fans = this.mFans;
        if (fans != null ? !fans.equals(other.mFans) : other.mFans != null) {
            return false;
        }
        String link = this.mLink;
        if (link != null ? !link.equals(other.mLink) : other.mLink != null) {
            return false;
        }
        String share = this.mShare;
        if (share != null ? !share.equals(other.mShare) : other.mShare != null) {
            return false;
        }
        String picture = this.mPicture;
        if (picture != null ? !picture.equals(other.mPicture) : other.mPicture != null) {
            return false;
        }
        String type = this.mType;
        if (type != null ? !type.equals(other.mType) : other.mType != null) {
            return false;
        }
        Boolean adsAllowed = this.mAdsAllowed;
        if (adsAllowed != null ? !adsAllowed.equals(other.mAdsAllowed) : other.mAdsAllowed != null) {
            return false;
        }
        String md5Image = this.mMd5Image;
        if (md5Image != null ? !md5Image.equals(other.mMd5Image) : other.mMd5Image != null) {
            return false;
        }
        Boolean directStreaming = this.mDirectStreaming;
        if (directStreaming != null ? !directStreaming.equals(other.mDirectStreaming) : other.mDirectStreaming != null) {
            return false;
        }
        Boolean downloadable = this.mDownloadable;
        if (downloadable != null ? !downloadable.equals(other.mDownloadable) : other.mDownloadable != null) {
            return false;
        }
        String showType = this.mShowType;
        if (showType != null ? !showType.equals(other.mShowType) : other.mShowType != null) {
            return false;
        }
        Boolean subscribed = this.mSubscribed;
        if (subscribed != null ? !subscribed.equals(other.mSubscribed) : other.mSubscribed != null) {
            return false;
        }
        Boolean favourite = this.mFavourite;
        Boolean otherFavourite = other.mFavourite;
        // The last field, mFavourite, returns its match result directly instead of a false branch
        // followed by return true.
        return favourite != null ? favourite.equals(otherFavourite) : otherFavourite == null;
    }

    /**
     * Accumulates the hash as (previous + fieldHash) * 31 for each field and adds the final field
     * without multiplying. This gives the same value as the usual result = 31 * result + fieldHash
     * form, and null fields contribute 0.
     */
    @Override
    public final int hashCode() {
        String id = this.mId;
        // Example: with mId hashing to 2 and mTitle to 5, idHash is 2 * 31 = 62 and titleHash is
        // (62 + 5) * 31 = 2077. Each later step multiplies again and wraps silently on int
        // overflow.
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String title = this.mTitle;
        int titleHash = (idHash + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.mDescription;
        int descriptionHash = (titleHash + (description != null ? description.hashCode() : 0)) * 31;
        Boolean available = this.mAvailable;
        int availableHash = (descriptionHash + (available != null ? available.hashCode() : 0)) * 31;
        Integer rating = this.mRating;
        int ratingHash = (availableHash + (rating != null ? rating.hashCode() : 0)) * 31;
        Long fans = this.mFans;
        int fansHash = (ratingHash + (fans != null ? fans.hashCode() : 0)) * 31;
        String link = this.mLink;
        int linkHash = (fansHash + (link != null ? link.hashCode() : 0)) * 31;
        String share = this.mShare;
        int shareHash = (linkHash + (share != null ? share.hashCode() : 0)) * 31;
        String picture = this.mPicture;
        int pictureHash = (shareHash + (picture != null ? picture.hashCode() : 0)) * 31;
        String type = this.mType;
        int typeHash = (pictureHash + (type != null ? type.hashCode() : 0)) * 31;
        Boolean adsAllowed = this.mAdsAllowed;
        int adsAllowedHash = (typeHash + (adsAllowed != null ? adsAllowed.hashCode() : 0)) * 31;
        String md5Image = this.mMd5Image;
        int md5ImageHash = (adsAllowedHash + (md5Image != null ? md5Image.hashCode() : 0)) * 31;
        Boolean directStreaming = this.mDirectStreaming;
        int directStreamingHash = (md5ImageHash + (directStreaming != null ? directStreaming.hashCode() : 0)) * 31;
        Boolean favourite = this.mFavourite;
        // mFavourite is hashed here, before mDownloadable, while equals checks it last. The order
        // only changes the hash value, not consistency, because both methods cover the same 17
        // fields.
        int favouriteHash = (directStreamingHash + (favourite != null ? favourite.hashCode() : 0)) * 31;
        Boolean downloadable = this.mDownloadable;
        int downloadableHash = (favouriteHash + (downloadable != null ? downloadable.hashCode() : 0)) * 31;
        String showType = this.mShowType;
        int showTypeHash = (downloadableHash + (showType != null ? showType.hashCode() : 0)) * 31;
        Boolean subscribed = this.mSubscribed;
        return showTypeHash + (subscribed != null ? subscribed.hashCode() : 0);
    }

    /**
     * Appends each field in turn to one StringBuilder labelled Podcast, with most String values in
     * single quotes. StringBuilder.append prints a null field as null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Podcast{mId='");
        builder.append(this.mId);
        builder.append('\'');
        builder.append(", mTitle='");
        builder.append(this.mTitle);
        builder.append('\'');
        builder.append(", mDescription='");
        builder.append(this.mDescription);
        builder.append('\'');
        builder.append(", mAvailable=");
        builder.append(this.mAvailable);
        builder.append(", mRating=");
        builder.append(this.mRating);
        builder.append(", mFans=");
        builder.append(this.mFans);
        builder.append(", mLink='");
        builder.append(this.mLink);
        builder.append('\'');
        builder.append(", mShare='");
        builder.append(this.mShare);
        builder.append('\'');
        builder.append(", mPicture='");
        builder.append(this.mPicture);
        builder.append('\'');
        builder.append(", mType='");
        builder.append(this.mType);
        builder.append('\'');
        builder.append(", mAdsAllowed=");
        builder.append(this.mAdsAllowed);
        builder.append(", mMd5Image='");
        builder.append(this.mMd5Image);
        builder.append('\'');
        builder.append(", mDirectStreaming=");
        builder.append(this.mDirectStreaming);
        builder.append(", mFavourite=");
        builder.append(this.mFavourite);
        builder.append(", mDownloadable=");
        builder.append(this.mDownloadable);
        builder.append(", mShowType=");
        builder.append(this.mShowType);
        builder.append(", mSubscribed=");
        builder.append(this.mSubscribed);
        builder.append('}');
        return builder.toString();
    }
}
