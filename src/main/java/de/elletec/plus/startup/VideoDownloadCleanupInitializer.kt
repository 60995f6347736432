/*
 * Deletes outdated downloads each time the app process moves to the foreground. On startup,
 * initDownloadCleanup injects the use case from the Hilt entry point and registers an observer on
 * the process lifecycle. Every onResume then launches the deletion on a background scope that this
 * initializer owns.
 */
package de.elletec.plus.startup

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import dagger.hilt.android.EntryPointAccessors
import de.elletec.plus.di.DownloadCleanupInitializerEntryPoint
import de.elletec.plus.functionality.shared.watch.download.DeleteOutdatedDownloadsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Suppress("unused")
internal class VideoDownloadCleanupInitializer : Initializer<Unit> {

    @Inject
    lateinit var deleteOutdatedDownloadsUseCase: DeleteOutdatedDownloadsUseCase

    /**
     * With a SupervisorJob, one failed cleanup doesn't cancel the scope, so later resumes can
     * still launch. Nothing in this class cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initDownloadCleanup(context)
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // The process-level onResume fires when the app returns to the foreground, including first
        // launch, so cleanup runs on each return.
        override fun onResume(owner: LifecycleOwner) {
            scope.launch {
                deleteOutdatedDownloadsUseCase.deleteOutdatedDownloads()
            }
        }
    }

    fun initDownloadCleanup(context: Context) {
        val applicationContext = context.applicationContext
        (EntryPointAccessors.fromApplication(
            applicationContext,
            DownloadCleanupInitializerEntryPoint::class.java
        ) as DownloadCleanupInitializerEntryPoint).inject(this)

        // Registration comes after injection, so the observer never reads an uninitialized use
        // case. If the process lifecycle is already resumed, addObserver delivers the missed
        // events at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }
}
