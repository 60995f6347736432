/*
 * Startup initializer that checks the auth state once, when androidx.startup creates it.
 * androidx.startup, not Hilt, constructs this class. runVerifyAuthState therefore fills the
 * lateinit field from the application's Hilt entry point first. It then invokes the use case
 * synchronously on the calling thread.
 */
package de.elletec.plus.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.android.EntryPointAccessors
import de.elletec.plus.di.VerifyAuthStateInitializerEntryPoint
import de.elletec.plus.functionality.core.auth.VerifyAuthStateUseCase
import javax.inject.Inject

@Suppress("unused")
internal class VerifyAuthStateInitializer : Initializer<Unit> {

    @Inject
    lateinit var verifyAuthStateUseCase: VerifyAuthStateUseCase

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        runVerifyAuthState(context)
    }

    fun runVerifyAuthState(context: Context) {

        val applicationContext = context.applicationContext
        (EntryPointAccessors.fromApplication(
            applicationContext,
            VerifyAuthStateInitializerEntryPoint::class.java
        ) as VerifyAuthStateInitializerEntryPoint).inject(this)

        // Must come after inject(this); an earlier call throws
        // UninitializedPropertyAccessException on the lateinit field.
        verifyAuthStateUseCase()
    }
}
