package de.elletec.plus.ui.mobile.audiobooks.teaser

/**
 * Where an audiobook teaser leads; held privately by AudiobookTeaserWidget.
 */
public enum class AudiobookTarget {
    /** Target that tries to play the audiobook. */
    TRY_PLAY,

    /** Target for the detail page of the respective audiobook. */
    DETAIL_PAGE,
}
