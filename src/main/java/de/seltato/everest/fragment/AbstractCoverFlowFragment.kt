package de.seltato.everest.fragment

import android.os.Bundle
import android.view.View
import com.evernote.android.state.State
import de.seltato.everest.R
import de.seltato.everest.adapter.CoverFlowGroupAdapter
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.view.CustomRecyclerView
import de.seltato.everest.view.LoadingProgressView
import rx.Subscription
import rx.subscriptions.Subscriptions

abstract class AbstractCoverFlowFragment : BaseFragment() {

    var adapter: CoverFlowGroupAdapter? = null

    private var recyclerView: CustomRecyclerView? = null
    private var loadingProgressView: LoadingProgressView? = null
    /**
     * Subscriptions start as empty ones, so onPause can always call unsubscribe, even before any
     * real subscription is assigned.
     */
    private var loadingSubscription: Subscription = Subscriptions.empty()
    private var dataSubscription: Subscription = Subscriptions.empty()
    private var position = 0

    @State
    var teaser: Teaser? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<View>(R.id.custom_recyclerview) as? CustomRecyclerView
        // This cast is not nullable, unlike the recycler view lookup, so a layout without a
        // LoadingProgressView under loading_bar throws here.
        loadingProgressView = view.findViewById<View>(R.id.loading_bar) as LoadingProgressView
    }

    override fun onPause() {
        super.onPause()

        onReselected()
        // The position goes back to 0 on every pause.
        position = 0
    }

    /**
     * Unsubscribes from the loading and data subscriptions.
     */
    private fun onReselected() {
        loadingSubscription.unsubscribe()
        dataSubscription.unsubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
