/*
 * Sets up the Braze SDK at app startup as an androidx.startup initializer. It first fills its
 * injected handler through the Hilt entry point. It then registers Braze's activity lifecycle
 * listener with a set of excluded activities and installs the custom in-app message view and
 * wrapper factories. After setting the modalized image radius to zero, it enables the SDK through
 * the handler. The injection must come first, because enableBrazeSdkHandler is lateinit and is
 * only read in the last step.
 */
package de.elletec.plus.ui.braze

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.Initializer
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.config.BrazeInAppMessageParams
import dagger.hilt.android.EntryPointAccessors
import de.elletec.plus.functionality.core.braze.EnableBrazeSdkHandler
import de.elletec.plus.functionality.tracking.consent.data.ConsentManagementActivity
import de.elletec.plus.ui.braze.iam.RtlPlusInAppMessageViewFactory
import de.elletec.plus.ui.braze.iam.RtlPlusInAppMessageViewWrapperFactory
import de.elletec.plus.ui.common.PlayerActivity
import javax.inject.Inject

class BrazeInitializer : Initializer<Unit> {
    @Inject
    lateinit var enableBrazeSdkHandler: EnableBrazeSdkHandler

    private fun getLifecycleExcludedActivities(): Set<Class<out Any>> {
        return setOf<Class<out Any>>(
            PlayerActivity::class.java,
            ConsentManagementActivity::class.java,
            AppCompatActivity::class.java,
        )
    }

    /**
     * Returns Unit, so this initializer produces no value for other initializers to use.
     */
    override fun create(context: Context) = initializeBraze(context)

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    private fun initializeBraze(context: Context) {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            BrazeInitializerEntryPoint::class.java,
        )
        // Must run before enableSdk: reading the lateinit field before injection throws
        // UninitializedPropertyAccessException.
        hiltEntryPoint.inject(this)

        // Register the Braze lifecycle listener, excluding the player, consent and AppCompat activities
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                true,
                true,
                getLifecycleExcludedActivities(),
                null,
            ),
        )

        BrazeInAppMessageManager.getInstance()
            .setCustomInAppMessageViewFactory(RtlPlusInAppMessageViewFactory())
        BrazeInAppMessageManager.getInstance()
            .setCustomInAppMessageViewWrapperFactory(RtlPlusInAppMessageViewWrapperFactory())

        // Disable corner rounding of images in modalized in-app messages
        BrazeInAppMessageParams.setModalizedImageRadiusDp(0.0)

        enableBrazeSdkHandler.enableSdk()
    }
}
