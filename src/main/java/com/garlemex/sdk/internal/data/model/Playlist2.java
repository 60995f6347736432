/*
 * Holds a playlist's attributes in nullable boxed fields and defines value equality over them.
 * equals, hashCode and toString each read the same 32 fields. Two instances are equal only when
 * every field matches, and two null fields count as a match. Equal instances therefore always hash
 * alike. The class shares no state and needs no call order. A field added later must be added to
 * all three methods to keep equals and hashCode consistent.
 */
package com.garlemex.sdk.internal.data.model;

public final class Playlist2 {
    /**
     * Every field is a reference type and defaults to null when never set. The methods below treat
     * null as a value of its own, not as false, zero or an empty string.
     */
    private String mId;
    private String mTitle;
    private String mDescription;
    private Long mDurationSec;
    private Boolean mPublic;
    private Boolean mLoved;
    private Boolean mIsTopChart;
    private Boolean mCollaborative;
    private Integer mRating;
    private Long mFans;
    private String mLink;
    private String mShare;
    private String mPicture;
    private String mTracklist;
    private String mType;
    private String mChecksum;
    private String mMd5Image;
    private String mMd5ImageType;
    private Integer mNbTracks;
    private String mCreatorId;
    private String mCreatorName;
    private String mCreatorMd5Image;
    private String mPreviewMd5;
    private Long mCreationDate;
    private Long mLastUpdateTime;
    private Integer mUnseenTrackCount;
    private Boolean mTopChart;
    private Boolean mFavourite;
    private String mLinkedArtistId;
    private String mLinkedArtistName;
    private Boolean mIsSponsored;
    private Boolean mIsCurator;

    /**
     * Returns true at once for the same reference. Returns false for null or for any object whose
     * runtime class is not exactly Playlist2. Otherwise it chains null-aware checks with && and
     * stops at the first field that differs. A non-null field is compared with equals against the
     * other's value, and a null field matches only another null, so Boolean TRUE against null is
     * unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Because the class is final, this getClass comparison admits only Playlist2 instances,
        // which also means the cast below cannot fail.
        if (obj == null || getClass() != obj.getClass()) { return false; }

        Playlist2 playlist = (Playlist2) obj;
        // The fields are checked in a different order from their declaration. That does not change
        // the result, since all 32 must match. mIsTopChart and mTopChart are separate fields and
        // each is compared on its own.
        return (mId != null ? mId.equals(playlist.mId) : playlist.mId == null)
                && (mTitle != null ? mTitle.equals(playlist.mTitle) : playlist.mTitle == null)
                && (mDescription != null ? mDescription.equals(playlist.mDescription) : playlist.mDescription == null)
                && (mDurationSec != null ? mDurationSec.equals(playlist.mDurationSec) : playlist.mDurationSec == null)
                && (mPublic != null ? mPublic.equals(playlist.mPublic) : playlist.mPublic == null)
                && (mLoved != null ? mLoved.equals(playlist.mLoved) : playlist.mLoved == null)
                && (mCollaborative != null ? mCollaborative.equals(playlist.mCollaborative) : playlist.mCollaborative == null)
                && (mIsTopChart != null ? mIsTopChart.equals(playlist.mIsTopChart) : playlist.mIsTopChart == null)
                && (mIsSponsored != null ? mIsSponsored.equals(playlist.mIsSponsored) : playlist.mIsSponsored == null)
                && (mIsCurator != null ? mIsCurator.equals(playlist.mIsCurator) : playlist.mIsCurator == null)
                && (mRating != null ? mRating.equals(playlist.mRating) : playlist.mRating == null)
                && (mFans != null ? mFans.equals(playlist.mFans) : playlist.mFans == null)
                && (mLink != null ? mLink.equals(playlist.mLink) : playlist.mLink == null)
                && (mShare != null ? mShare.equals(playlist.mShare) : playlist.mShare == null)
                && (mPicture != null ? mPicture.equals(playlist.mPicture) : playlist.mPicture == null)
                && (mTracklist != null ? mTracklist.equals(playlist.mTracklist) : playlist.mTracklist == null)
                && (mType != null ? mType.equals(playlist.mType) : playlist.mType == null)
                && (mChecksum != null ? mChecksum.equals(playlist.mChecksum) : playlist.mChecksum == null)
                && (mMd5Image != null ? mMd5Image.equals(playlist.mMd5Image) : playlist.mMd5Image == null)
                && (mMd5ImageType != null ? mMd5ImageType.equals(playlist.mMd5ImageType) : playlist.mMd5ImageType == null)
                && (mNbTracks != null ? mNbTracks.equals(playlist.mNbTracks) : playlist.mNbTracks == null)
                && (mCreatorId != null ? mCreatorId.equals(playlist.mCreatorId) : playlist.mCreatorId == null)
                && (mCreatorName != null ? mCreatorName.equals(playlist.mCreatorName) : playlist.mCreatorName == null)
                && (mCreatorMd5Image != null ? mCreatorMd5Image.equals(playlist.mCreatorMd5Image) : playlist.mCreatorMd5Image == null)
                && (mPreviewMd5 != null ? mPreviewMd5.equals(playlist.mPreviewMd5) : playlist.mPreviewMd5 == null)
                && (mLinkedArtistId != null ? mLinkedArtistId.equals(playlist.mLinkedArtistId) : playlist.mLinkedArtistId == null)
                && (mLinkedArtistName != null ? mLinkedArtistName.equals(playlist.mLinkedArtistName) : playlist.mLinkedArtistName == null)
                && (mCreationDate != null ? mCreationDate.equals(playlist.mCreationDate) : playlist.mCreationDate == null)
                && (mLastUpdateTime != null ? mLastUpdateTime.equals(playlist.mLastUpdateTime) : playlist.mLastUpdateTime == null)
                && (mUnseenTrackCount != null ? mUnseenTrackCount.equals(playlist.mUnseenTrackCount) : playlist.mUnseenTrackCount == null)
                && (mTopChart != null ? mTopChart.equals(playlist.mTopChart) : playlist.mTopChart == null)
                && (mFavourite != null ? mFavourite.equals(playlist.mFavourite) : playlist.mFavourite == null);
    }

    /**
     * Folds the 32 field hashes with the multiply-by-31-and-add scheme, and a null field
     * contributes 0. It covers the same fields as equals, so equal objects get equal hashes.
     */
    @Override
    public final int hashCode() {
        // Worked example of the first two steps: with mId null and mTitle equal to "a" (hash 97),
        // result starts at 0 and then becomes 31 * 0 + 97 = 97. Every later line multiplies the
        // running value by 31 again.
        int result = mId != null ? mId.hashCode() : 0;
        // The int arithmetic wraps silently on overflow. Each step multiplies by 31, so position
        // matters: swapping the values of mTitle and mDescription generally gives a different
        // hash.
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mDurationSec != null ? mDurationSec.hashCode() : 0);
        result = 31 * result + (mPublic != null ? mPublic.hashCode() : 0);
        result = 31 * result + (mLoved != null ? mLoved.hashCode() : 0);
        result = 31 * result + (mCollaborative != null ? mCollaborative.hashCode() : 0);
        result = 31 * result + (mIsTopChart != null ? mIsTopChart.hashCode() : 0);
        result = 31 * result + (mRating != null ? mRating.hashCode() : 0);
        result = 31 * result + (mFans != null ? mFans.hashCode() : 0);
        result = 31 * result + (mLink != null ? mLink.hashCode() : 0);
        result = 31 * result + (mShare != null ? mShare.hashCode() : 0);
        result = 31 * result + (mPicture != null ? mPicture.hashCode() : 0);
        result = 31 * result + (mTracklist != null ? mTracklist.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mChecksum != null ? mChecksum.hashCode() : 0);
        result = 31 * result + (mMd5Image != null ? mMd5Image.hashCode() : 0);
        result = 31 * result + (mMd5ImageType != null ? mMd5ImageType.hashCode() : 0);
        result = 31 * result + (mNbTracks != null ? mNbTracks.hashCode() : 0);
        result = 31 * result + (mCreatorId != null ? mCreatorId.hashCode() : 0);
        result = 31 * result + (mCreatorName != null ? mCreatorName.hashCode() : 0);
        result = 31 * result + (mCreatorMd5Image != null ? mCreatorMd5Image.hashCode() : 0);
        result = 31 * result + (mPreviewMd5 != null ? mPreviewMd5.hashCode() : 0);
        result = 31 * result + (mCreationDate != null ? mCreationDate.hashCode() : 0);
        result = 31 * result + (mLastUpdateTime != null ? mLastUpdateTime.hashCode() : 0);
        result = 31 * result + (mUnseenTrackCount != null ? mUnseenTrackCount.hashCode() : 0);
        result = 31 * result + (mTopChart != null ? mTopChart.hashCode() : 0);
        result = 31 * result + (mFavourite != null ? mFavourite.hashCode() : 0);
        result = 31 * result + (mLinkedArtistId != null ? mLinkedArtistId.hashCode() : 0);
        result = 31 * result + (mLinkedArtistName != null ? mLinkedArtistName.hashCode() : 0);
        result = 31 * result + (mIsSponsored != null ? mIsSponsored.hashCode() : 0);
        result = 31 * result + (mIsCurator != null ? mIsCurator.hashCode() : 0);
        return result;
    }

    /**
     * Builds a one-line debug string labelled Playlist, with each field as name=value. Most String
     * fields are wrapped in single quotes, and a null field prints as the word null through string
     * concatenation.
     */
    @Override
    public final String toString() {
        return "Playlist{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mDurationSec=" + mDurationSec +
                ", mPublic=" + mPublic +
                ", mLoved=" + mLoved +
                ", mIsTopChart=" + mIsTopChart +
                ", mCollaborative=" + mCollaborative +
                ", mRating=" + mRating +
                ", mFans=" + mFans +
                ", mLink='" + mLink + '\'' +
                ", mShare='" + mShare + '\'' +
                ", mPicture='" + mPicture + '\'' +
                ", mTracklist='" + mTracklist + '\'' +
                ", mType='" + mType + '\'' +
                ", mChecksum='" + mChecksum + '\'' +
                ", mMd5Image='" + mMd5Image + '\'' +
                ", mMd5ImageType='" + mMd5ImageType + '\'' +
                ", mNbTracks=" + mNbTracks +
                ", mCreatorId='" + mCreatorId + '\'' +
                ", mCreatorName='" + mCreatorName + '\'' +
                ", mCreatorMd5Image='" + mCreatorMd5Image + '\'' +
                ", mPreviewMd5='" + mPreviewMd5 + '\'' +
                ", mCreationDate=" + mCreationDate +
                ", mLastUpdateTime=" + mLastUpdateTime +
                ", mUnseenTrackCount=" + mUnseenTrackCount +
                ", mTopChart=" + mTopChart +
                ", mFavourite=" + mFavourite +
                ", mLinkedArtistId=" + mLinkedArtistId +
                ", mLinkedArtistName=" + mLinkedArtistName +
                ", mIsSponsored=" + mIsSponsored +
                ", mIsCurator=" + mIsCurator +
                '}';
    }
}
