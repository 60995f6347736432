/*
 * Composable lambdas are grouped into one nested object per music teaser variant. Each lambda
 * builds its view state from a factory function and passes it to a single teaser composable. The
 * lambdas share no state, and the factory runs again each time the lambda composes. Callers reach
 * a lambda through its object, for example MusicTeaserWidgetSquareKt.lambda.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.music

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.common.compose.preview.createAddArtistWidget
import de.elletec.plus.ui.common.compose.preview.createMusicRound
import de.elletec.plus.ui.common.compose.preview.createMusicShowMore
import de.elletec.plus.ui.common.compose.preview.createMusicSquare
import de.elletec.plus.ui.common.compose.preview.createMusicStaticImage
import de.elletec.plus.ui.common.compose.preview.createMusicStaticTextImage

// Preview content of the music teaser widgets, each rendered with preview data and a no-op intent handler.
internal object ComposableSingletons {

    object MusicTeaserWidgetAddArtistKt {

        /**
         * The empty handler drops every intent, so user actions in this content have no effect.
         */
        public val lambda: @Composable () -> Unit = {
            MusicTeaserWidgetAddArtist(
                viewState = createAddArtistWidget(),
                onIntentHandler = {},
            )
        }
    }

    object MusicTeaserWidgetRoundKt {

        /**
         * The factory's return type must match the view state that musicTeaserWidgetRound accepts,
         * or the lambda will not compile.
         */
        public val lambda: @Composable () -> Unit = {
            musicTeaserWidgetRound(
                viewState = createMusicRound(),
                onIntentHandler = {},
            )
        }
    }

    object MusicTeaserWidgetShowMoreKt {

        public val lambda: @Composable () -> Unit = {
            MusicTeaserWidgetShowMore(
                viewState = createMusicShowMore(),
                onIntentHandler = {},
            )
        }
    }

    object MusicTeaserWidgetSquareKt {

        public val lambda: @Composable () -> Unit = {
            musicTeaserWidgetSquare(
                viewState = createMusicSquare(),
                onIntentHandler = {},
            )
        }
    }

    object MusicTeaserWidgetStaticKt {

        /**
         * This object holds two lambdas, so the static variant is shown through two different
         * composables, each with its own state factory.
         */
        public val lambda1: @Composable () -> Unit = {
            teaserStandard(
                viewState = createMusicStaticTextImage(),
                onIntentHandler = {},
            )
        }

        public val lambda2: @Composable () -> Unit = {
            teaserImage(
                viewState = createMusicStaticImage(),
                onIntentHandler = {},
            )
        }
    }
}
