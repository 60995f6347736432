/*
 * Shows a signed-in user's favourite formats and last-seen teasers as groups in a cover-flow list,
 * or a login prompt when no user token exists. setupViews wires the list and login button once per
 * view, while onReselected rebuilds the content through updateLoginState. That method clears the
 * adapter and then adds a favourites group, parsed from stored preferences JSON, before requesting
 * movie statistics over the network. When the request finishes, updateLastSeen adds or refreshes
 * the last-seen group on the UI thread and posts an update event. EventBus handlers, active
 * between onStart and onStop, reload statistics or redraw groups when history or favourites
 * change.
 */
package de.seltato.everest.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.adapter.CoverFlowGroupAdapter
import de.seltato.everest.controller.ErrorBuilder
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.controller.UserDataController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.interfaces.OnItemClickListener
import de.seltato.everest.model.TeaserSetType
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetInformation
import de.seltato.everest.model.json.TeaserSetItem
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.util.isSectionVisible
import de.seltato.everest.view.CustomRecyclerView
import de.seltato.tvnow.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription
import rx.subscriptions.Subscriptions

import timber.log.Timber

// TODO: class internally still a little inconsistent, needs further cleanup


class MyContentFragment : AbstractCoverFlowFragment(), MainActivity.OnReselectedDelegate {

    /**
     * Starts as an empty subscription so onDestroy can unsubscribe without a null check; nothing
     * shown reassigns it.
     */
    private var subscription: Subscription = Subscriptions.empty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()

        // The flag is reset before onReselected runs, so a flagged visit triggers exactly one
        // reload rather than one on every later start.
        if ((activity as? MainActivity)?.myContentTabVisited == true) {
            (activity as? MainActivity)?.myContentTabVisited = false
            onReselected()
        }

        // Paired with the unregister in onStop, so the event handlers below only run while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription.unsubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing unless the section is visible; otherwise it resets the toolbar with an empty
     * title, reports the page and rebuilds the list.
     */
    override fun onReselected() {
        val isVisible = isSectionVisible()
        if (isVisible) {
            Timber.d("onReselected: ")
            setupActionBar(requireView().findViewById(R.id.myContentToolbar), "", false)
            ReportingUtils.reportSubPage("dbrsmaf_ten_tvnmerklisteho", "/meine_merkliste")
            updateLoginState()
        }
    }

    /**
     * A history removal only changes statistics, so just the last-seen group is reloaded and
     * favourites stay as they are.
     */
    @Subscribe
    fun onEventMainThread(event: AppEvents.RemoveItemFromHistoryEvent) {
        loadMovieStatistics()
    }

    private fun updateLoginState() {
        // Clearing first means favourites, which are added synchronously, always come before last
        // seen, which is added only after the network callback.
        adapter?.clearItems()
        if (AppSession.hasUserToken()) {
            loadFavoriteFormats()
            loadMovieStatistics()
            requireView().findViewById<TextView>(R.id.myContentLoginTextView)!!.visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.myContentLoginButton)!!.visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatButton>(R.id.myContentLoginButton)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.myContentLoginTextView)!!.visibility = View.VISIBLE
        }
    }

    private fun loadFavoriteFormats()  {
        // The group is always built, but it is added only when the stored JSON parses to a
        // non-null object; otherwise the list gets no favourites group and the empty-favourites
        // headline keeps its current visibility.
        val teaserSetItem = TeaserSetItem().apply {
            type = TeaserSetType.FavoriteFormats
            isValid = true
            headline = getString(R.string.navigation_myfavorite)
            layout = 7
            emptyText = ErrorBuilder.lookupLocalizedMessage("mobile.text.nofavorites")
            isShowEmpty = true
            val favoriteFormats = PrefsHelper.getString("favorite_formats")
            val information = Gson().fromJson(favoriteFormats, TeaserSetInformation::class.java)
            if (information != null) {
                teaserSetInformation = information

                if (adapter != null) {
                    adapter?.setExpanded(true)

                    // Inside apply, this is the TeaserSetItem being built, so it is added after
                    // teaserSetInformation has been assigned.
                    adapter?.addItem(this)
                    requireView().findViewById<TextView>(R.id.myContentEmptyFavoriteHeadlineTextView)!!.visibility = View.GONE
                }
            }
        }
    }

    private fun setupViews() {
        requireView().findViewById<AppCompatButton>(R.id.myContentLoginButton)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(getContext(), LoginActivity::class.java))
            }

        })

        // The adapter is a fragment property that outlives the view, so it and its click listener
        // are created only once; later view creations just reattach it.
        if (adapter == null) {
            adapter = CoverFlowGroupAdapter(activity!!)
            adapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(teaser: Teaser) {
                    // Format teasers pass only the format id, episode teasers pass the episode id
                    // and their format id, and any other teaser type is ignored.
                    if (teaser.type == TeaserType.Format){
                        val extras = Bundle()
                        extras.putString("extra_format_id", teaser.getFormatId())
                        extras.putString("extra_teaser_type", "format")
                        extras.putString("extra_tab", "myContent")
                        (activity as MainActivity).openDetail(extras)
                    }
                    else if (teaser.type == TeaserType.Episode){
                        val extras = Bundle()
                        extras.putString("extra_episdoe_id", teaser.movie?.id)
                        extras.putString("extra_format_id", teaser.movie?.format?.id)
                        extras.putString("extra_teaser_type", "episode")
                        extras.putString("extra_tab", "myContent")
                        (activity as MainActivity).openDetail(extras)
                    }
                }
            })
        }

        // A layout manager is created only when none is attached, so an existing one is kept.
        if (requireView().findViewById<CustomRecyclerView>(R.id.myContentRecyclerview)!!.getLayoutManager() == null) {
            val layoutManager = LinearLayoutManager(activity)
            requireView().findViewById<CustomRecyclerView>(R.id.myContentRecyclerview)!!.setLayoutManager(layoutManager)
        }
        requireView().findViewById<CustomRecyclerView>(R.id.myContentRecyclerview)!!.setHasFixedSize(true)
        requireView().findViewById<CustomRecyclerView>(R.id.myContentRecyclerview)!!.setAdapter(adapter)
        requireView().findViewById<TextView>(R.id.myContentLoginTextView)!!.text = ErrorBuilder.lookupLocalizedMessage("mobile.text.notloggedin")

    }


    /**
     * Without a user token nothing is requested and any last-seen group is left unchanged.
     */
    private fun loadMovieStatistics() {
        if (AppSession.hasUserToken()) {
            MovieStatisticsController.teasers.clear()
            val list = MovieStatisticsController.getStatistics()

            NetworkServiceClient.getMovieStatsTeaserSet(list, object : NetworkServiceClient.MovieStatisticCallBack {
                // updateLastSeen routes its adapter work through runOnUiThread, so this callback
                // can arrive on any thread.
                override fun onFinished() {
                    updateLastSeen()
                }
            })
        }
    }

    private fun updateLastSeen() {
        // Skips the update once the fragment has no activity or the activity is finishing, since
        // requireActivity would throw if the fragment were detached.
        if (activity != null && !activity!!.isFinishing) {
            requireActivity().runOnUiThread(object : Runnable {

                override fun run() {
                    // -1 means there is no last-seen group yet, and it is also the result when the
                    // adapter is null. For example, with favourites at position 0, the first
                    // response adds last seen at 1, and a later response finds index 1 and only
                    // swaps its teasers.
                    var index = adapter?.indexOfType(TeaserSetType.LastSeen) ?: -1

                    val list: ArrayList<Teaser> = MovieStatisticsController.getMatchingTeasers() as ArrayList<Teaser>

                        if (index == -1) {
                            val teaserSetItem = TeaserSetItem().apply {
                                type = TeaserSetType.LastSeen
                                isValid = true
                                layout = 7
                                headline = getString(R.string.mycontent_last_seen)
                                isShowEmpty = true
                                emptyText = ErrorBuilder.lookupLocalizedMessage("mobile.text.nolastseen")

                                val information = TeaserSetInformation().apply {
                                    teasers = list
                                }

                                teaserSetInformation = information
                                adapter?.setExpanded(true)
                                adapter?.addItem(this)
                            }
                        }
                        else {
                            // The teasers are replaced in place, and this branch calls no notify
                            // method on the adapter.
                            adapter?.getItem(index)?.teaserSetInformation?.teasers = list
                        }

                    // Posted in both branches, after the adapter has been updated.
                    EventBus.getDefault().post(AppEvents().LatestSeenUpdateEvent())
                }

            })
        }
    }

    companion object

    @Subscribe
    fun onEventMainThread(event: UserDataController.FavoriteHideCoverFlowEvent) {
        // Position 0 is the favourites group when stored favourites were added; otherwise it is
        // the last-seen group, if that group exists.
        adapter?.notifyItemChanged(0)
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.RemoveAllMovieStatsEvent) {
        // Look up the last-seen set, since its position depends on whether favorites were added.
        val index = adapter?.indexOfType(TeaserSetType.LastSeen) ?: -1
        // Nothing is redrawn until a last-seen group has been added.
        if (index != -1) {
            adapter?.notifyItemChanged(index)
        }
    }
}
