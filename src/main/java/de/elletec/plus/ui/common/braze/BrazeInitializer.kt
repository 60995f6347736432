/*
 * Sets up the Braze SDK when AndroidX Startup calls create. Startup builds this class itself, so
 * its fields are filled through a Hilt entry point before anything else runs. Then it registers
 * Braze's activity lifecycle listener, installs custom in-app message factories, a listener and an
 * image radius on the shared BrazeInAppMessageManager, and enables the SDK last. The lateinit
 * fields must be injected before any of these steps reads them.
 */
package de.elletec.plus.ui.common.braze

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.Initializer
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.IInAppMessageViewWrapperFactory
import com.braze.ui.inappmessage.config.BrazeInAppMessageParams
import dagger.hilt.android.EntryPointAccessors
import de.elletec.plus.functionality.core.braze.EnableBrazeSdkHandler
import de.elletec.plus.functionality.tracking.consent.data.ConsentManagementActivity
import de.elletec.plus.ui.common.PlayerActivity
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.listeners.RtlInAppMessageManagerListener
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

/**
 * AndroidX Startup [Initializer] for the Braze SDK.
 */
@Suppress("unused")
class BrazeInitializer : Initializer<Unit> {
    /**
     * Passed unchanged to BrazeActivityLifecycleCallbackListener as its set of activity classes.
     */
    private val activityClasses: Set<Class<*>> =
        setOf(
            PlayerActivity::class.java,
            ConsentManagementActivity::class.java,
            AppCompatActivity::class.java,
        )

    /**
     * Set only by the entry point inject call in initializeBraze, so reading it before create has
     * run throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var enableBrazeSdkHandler: EnableBrazeSdkHandler

    @Inject
    lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Optional because BrazeModule declares these bindings with BindsOptionalOf; when nothing
     * binds them, getOrNull passes null to Braze.
     */
    @Inject
    lateinit var inAppMessageViewFactory: Optional<IInAppMessageViewFactory>

    @Inject
    lateinit var inAppMessageViewWrapperFactory: Optional<IInAppMessageViewWrapperFactory>

    /**
     * Declares no dependencies, so Startup does not need to run any other initializer before this
     * one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

    @OptIn(ExperimentalStdlibApi::class)
    private fun initializeBraze(context: Context) {
        // Inject dependencies
        val application = context.applicationContext
        // Field injection is needed here because Hilt does not construct Startup initializers, so
        // the singleton component injects into this instance through the entry point.
        EntryPointAccessors
            .fromApplication(
                application,
                BrazeInitializerEntryPoint::class.java,
            ).inject(this)

        // Register to Braze
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                true,
                true,
                activityClasses,
            ),
        )

        // Braze In-App Message handling
        BrazeInAppMessageManager
            .getInstance()
            .setCustomInAppMessageViewFactory(inAppMessageViewFactory.getOrNull())
        BrazeInAppMessageManager
            .getInstance()
            .setCustomInAppMessageViewWrapperFactory(inAppMessageViewWrapperFactory.getOrNull())
        BrazeInAppMessageManager
            .getInstance()
            .setCustomInAppMessageManagerListener(
                RtlInAppMessageManagerListener(brazeInAppMessageHandler),
            )
        // getDimension returns pixels and the Braze parameter takes dp, so the value is divided by
        // density; for example, 24 px at density 3.0 gives 8.0.
        BrazeInAppMessageParams.modalizedImageRadiusDp =
            (context.resources.getDimension(R.dimen.radiiMd) / context.resources.displayMetrics.density).toDouble()

        // Enable the Braze SDK
        enableBrazeSdkHandler.initialize()
    }

    override fun create(context: Context) {
        initializeBraze(context)
    }
}
