package de.elletec.plus.ui.mobile.search.items.music

import android.content.Context
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.ui.common.extensions.getMetaDataStrings
import de.elletec.plus.ui.mobile.search.R

/**
 * The subtitle of a music result: its metadata (artist, track count, release date) joined by the
 * details separator; a teaser without metadata shows its description.
 */
internal fun TeaserWidgetMusicStandard.formatSubtitle(context: Context): String =
    getMetaDataStrings(context).filterNot { it.isNullOrBlank() }
        .joinToString(separator = context.getString(R.string.details_separator))
        .ifEmpty { description.orEmpty() }
