/*
 * Reports the end of content to a ContentFinishedListener, passing the opposite of the injected
 * AutoplayController's current autoplay state. register subscribes this plugin to ContentFinished
 * events only, so onExecute never looks at the event or reasons it receives.
 */
package de.cyletra.player.ui.skip.autoPlay

import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.vp2gen.ContentFinished
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.plugin.base.SynchronousPlugin
import org.koin.core.component.inject

class ContentFinishedListenerPlugin(
    private val contentFinishedListener: ContentFinishedListener
) : SynchronousPlugin(), PlayerUiContextAwareKoinComponent {

    override val name: String
        get() = "ContentFinishedListenerPlugin"

    /**
     * Koin's inject is lazy, so the controller is resolved on the first onExecute call, not when
     * the plugin is built.
     */
    private val autoplayController: AutoplayController by inject()

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        // The Autoplay flag from the player should be toggled when received
        contentFinishedListener.onContentFinished(!autoplayController.isAutoplayEnabled())
    }

    fun register() {
        PlayerApi.plugin.schedule(this, setOf(ContentFinished::class))
    }
}
