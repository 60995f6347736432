/*
 * Lets Dagger build a TopicWorldViewModel from a path and a magazine image size supplied at
 * runtime.
 */
package de.elletec.plus.ui.mobile.topicworld

import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

@AssistedFactory
interface TopicWorldViewModelAssistedFactory {
    fun create(
        path: String,
        magazineImageSizePx: ImageSizePx,
    ): TopicWorldViewModel
}
