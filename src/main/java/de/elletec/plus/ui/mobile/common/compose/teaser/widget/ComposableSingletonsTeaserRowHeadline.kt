/*
 * Holds two composable lambdas that render the same teaser row headline text, differing only in
 * the boolean flag passed as the second argument.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.runtime.Composable

object ComposableSingletonsTeaserRowHeadline {
    private val teaserRowHeadlineDefault: @Composable () -> Unit = {
        TeaserRowHeadline("Teaser Row Headline", false)
    }

    private val teaserRowHeadlineToggled: @Composable () -> Unit = {
        TeaserRowHeadline("Teaser Row Headline", true)
    }
}
