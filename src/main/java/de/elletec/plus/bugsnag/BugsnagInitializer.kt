/*
 * Starts Bugsnag through androidx App Startup. create() first has Hilt fill in the Environment,
 * then loads the Bugsnag configuration from the context, sets the app version and release stage
 * from that Environment, and starts the client. It depends on no other initializer.
 */
package de.elletec.plus.bugsnag

import android.content.Context
import androidx.startup.Initializer
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import dagger.hilt.android.EntryPointAccessors
import de.elletec.plus.bugsnag.di.BugsnagInitializerEntryPoint
import de.elletec.plus.bugsnag.mappers.toEnvironmentName
import de.elletec.plus.environment.Environment
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class BugsnagInitializer : Initializer<Unit> {

  lateinit var environment: Environment

  override fun dependencies() = emptyList<Class<Initializer<*>>>()

  private fun configureBugsnag(context: Context) {
    // Must run before the config is built, because environment is lateinit and reading it earlier
    // throws.
    EntryPointAccessors.fromApplication(
      context.applicationContext,
      BugsnagInitializerEntryPoint::class.java,
    ).inject(this)

    val config = Configuration.load(context).apply {
      setAppVersion(environment.appVersionName)
      setReleaseStage(environment.buildEnvironment.toEnvironmentName())
    }
    Bugsnag.start(context, config)
  }

  override fun create(context: Context) {
    configureBugsnag(context)
  }
}
