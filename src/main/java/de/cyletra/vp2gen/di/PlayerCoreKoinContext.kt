/*
 * Keeps the library's own Koin container apart from any global one, built lazily from the context
 * given to init, with an optional test override taking precedence in koin. init must run before
 * koin is first read, otherwise appContext is still unset and Kotlin throws on access.
 */
package de.cyletra.vp2gen.di

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.jakewharton.threetenabp.AndroidThreeTen
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import timber.log.Timber

/**
 * Holds the library's own Koin instance, which is created lazily on first access
 * using the application context passed to [init].
 */
object PlayerCoreKoinContext {

    private var koinForTesting: Koin? = null

    /**
     * Built once on first access; a later init updates appContext but not this container.
     */
    private val playerKoin by lazy {
        koinApplication {
            androidContext(appContext)
            modules(
                PlayerCoreKoinModules.all,
                PlayerCoreKoinModules.geoBlocking
            )
        }.koin
    }

    internal val koin: Koin
        get() = koinForTesting ?: playerKoin

    @Synchronized
    fun init(context: Context) {
        // A repeated init only logs, so ThreeTen is set up once, yet the context is still
        // replaced.
        if (this::appContext.isInitialized) {
            Timber.d("Library PlayerCore has already been initialized. There may be two modules trying to initialize the same library. The library should only be initialized once!")
        } else {
            AndroidThreeTen.init(context)
        }
        appContext = context.applicationContext
    }

    /**
     * Passing null makes koin fall back to the lazily built container.
     */
    @VisibleForTesting
    fun setKoinForTesting(koin: Koin?) {
        koinForTesting = koin
    }

    @SuppressLint("StaticFieldLeak")
    private lateinit var appContext: Context
}
