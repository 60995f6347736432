/*
 * Lays out a teaser widget's metadata line, either as plain text or with a download-state
 * animation before it. A list of items is first joined into one string by reduceToMetaDataInfo,
 * then handed to showMetaDataInfo, which does the actual text rendering. The download variant
 * stacks the icon and the text in one Box and indents the text's first line so it clears the icon.
 * The companion object is an instance of this scope, so callers can use these functions without
 * supplying their own.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.widgets.DownloadStateAndroidViewAnimation

/**
 * As a DSL marker, this stops nested scopes of this type from implicitly reaching an outer scope's
 * receiver.
 */
@LayoutScopeMarker
abstract class WidgetMetaDataScope {
    /**
     * Marked immutable so Compose can treat a list argument as stable when deciding whether to
     * skip recomposition.
     */
    @Immutable
    data class MetaDataList(val items: List<String>)

    @Composable
    fun showMetaDataList(
        metaDataList: MetaDataList,
        modifier: Modifier = Modifier,
        maxLines: Int = 2,
    ) {
        /**
         * Joins the items with the separator resource first, so both entry points render through
         * the same single-string path.
         */
        showMetaData(
            metaData = metaDataList.reduceToMetaDataInfo(),
            modifier = modifier,
            maxLines = maxLines,
        )
    }

    @Composable
    fun showMetaData(
        metaData: String,
        modifier: Modifier = Modifier,
        maxLines: Int = 2,
        align: TextAlign? = null,
    ) {
        // Centers the text within whatever size the caller's modifier gives the Box.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            showMetaDataInfo(AnnotatedString(metaData), maxLines, align)
        }
    }

    @Composable
    fun showMetaDataWithDownloadState(
        metaDataList: MetaDataList,
        downloadState: TeaserWidgetDownloadState,
        modifier: Modifier = Modifier,
        maxLines: Int = 2,
    ) {
        val iconSize = dimensionResource(id = R.dimen.sizes16)
        // The indent covers the icon width plus a small gap, so the first line begins just past
        // the icon.
        val indent = iconSize + dimensionResource(id = R.dimen.sizes4)
        val metaDataInfo = metaDataList.reduceToMetaDataInfo()
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // The icon is drawn first, at the top start of the outer Box, so the text Box below is
            // painted over it.
            DownloadStateAndroidViewAnimation(
                downloadState = downloadState,
                modifier = Modifier
                    .size(iconSize)
                    .setTagAndId("lavOfflineState"),
            )
            Box(modifier = Modifier.align(Alignment.Center), Alignment.Center) {
                // The first line is indented so the text starts after the download state icon.
                val info = buildAnnotatedString {
                    // The dp value's number is reused as sp, which follows the user's font scale,
                    // while the icon's dp size does not.
                    withStyle(ParagraphStyle(textIndent = TextIndent(indent.value.sp))) {
                        append(metaDataInfo)
                    }
                }
                showMetaDataInfo(info, maxLines, null)
            }
        }
    }

    /**
     * Lets callers write WidgetMetaDataScope.showMetaData(...) without creating their own
     * subclass.
     */
    companion object : WidgetMetaDataScope()
}
