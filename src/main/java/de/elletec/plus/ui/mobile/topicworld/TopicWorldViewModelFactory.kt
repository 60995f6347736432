/*
 * Adapts the assisted factory to ViewModelProvider.Factory, passing along the path and image size
 * held by the constructor.
 */
package de.elletec.plus.ui.mobile.topicworld

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.elletec.plus.entities.imagesize.ImageSizePx

class TopicWorldViewModelFactory(
    private val assistedFactory: TopicWorldViewModelAssistedFactory,
    private val path: String,
    private val magazineImageSizePx: ImageSizePx,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so the unchecked cast holds only when TopicWorldViewModel is
        // requested.
        @Suppress("UNCHECKED_CAST")
        return assistedFactory.create(path, magazineImageSizePx) as T
    }
}
