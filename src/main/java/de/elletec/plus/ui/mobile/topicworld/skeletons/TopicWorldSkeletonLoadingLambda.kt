/*
 * Holds a reusable composable lambda that shows the topic world loading screen with an empty
 * Modifier.
 */
package de.elletec.plus.ui.mobile.topicworld.skeletons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elletec.plus.ui.mobile.topicworld.TopicWorldLoadingScreen

internal val skeletonLoadingLambda: @Composable (() -> Unit) = {
    TopicWorldLoadingScreen(Modifier)
}
