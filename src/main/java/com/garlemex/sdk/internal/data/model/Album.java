/*
 * Holds album metadata in nullable fields and gives it value semantics: two albums are equal when
 * every one of the thirty-seven fields matches, with null matching only null. hashCode folds the
 * same fields using a multiplier of 31, so equal albums hash alike and the class can key hash maps
 * and sets. toString prints each field with an m-prefixed label for logging.
 */
package com.garlemex.sdk.internal.data.model;

/**
 * Declared final, so the exact-class check in equals never has to deal with subclasses.
 */
public final class Album {

    /**
     * Every field uses a reference or boxed type rather than a primitive, so an absent value is
     * stored as null instead of a default such as 0 or false; equals, hashCode and toString all
     * cope with null on each field.
     */
    private String id;

    /**
     * String fields compare by content through String.equals, so differences in case or whitespace
     * make albums unequal.
     */
    private String title;
    private String upc;
    private String link;
    private String share;
    private String cover;
    private String genreId;
    private String label;

    /**
     * Boxed Integer: equals goes through Integer.equals, so values compare numerically and not by
     * object identity, even outside the small boxed cache.
     */
    private Integer nbTracks;

    /**
     * Boxed Long; hashCode folds its 64 bits through Long.hashCode, e.g. 200L contributes 200.
     */
    private Long durationSec;

    private Integer fans;

    private Integer rating;

    private Long releaseDate;

    private String recordType;

    /**
     * Boolean with three states: true, false and null; null is distinct from false in equals, so
     * an album with available unset does not equal one with available false.
     */
    private Boolean available;

    private String tracklist;

    private Boolean explicitLyrics;

    private String type;

    private String md5Image;

    private String previewMd5;

    private String artistId;

    private String artistName;
    private String artistMd5Image;
    private Integer artistRoleId;
    /**
     * contributors is a single String, so equality compares the whole text, not individual
     * entries.
     */
    private String contributors;
    private Integer albumType;
    private Boolean favourite;
    private Integer rank;
    private Boolean windowed;
    /**
     * Both availability dates are boxed Long, and toString labels them with the same Availabity
     * spelling as the field names.
     */
    private Long premiumAvailabityDate;
    private Long freemiumAvailabityDate;
    private Integer explicitLyricsStatus;
    private Integer explicitCoverStatus;
    /**
     * artistDummy and hasFlagRA360 are Booleans like available: null, true and false are three
     * distinct states.
     */
    private Boolean artistDummy;
    private Boolean hasFlagRA360;
    private String producerLine;
    private String copyright;



    /**
     * Compares all thirty-seven fields one at a time and returns false at the first mismatch, so
     * unequal albums usually exit early while equal ones pay for every check.
     */
    @Override
    public final boolean equals(Object o) {
        // Identity short-cut: an album always equals itself without any field checks, which also
        // covers the case where every field is null.
        if (this == o) {
            return true;
        } else if (o != null && Album.class == o.getClass()) {
            // The cast cannot fail here because the getClass test above only lets objects of
            // exactly class Album through.
            Album album = (Album) o;
            // Each block below applies the same null-safe test: a non-null field compares with
            // equals, and a null field matches only a null field; e.g. id null against "7" returns
            // false in the else branch, while null against null falls through to the next field.
            if (this.id != null) {
                if (!this.id.equals(album.id)) {
                    return false;
                }
            } else if (album.id != null) {
                return false;
            }

            if (this.title != null) {
                if (!this.title.equals(album.title)) {
                    return false;
                }
            } else if (album.title != null) {
                return false;
            }

            if (this.upc != null) {
                if (!this.upc.equals(album.upc)) {
                    return false;
                }
            } else if (album.upc != null) {
                return false;
            }

            if (this.link != null) {
                if (!this.link.equals(album.link)) {
                    return false;
                }
            } else if (album.link != null) {
                return false;
            }

            if (this.share != null) {
                if (!this.share.equals(album.share)) {
                    return false;
                }
            } else if (album.share != null) {
                return false;
            }

            if (this.cover != null) {
                if (!this.cover.equals(album.cover)) {
                    return false;
                }
            } else if (album.cover != null) {
                return false;
            }

            if (this.genreId != null) {
                if (!this.genreId.equals(album.genreId)) {
                    return false;
                }
            } else if (album.genreId != null) {
                return false;
            }

            if (this.label != null) {
                if (!this.label.equals(album.label)) {
                    return false;
                }
            } else if (album.label != null) {
                return false;
            }

            // Integer.equals compares by value, so two separately boxed counts of 300 are still
            // equal here.
            if (this.nbTracks != null) {
                if (!this.nbTracks.equals(album.nbTracks)) {
                    return false;
                }
            } else if (album.nbTracks != null) {
                return false;
            }

            // Long.equals is false against an Integer of the same number, but both sides are
            // declared Long here, so the types always match.
            if (this.durationSec != null) {
                if (!this.durationSec.equals(album.durationSec)) {
                    return false;
                }
            } else if (album.durationSec != null) {
                return false;
            }

            if (this.fans != null) {
                if (!this.fans.equals(album.fans)) {
                    return false;
                }
            } else if (album.fans != null) {
                return false;
            }

            if (this.rating != null) {
                if (!this.rating.equals(album.rating)) {
                    return false;
                }
            } else if (album.rating != null) {
                return false;
            }

            if (this.releaseDate != null) {
                if (!this.releaseDate.equals(album.releaseDate)) {
                    return false;
                }
            } else if (album.releaseDate != null) {
                return false;
            }

            if (this.recordType != null) {
                if (!this.recordType.equals(album.recordType)) {
                    return false;
                }
            } else if (album.recordType != null) {
                return false;
            }

            // For Boolean fields, null and Boolean.FALSE differ, so unset and false are not
            // interchangeable.
            if (this.available != null) {
                if (!this.available.equals(album.available)) {
                    return false;
                }
            } else if (album.available != null) {
                return false;
            }

            if (this.tracklist != null) {
                if (!this.tracklist.equals(album.tracklist)) {
                    return false;
                }
            } else if (album.tracklist != null) {
                return false;
            }

            if (this.explicitLyrics != null) {
                if (!this.explicitLyrics.equals(album.explicitLyrics)) {
                    return false;
                }
            } else if (album.explicitLyrics != null) {
                return false;
            }

            if (this.type != null) {
                if (!this.type.equals(album.type)) {
                    return false;
                }
            } else if (album.type != null) {
                return false;
            }

            if (this.md5Image != null) {
                if (!this.md5Image.equals(album.md5Image)) {
                    return false;
                }
            } else if (album.md5Image != null) {
                return false;
            }

            if (this.previewMd5 != null) {
                if (!this.previewMd5.equals(album.previewMd5)) {
                    return false;
                }
            } else if (album.previewMd5 != null) {
                return false;
            }

            if (this.artistId != null) {
                if (!this.artistId.equals(album.artistId)) {
                    return false;
                }
            } else if (album.artistId != null) {
                return false;
            }

            if (this.artistName != null) {
                if (!this.artistName.equals(album.artistName)) {
                    return false;
                }
            } else if (album.artistName != null) {
                return false;
            }

            if (this.artistMd5Image != null) {
                if (!this.artistMd5Image.equals(album.artistMd5Image)) {
                    return false;
                }
            } else if (album.artistMd5Image != null) {
                return false;
            }

            if (this.artistRoleId != null) {
                if (!this.artistRoleId.equals(album.artistRoleId)) {
                    return false;
                }
            } else if (album.artistRoleId != null) {
                return false;
            }

            if (this.contributors != null) {
                if (!this.contributors.equals(album.contributors)) {
                    return false;
                }
            } else if (album.contributors != null) {
                return false;
            }

            if (this.albumType != null) {
                if (!this.albumType.equals(album.albumType)) {
                    return false;
                }
            } else if (album.albumType != null) {
                return false;
            }

            // favourite is part of equality, so two copies of one album that differ only in this
            // flag are not equal.
            if (this.favourite != null) {
                if (!this.favourite.equals(album.favourite)) {
                    return false;
                }
            } else if (album.favourite != null) {
                return false;
            }

            if (this.windowed != null) {
                if (!this.windowed.equals(album.windowed)) {
                    return false;
                }
            } else if (album.windowed != null) {
                return false;
            }

            if (this.premiumAvailabityDate != null) {
                if (!this.premiumAvailabityDate.equals(album.premiumAvailabityDate)) {
                    return false;
                }
            } else if (album.premiumAvailabityDate != null) {
                return false;
            }

            if (this.freemiumAvailabityDate != null) {
                if (!this.freemiumAvailabityDate.equals(album.freemiumAvailabityDate)) {
                    return false;
                }
            } else if (album.freemiumAvailabityDate != null) {
                return false;
            }

            // explicitCoverStatus is checked before explicitLyricsStatus here, the reverse of
            // hashCode; check order only decides which mismatch ends the method first, not the
            // result.
            if (this.explicitCoverStatus != null) {
                if (!this.explicitCoverStatus.equals(album.explicitCoverStatus)) {
                    return false;
                }
            } else if (album.explicitCoverStatus != null) {
                return false;
            }

            if (this.explicitLyricsStatus != null) {
                if (!this.explicitLyricsStatus.equals(album.explicitLyricsStatus)) {
                    return false;
                }
            } else if (album.explicitLyricsStatus != null) {
                return false;
            }

            if (this.artistDummy != null) {
                if (!this.artistDummy.equals(album.artistDummy)) {
                    return false;
                }
            } else if (album.artistDummy != null) {
                return false;
            }

            if (this.hasFlagRA360 != null) {
                if (!this.hasFlagRA360.equals(album.hasFlagRA360)) {
                    return false;
                }
            } else if (album.hasFlagRA360 != null) {
                return false;
            }

            if (this.producerLine != null) {
                if (!this.producerLine.equals(album.producerLine)) {
                    return false;
                }
            } else if (album.producerLine != null) {
                return false;
            }

            if (this.copyright != null) {
                if (!this.copyright.equals(album.copyright)) {
                    return false;
                }
            } else if (album.copyright != null) {
                return false;
            }

            // rank is the last field tested and its null-safe comparison becomes the method's
            // result, so reaching here means the other thirty-six fields already matched.
            return this.rank != null ? this.rank.equals(album.rank) : album.rank == null;
        } else {
            // Null, or an object of any other class, is never equal to an album.
            return false;
        }
    }

    /**
     * Folds the same thirty-seven fields that equals compares, so albums that are equal always
     * hash alike.
     */
    @Override
    public final int hashCode() {
        // Starts from the id hash, or 0 when id is null.
        int result = this.id != null ? this.id.hashCode() : 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
        // null; e.g. id null and title "a" give 31*0 + 97 = 97 after this line. Int arithmetic
        // wraps on overflow, which Java defines, so large results can turn negative without error.
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.upc != null ? this.upc.hashCode() : 0);
        result = 31 * result + (this.link != null ? this.link.hashCode() : 0);
        result = 31 * result + (this.share != null ? this.share.hashCode() : 0);
        result = 31 * result + (this.cover != null ? this.cover.hashCode() : 0);
        result = 31 * result + (this.genreId != null ? this.genreId.hashCode() : 0);
        result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
        result = 31 * result + (this.nbTracks != null ? this.nbTracks.hashCode() : 0);
        result = 31 * result + (this.durationSec != null ? this.durationSec.hashCode() : 0);
        result = 31 * result + (this.fans != null ? this.fans.hashCode() : 0);
        result = 31 * result + (this.rating != null ? this.rating.hashCode() : 0);
        result = 31 * result + (this.releaseDate != null ? this.releaseDate.hashCode() : 0);
        result = 31 * result + (this.recordType != null ? this.recordType.hashCode() : 0);
        result = 31 * result + (this.available != null ? this.available.hashCode() : 0);
        result = 31 * result + (this.tracklist != null ? this.tracklist.hashCode() : 0);
        result = 31 * result + (this.explicitLyrics != null ? this.explicitLyrics.hashCode() : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        result = 31 * result + (this.md5Image != null ? this.md5Image.hashCode() : 0);
        result = 31 * result + (this.previewMd5 != null ? this.previewMd5.hashCode() : 0);
        result = 31 * result + (this.artistId != null ? this.artistId.hashCode() : 0);
        result = 31 * result + (this.artistName != null ? this.artistName.hashCode() : 0);
        result = 31 * result + (this.artistMd5Image != null ? this.artistMd5Image.hashCode() : 0);
        result = 31 * result + (this.artistRoleId != null ? this.artistRoleId.hashCode() : 0);
        result = 31 * result + (this.contributors != null ? this.contributors.hashCode() : 0);
        result = 31 * result + (this.albumType != null ? this.albumType.hashCode() : 0);
        result = 31 * result + (this.favourite != null ? this.favourite.hashCode() : 0);
        // rank is folded here in declaration order even though equals tests it last; the hash
        // order only has to stay the same on every call, not follow equals.
        result = 31 * result + (this.rank != null ? this.rank.hashCode() : 0);
        result = 31 * result + (this.windowed != null ? this.windowed.hashCode() : 0);
        result = 31 * result + (this.premiumAvailabityDate != null ? this.premiumAvailabityDate.hashCode() : 0);
        result = 31 * result + (this.freemiumAvailabityDate != null ? this.freemiumAvailabityDate.hashCode() : 0);
        result = 31 * result + (this.explicitLyricsStatus != null ? this.explicitLyricsStatus.hashCode() : 0);
        result = 31 * result + (this.explicitCoverStatus != null ? this.explicitCoverStatus.hashCode() : 0);
        result = 31 * result + (this.artistDummy != null ? this.artistDummy.hashCode() : 0);
        result = 31 * result + (this.hasFlagRA360 != null ? this.hasFlagRA360.hashCode() : 0);
        result = 31 * result + (this.producerLine != null ? this.producerLine.hashCode() : 0);
        result = 31 * result + (this.copyright != null ? this.copyright.hashCode() : 0);
        // An album with every field null hashes to 0, since every term is 0 and 31 times 0 stays
        // 0.
        return result;
    }

    /**
     * Builds a one-line dump for logs and debugging; the labels carry an m prefix that does not
     * match the field names, so search by the label text.
     */
    @Override
    public final String toString() {
        return "Album{mId='" + this.id + '\'' + ", mTitle='" + this.title + '\'' + ", mUpc='" + this.upc + '\'' + ", mLink='" + this.link + '\'' + ", mShare='" + this.share + '\'' + ", mCover='" + this.cover + '\'' + ", mGenreId='" + this.genreId + '\'' + ", mLabel='" + this.label + '\'' + ", mNbTracks=" + this.nbTracks + ", mDurationSec=" + this.durationSec + ", mFans=" + this.fans + ", mRating=" + this.rating + ", mReleaseDate=" + this.releaseDate + ", mRecordType='" + this.recordType + '\'' + ", mAvailable=" + this.available + ", mTracklist='" + this.tracklist + '\'' + ", mExplicitLyrics=" + this.explicitLyrics + ", mType='" + this.type + '\'' + ", mMd5Image='" + this.md5Image + '\'' + ", mPreviewMd5='" + this.previewMd5 + '\'' + ", mArtistId='" + this.artistId + '\'' + ", mArtistName='" + this.artistName + '\'' + ", mArtistMd5Image='" + this.artistMd5Image + '\'' + ", mArtistRoleId=" + this.artistRoleId + ", mContributors='" + this.contributors + '\'' + ", mAlbumType=" + this.albumType + ", mFavourite=" + this.favourite + ", mRank=" + this.rank + ", mWindowed=" + this.windowed + ", mPremiumAvailabityDate=" + this.premiumAvailabityDate + ", mFreemiumAvailabityDate=" + this.freemiumAvailabityDate + ", mExplicitLyricsStatus=" + this.explicitLyricsStatus + ", mExplicitCoverStatus=" + this.explicitCoverStatus + ", mArtistDummy=" + this.artistDummy + ", mHasFlagRA360=" + this.hasFlagRA360 + ", mProducerLine=" + this.producerLine + ", mCopyright=" + this.copyright + '}';
    }

}
