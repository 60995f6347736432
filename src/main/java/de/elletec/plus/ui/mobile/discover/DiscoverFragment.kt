/*
 * Shows a tab strip linked to a ViewPager2, with the tab list and the selected tab coming from
 * DiscoverViewModel. The starting tab is taken from the last path segment of a deep-link intent
 * when one is present, and from the navigation argument otherwise. The first tab-list emission
 * builds the adapter and the TabLayoutMediator. Later emissions only update the adapter's tabs.
 * When the model changes the selection, it is applied with the listener detached so the change is
 * not sent back. A pin-code result is passed on to child fragments, and onDestroyView releases the
 * view-bound objects.
 */
package de.elletec.plus.ui.mobile.discover

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.discover.databinding.FragmentDiscoverBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment<FragmentDiscoverBinding>() {
    @Inject
    lateinit var assistedFactory: DiscoverViewModelAssistedFactory

    /**
     * The factory lambda runs only when the view model is first created, so navArgs and the back
     * stack are read once and later changes do not affect the initial tab.
     */
    private val discoverViewModel: DiscoverViewModel by viewModels {
        val args by navArgs<DiscoverFragmentArgs>()
        DiscoverViewModelFactory(assistedFactory, resolveInitialTab(args))
    }

    private var adapter: TabLayoutAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Kept in a field so applyToTabLayout can remove and re-add this same listener instance.
     */
    private var tabSelectedListener: OnTabSelectedListener? = null

    override fun createBinding() = FragmentDiscoverBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        registerResultListener()
        installTabListener()
    }

    override fun onDestroyView() {
        // Clearing adapter matters because setupObservers builds a new adapter and mediator only
        // while adapter is null, so the next view gets fresh ones.
        adapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    private fun resolveInitialTab(args: DiscoverFragmentArgs): DiscoverTab {
        // This is the key under which the Navigation library stores the intent that opened a deep
        // link.
        val deepLinkIntent =
            findNavController()
                .currentBackStackEntry
                ?.arguments
                ?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
        val deepLinkTab =
            deepLinkIntent?.data?.lastPathSegment?.let {
                NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.fromValue(it)
            }
        // If there is no intent, no path segment, or fromValue gives null, the selectedTab
        // argument is used instead.
        return (deepLinkTab ?: args.selectedTab).toDiscoverTab()
    }

    private fun installTabListener() {
        tabSelectedListener =
            OnTabSelectedListener(discoverViewModel).also { listener ->
                binding.tlDiscover.addOnTabSelectedListener(listener)
            }
    }

    private fun setupObservers() {
        val binding = binding

        observeWithFragment(discoverViewModel.tabRanges) { tabs ->
            if (adapter == null) {
                createTabAdapter(tabs).also { tabAdapter ->
                    adapter = tabAdapter
                    binding.viewPager.apply {
                        adapter = tabAdapter
                        // Swiping is disabled, so pages change only through tab selection.
                        isUserInputEnabled = false
                    }
                }
                tabLayoutMediator =
                    TabLayoutMediator(binding.tlDiscover, binding.viewPager, true, false) { tab, position ->
                        applyTabTitle(tab, position)
                    }
                tabLayoutMediator?.attach()
            }
            adapter?.updateTabs(tabs.toDiscoverTabs())
        }

        // Only the first component of the emitted value is used, as the index. Selecting is
        // skipped when the strip already shows that position.
        observeWithFragment(discoverViewModel.selectedTab.distinctUntilChanged()) { (index) ->
            if (index != binding.tlDiscover.selectedTabPosition) {
                applyToTabLayout { tabLayout ->
                    tabLayout.selectTab(tabLayout.getTabAt(index))
                }
            }
        }

        // The tab strip is removed from the layout entirely when there are no tabs.
        observeWithFragment(discoverViewModel.hasTabs) { hasTabs ->
            binding.tlDiscover.visibility = if (hasTabs) View.VISIBLE else View.GONE
        }
    }

    private fun createTabAdapter(tabs: List<IndexedDiscoverTab>): TabLayoutAdapter = TabLayoutAdapter(this, tabs.toDiscoverTabs())

    private fun registerResultListener() {
        // The result is sent on to childFragmentManager under the same key, so child fragments
        // listening there receive it.
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestKey, result ->
            forwardResult(requestKey, result)
        }
    }

    private fun forwardResult(
        requestKey: String,
        result: Bundle,
    ) {
        childFragmentManager.setFragmentResult(requestKey, result)
    }

    private fun applyTabTitle(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // getTabId gives a string resource id. Without an adapter, the tab text is set to null.
        val titleRes = adapter?.getTabId(position)
        tab.text = titleRes?.let(::getString)
    }

    // The selection listener is removed while the block runs, so tab changes made here are not reported to the view model.
    private fun applyToTabLayout(block: (TabLayout) -> Unit): TabLayout =
        binding.tlDiscover.also { tabLayout ->
            tabSelectedListener?.let(tabLayout::removeOnTabSelectedListener)
            block(tabLayout)
            tabSelectedListener?.let(tabLayout::addOnTabSelectedListener)
        }
}
