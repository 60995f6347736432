/*
 * Models a music page as value objects: a page holds an optional list of rows, each row holds a
 * list of widgets, and the page and its widgets can carry tracking data. Each class here defines
 * equals, hashCode and toString by hand over all of its constructor properties, including private
 * ones. Two instances with the same values therefore compare equal and hash alike even when they
 * are different objects. Equality is deep: page equality compares row lists, row equality compares
 * widget lists, and widget equality defers to the equals of images, radio stations, metadata and
 * tracking data. The nested enums give fixed value sets for page, row, widget and tracking fields;
 * three of them carry a raw string, and two of those map a string back to an entry.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant

/**
 * id is private yet still part of equals, hashCode and toString, so two pages that differ only in
 * id are not equal. teaserRows is nullable, so a page with a null list is never equal to one with
 * an empty list.
 */
class MusicPage(

    private val id: String,
    val title: String,
    val teaserRows: List<MusicPage.Row>?,
    val purpose: MusicPagePurpose,
    val showDeezerLogo: Boolean,
    val trackingData: MusicPage.TrackingData?,

    ) {

    /**
     * Checks identity first, then each property in declaration order, and returns false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicPage) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (teaserRows != other.teaserRows) return false
        if (purpose != other.purpose) return false
        if (showDeezerLogo != other.showDeezerLogo) return false
        if (trackingData != other.trackingData) return false

        return true
    }

    /**
     * Folds the same six properties that equals compares, each with a multiply-by-31 step, so
     * equal pages always get equal hashes; a null teaserRows or trackingData adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (teaserRows?.hashCode() ?: 0)
        result = 31 * result + purpose.hashCode()
        result = 31 * result + showDeezerLogo.hashCode()
        result = 31 * result + (trackingData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MusicPage(id=$id, title=$title, teaserRows=$teaserRows, purpose=$purpose, showDeezerLogo=$showDeezerLogo, trackingData=$trackingData)"
    }

    /**
     * Unlike the page's teaserRows, widgets is non-null, so a row without widgets holds an empty
     * list. showMoreTarget is the only nullable property.
     */
    class Row(
        val id: String,
        val type: RowType,
        val subType: RowSubType,
        val title: String,
        val layout: RowLayout,
        val showMoreTarget: String?,
        val widgets: List<Widget>,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Row) return false

            if (id != other.id) return false
            if (type != other.type) return false
            if (subType != other.subType) return false
            if (title != other.title) return false
            if (layout != other.layout) return false
            if (showMoreTarget != other.showMoreTarget) return false
            // List equality is ordered and element-wise through Widget.equals, so the same widgets
            // in a different order make two rows unequal.
            if (widgets != other.widgets) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + subType.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + layout.hashCode()
            result = 31 * result + (showMoreTarget?.hashCode() ?: 0)
            result = 31 * result + widgets.hashCode()
            return result
        }

        override fun toString(): String {
            return "Row(id=$id, type=$type, subType=$subType, title=$title, layout=$layout, showMoreTarget=$showMoreTarget, widgets=$widgets)"
        }
    }

    /**
     * Only id, title, universalLink and image have no default, and image must be passed even
     * though it may be null. Omitted arguments take null, StaticTeaserVariant.UNKNOWN__ for
     * variant and WidgetLayout.SQUARE for layout, and these defaults count in equality like passed
     * values.
     */
    class Widget(

        val id: String,
        val title: String,
        val headline: String? = null,
        val subTitleOne: String? = null,
        val subTitleTwo: String? = null,
        val variant: StaticTeaserVariant = StaticTeaserVariant.UNKNOWN__,
        val universalLink: String,
        val image: MusicPictures?,
        val imageSmall: MusicPictures? = null,
        val layout: WidgetLayout = WidgetLayout.SQUARE,
        val radioStation: RadioStation? = null,
        val metaData: TeaserMetaData? = null,
        val trackingData: TrackingData? = null

    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Widget) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (headline != other.headline) return false
            if (subTitleOne != other.subTitleOne) return false
            if (subTitleTwo != other.subTitleTwo) return false
            if (variant != other.variant) return false
            if (universalLink != other.universalLink) return false
            if (image != other.image) return false
            if (imageSmall != other.imageSmall) return false
            if (layout != other.layout) return false
            if (radioStation != other.radioStation) return false
            if (metaData != other.metaData) return false
            if (trackingData != other.trackingData) return false

            return true
        }

        /**
         * Hashes the same thirteen properties that equals compares, in the same order, which keeps
         * equal widgets at equal hashes.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (headline?.hashCode() ?: 0)
            result = 31 * result + (subTitleOne?.hashCode() ?: 0)
            result = 31 * result + (subTitleTwo?.hashCode() ?: 0)
            result = 31 * result + variant.hashCode()
            result = 31 * result + universalLink.hashCode()
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (imageSmall?.hashCode() ?: 0)
            result = 31 * result + layout.hashCode()
            result = 31 * result + (radioStation?.hashCode() ?: 0)
            result = 31 * result + (metaData?.hashCode() ?: 0)
            result = 31 * result + (trackingData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Widget(id=$id, title=$title, headline=$headline, subTitleOne=$subTitleOne, subTitleTwo=$subTitleTwo, variant=$variant, universalLink=$universalLink, image=$image, imageSmall=$imageSmall, layout=$layout, radioStation=$radioStation, metaData=$metaData, trackingData=$trackingData)"
        }
    }

    /**
     * Every property is nullable, and customRri is a var that can be reassigned after
     * construction. Because equals and hashCode read it, reassigning it changes the equality and
     * hash of this object and of any page or widget that holds it.
     */
    class TrackingData(
        val type: TrackingType?,
        val contentId: String?,
        var customRri: String?,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrackingData) return false

            if (type != other.type) return false
            if (contentId != other.contentId) return false
            if (customRri != other.customRri) return false

            return true
        }

        /**
         * All three properties are nullable, so these calls use Kotlin's Any?.hashCode extension,
         * which returns 0 for null, matching the ?: 0 form used in the other classes here.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + contentId.hashCode()
            result = 31 * result + customRri.hashCode()
            return result
        }

        override fun toString(): String {
            return "TrackingData(type=$type, contentId=$contentId, customRri=$customRri)"
        }
    }

    /**
     * rawValue equals the entry name for every entry except TUNE_MY_MUSIC_EXPLORE, whose raw value
     * is "TUNEMYMUSIC_EXPLORE".
     */
    enum class RowType(val rawValue: String) {
        DEEZER_FAVORITES("DEEZER_FAVORITES"),
        DEEZER_FLOW("DEEZER_FLOW"),
        DEEZER_RECOMMENDATION("DEEZER_RECOMMENDATION"),
        DEEZER_SMARTTRACKS("DEEZER_SMARTTRACKS"),
        DEEZER_USER_PLAYLISTS("DEEZER_USER_PLAYLISTS"),
        DEEZER_USER_RECENTLYPLAYED("DEEZER_USER_RECENTLYPLAYED"),
        EDITORIAL("EDITORIAL"),
        INFORMATION("INFORMATION"),
        RADIO("RADIO"),
        SEO("SEO"),
        STATIC("STATIC"),
        TUNE_MY_MUSIC_EXPLORE("TUNEMYMUSIC_EXPLORE"),
        UNKNOWN__("UNKNOWN__");

        /**
         * The lookup scans values() in declaration order and compares the raw value exactly and
         * case-sensitively, not the entry name. "TUNEMYMUSIC_EXPLORE" gives TUNE_MY_MUSIC_EXPLORE,
         * while "TUNE_MY_MUSIC_EXPLORE" or "radio" gives UNKNOWN__.
         */
        companion object {
            // Falls back to UNKNOWN__ when no entry has the given raw value
            fun fromRawValue(rawValue: String): RowType = values().firstOrNull { it.rawValue == rawValue }
                ?: UNKNOWN__
        }
    }

    /**
     * Every raw value here equals its entry name, so fromRawValue("PLAYLIST") gives PLAYLIST and
     * any other spelling, such as "playlist", gives UNKNOWN__.
     */
    enum class RowSubType(val rawValue: String) {
        ALBUM("ALBUM"),
        ARTIST("ARTIST"),
        ARTIST_PREF_CENTER("ARTIST_PREF_CENTER"),
        ARTIST_PLAYLIST("ARTIST_PLAYLIST"),
        NONE("NONE"),
        PLAYLIST("PLAYLIST"),
        UNKNOWN__("UNKNOWN__");

        companion object {
            // Falls back to UNKNOWN__ when no entry has the given raw value
            fun fromRawValue(rawValue: String): RowSubType = values().firstOrNull { it.rawValue == rawValue }
                ?: UNKNOWN__
        }
    }

    /**
     * Carries no raw value, so entries are identified only by name; Widget uses SQUARE as its
     * default layout.
     */
    enum class WidgetLayout {
        INFORMATION,
        INFORMATION_HEADER,
        ROUND,
        SQUARE,
        WIDE
    }

    enum class RowLayout {
        DEEZER_LOGO,
        HERO_CAROUSEL,
        INFORMATION,
        SKELETON,
        STANDARD,
        TUNE_MY_MUSIC_BANNER,
        GEO_BLOCKING,
        TITLE_IN_TEASER
    }

    /**
     * TrackingType and MusicPagePurpose end in UNKNOWN, while the raw-value enums in this class
     * end in UNKNOWN__.
     */
    enum class TrackingType {
        CHANNEL,
        EXTERNAL,
        RADIO,
        EXPLOREPAGE,
        SUBEXPLOREPAGE,
        UNKNOWN

    }

    enum class MusicPagePurpose {
        AUDIOBOOKS,
        MAGAZINE,
        MUSIC,
        PODCAST,
        VIDEO_TV,
        UNKNOWN

    }

    /**
     * Raw values equal the entry names, and the companion object declares no members, so this enum
     * has no raw-value lookup of its own.
     */
    enum class RowDisplayOnType(val rawValue: String) {
        ALL("ALL"),
        WEB("WEB"),
        MOBILE("MOBILE"),
        UNKNOWN__("UNKNOWN__");

        companion object
    }
}
