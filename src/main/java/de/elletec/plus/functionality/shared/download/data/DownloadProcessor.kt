/*
 * Drives download processing from the process lifecycle. On construction it hands itself to the
 * initializer, which adds it as a process lifecycle observer. In onCreate it builds a view model
 * on the owner's lifecycle scope and turns that view model into an Actions pair. It then collects
 * the view model's state, logging each value and letting the state binder call start or stop on
 * that same view model. The lateinit view model exists only after onCreate has run, so nothing may
 * read it earlier.
 */
package de.elletec.plus.functionality.shared.download.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.elletec.plus.functionality.shared.download.entities.DownloadMessage
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import javax.inject.Inject

private val TAG = DownloadProcessor::class.java.simpleName

/**
 * Class responsible to process downloads.
 */
@Singleton
class DownloadProcessor @Inject constructor(
    private val viewModelFactory: DownloadProcessorViewModelImpl.Factory,
    private val observer: DownloadProcessorObserver,
    private val stateBinder: DownloadProcessorStateBinder,
    downloadProcessorInitializer: DownloadProcessorInitializer,
    private val logger: Logger,
) : DefaultLifecycleObserver {

    init {
        downloadProcessorInitializer.register(this)
    }

    fun observeDownloads(): Flow<List<DownloadMessage>> =
        emptyFlow()

    private lateinit var viewModel: DownloadProcessorViewModel

    override fun onCreate(owner: LifecycleOwner) {
        viewModel = viewModelFactory.create(observer.getLifecycleScope(owner))

        val actions = DownloadProcessorStateBinder.toActions(viewModel)
        observer.observe(owner, viewModel.state) { state ->
            logger.d(TAG, "state: $state")
            stateBinder.bind(state = state, actions = actions)
        }
    }
}
