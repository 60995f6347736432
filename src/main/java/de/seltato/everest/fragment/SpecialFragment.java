/*
 * Shows a special page: the Teaser passed in the arguments leads to a Special, whose page id is
 * sent to NetworkServiceClient for teaser-set ids, and a non-empty result goes to
 * addTeaserSetItems for the cover-flow list. onCreate reads the argument. onViewCreated restores
 * Icepick state, builds the RecyclerView and adapter, and then either reuses the items kept in the
 * SavedStateController singleton or calls loadTeaserSets. onSaveInstanceState puts that list back
 * into the singleton. The pending request is held in subscription and cancelled in onPause, and
 * the back-press listener is added in onStart and removed in onStop.
 */
package de.seltato.everest.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;
import de.seltato.everest.EverestApp;
import de.seltato.everest.activity.MainActivity;
import de.seltato.everest.adapter.CoverFlowGroupAdapter;
import de.seltato.everest.controller.BackStackController;
import de.seltato.everest.controller.SavedStateController;
import de.seltato.everest.domain.EverestDataHelper;
import de.seltato.everest.domain.NetworkServiceClient;
import de.seltato.everest.event.AppEvents;
import de.seltato.everest.interfaces.OnBackPressListener;
import de.seltato.everest.model.json.Special;
import de.seltato.everest.model.json.Teaser;
import de.seltato.everest.model.json.TeaserSetIdListResponse;
import de.seltato.everest.model.json.TeaserSetItem;
import de.seltato.everest.util.ReportingUtils;
import de.seltato.tvnow.R;

import icepick.Icepick;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Die SpecialFragment dient zur Darstellung einer Special-Page
 */
public class SpecialFragment extends AbstractCoverFlowFragment implements OnBackPressListener
{
	public static final String TAG = SpecialFragment.class.getSimpleName();

	protected FragmentActivity activity;
	/**
	 * Set from the arguments in onCreate and, after a recreation, overwritten from the saved
	 * Bundle in onViewCreated. When it is null, the list stays empty and no request is made.
	 */
	Teaser teaser;
	/**
	 * Bound from fragment_detail, which must contain it; setupCoverFlow hides it.
	 */
	@BindView(R.id.detail_autoplay_dim) public ImageView autoPlayDimImageView;

	private Unbinder unbinder;

	/**
	 * The teaser is stored as a Parcelable under "extra_teaser_data", the same key onCreate reads
	 * back.
	 */
	public static SpecialFragment newInstance(Teaser teaser)
	{
		SpecialFragment fragment = new SpecialFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_teaser_data",  teaser);
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * EventBus Title, wird hier nicht benötigt
	 */
	@Override
	protected int getTitleResId() { return 0; }

	/**
	 * Anything other than a Teaser under the argument key, including a missing entry, leaves
	 * teaser null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();

		if (arguments != null)
		{
			Parcelable data = arguments.getParcelable("extra_teaser_data");

			if (data instanceof Teaser)
				teaser = (Teaser) data;
		}
	}

	/**
	 * Inflates fragment_detail and binds the views; the Unbinder kept here is released in
	 * onDestroy.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Timber.d("onCreateView: " + TAG);

		View view = inflater.inflate(R.layout.fragment_detail, container, false);
		// Kept for the back-press handlers, which pass it to BackStackController.
		activity = getActivity();
		unbinder = ButterKnife.bind(this, view);

		return view;
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// unbinder stays null when no view was ever created, so the check avoids a
		// NullPointerException.
		if (unbinder != null)
		{
			unbinder.unbind();
		}
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Order matters here: the saved state is restored before setupCoverFlow, so a teaser from
		// the Bundle is already in place when the adapter is built.
		super.onViewCreated(view, savedInstanceState);

		// first time we need to show the Up/back arrow
		EventBus.a().d((new AppEvents()).new ActionBarIconEvent(1));

		//restore instancestate
		Icepick.restoreInstanceState(this, savedInstanceState);


		// RecyclerView mit den Covern
		setupCoverFlow();

		// After a recreation the list comes from the SavedStateController singleton, not the
		// Bundle. It is reloaded unless teaserSetsLoaded is set and the list is non-empty; for
		// example, a null list triggers loadTeaserSets even when teaserSetsLoaded is true.
		if (savedInstanceState != null)
		{
			teaserSetItems = SavedStateController.getInstance().getTeaserSetItems();

			restoreState(savedInstanceState);


			if (teaserSetsLoaded && (teaserSetItems != null) && !teaserSetItems.isEmpty())
			{

			}
			else
				loadTeaserSets();
		}
		else
		{
			// The teaser is reported only on first creation, so a recreation does not report it
			// again.
			if (teaser != null)
			{
				ReportingUtils.reportTeaser(teaser);
			}
		}


		// The recreated case is fully handled above; the rest runs only on first creation.
		if (savedInstanceState != null)
			return;

		// Items already present are only logged, and they are kept only if teaserSetsLoaded is
		// set; every other case goes to loadTeaserSets.
		if ((teaserSetItems != null) && !teaserSetItems.isEmpty())
		{
			for (TeaserSetItem teaserSetItem : teaserSetItems)
			{
				Timber.d("onViewCreated: id: " + teaserSetItem.getId());
			}

			if (!teaserSetsLoaded)
				loadTeaserSets();
		}
		else
			loadTeaserSets();

	}


	/**
	 * Icepick writes teaser and the fields of the parent handlers, while the teaser-set list goes
	 * to the SavedStateController singleton, where onViewCreated looks for it.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		Icepick.saveInstanceState(this, outState);

		// Adapter state is only written on phones and tablets.
		if (!EverestApp.isTv() && coverFlowAdapter != null)
		{
			coverFlowAdapter.saveInstanceState(outState);
		}

		SavedStateController.getInstance().setTeaserSetItems(teaserSetItems);

	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Cancels the request started by loadSpecialPage; the null check covers the case where no
		// request was started.
		if (subscription != null)
			subscription.cancel();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// for backpress
		if (getActivity() instanceof AppCompatActivity)
		{
			((MainActivity) getActivity()).addOnBackPressListener(this);
		}

		// The check keeps a repeated onStart from repeating the call below, and onStop undoes that
		// call.
		if ( !EventBus.a().b(this))
		{
			EventBus.a().a(this);
		}

	}

	@Override
	public void onStop()
	{
		super.onStop();
		((MainActivity) getActivity()).removeOnBackPressListener(this);

		EventBus.a().c(this);
	}


	/**
	 * This listener and SecondLevelBackEvent both go to the home fragment through
	 * BackStackController, using the activity stored in onCreateView.
	 */
	@Override
	public boolean onBackPress() //BACK pressed
	{
		BackStackController.showHomeFragment(activity);
		return true;
	}

	//BUS
	public void onEventMainThread(AppEvents.SecondLevelBackEvent event) // BACK pressed
	{
		BackStackController.showHomeFragment(activity);
	}

	/**
	 * Reporting: Cast Start-Event
	 * @param event
	 */
	public void onEventMainThread(AppEvents.CastSessionStartedEvent event)
	{
		// teaser may be null here if no argument was given; getReportingRef receives it unchanged.
		ReportingUtils.reportCastSession(ReportingUtils.getReportingRef(teaser), "on");
	}

	/**
	 * Reporting: Cast Ende-Event
	 * @param event
	 */
	public void onEventMainThread(AppEvents.CastSessionEndedEvent event)
	{
		ReportingUtils.reportCastSession(ReportingUtils.getReportingRef(teaser), "off");
	}


	/**
	 * Initialisierung des Adapters und der Layoutmanagers
	 */
	protected void setupCoverFlow()
	{
		// Without an activity nothing is set up, not even the layout manager.
		if (getActivity() == null)
			return;

		autoPlayDimImageView.setVisibility(View.GONE);      // Autoplay-Overlay entfernen

		// The layout manager is set before the teaser check, so the RecyclerView has one even when
		// there is no teaser; the base setupRecyclerView then keeps it instead of creating its
		// own.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);

		// With no teaser the adapter is never created or attached.
		if (teaser == null)
			return;

		// The adapter is created once and reused when the view is rebuilt; style 1 is used on TV
		// and style 2 on phones and tablets.
		if (coverFlowAdapter == null)
		{
			coverFlowAdapter = new CoverFlowGroupAdapter(getActivity(), 0);
			coverFlowAdapter.setOnItemClickListener(this::onTeaserClicked);

			// check if device is a TV
			if (EverestApp.isTv())
			{
				//TV
				coverFlowAdapter.setStyle(1);

			}
			else
			{
				//Phone & Tablet
				coverFlowAdapter.setStyle(2);
			}

			coverFlowAdapter.setSelectedIndex((Integer) null);
			coverFlowAdapter.refresh();

		}
		// Each call attaches the adapter and adds one more scroll listener in BaseFragment.
		super.setupRecyclerView(recyclerView, coverFlowAdapter);
	}

	/**
	 * Load Teaser Sets
	 */
	private void loadTeaserSets()
	{
		Timber.d("-------------------------------------------------------------------------------");
		// The returned id is kept so that every hide call below pairs with this show.
		progressId = loadingProgressView.show();
		clearAdapter();

		// Each branch that does not start a request hides the indicator itself; otherwise
		// handleTeaserSetIds or onError takes over.
		if (teaser == null)
		{
			Timber.d("loadTeaserSets: Teaser is null");
			loadingProgressView.hide(progressId);
		}
		else
		{
			Special special = EverestDataHelper.getSpecial(teaser);

			if (special != null)
			{
				String pageId = special.getPageid();

				// The adapter is cleared again here, together with the stored list, so old sets do
				// not mix with the new page's sets.
				if (coverFlowAdapter != null)
				{
					coverFlowAdapter.clearItems();
					coverFlowAdapter.clearGroups();

					if (teaserSetItems != null)
					{
						teaserSetItems.clear();
					}
				}

				loadSpecialPage(pageId);
			}
			else
				loadingProgressView.hide(progressId);
		}
	}

	/**
	 * Load special page
	 *
	 * @param pageId
	 */
	private void loadSpecialPage(String pageId)
	{
		// Success goes to handleTeaserSetIds and failure to onError; the returned handle is what
		// onPause cancels.
		subscription = NetworkServiceClient.INSTANCE
				.getSpecialTeaserSetIds(pageId)
				.subscribe(o -> handleTeaserSetIds(o),
						o -> onError((Throwable) o));
	}

	/**
	 * Helpers
	 */
	private void clearAdapter()
	{
		if (coverFlowAdapter != null)
		{
			coverFlowAdapter.clearItems();
			coverFlowAdapter.clearGroups();
		}
	}

	/**
	 * The teaser sets are restored first, and the adapter's saved state is applied only after its
	 * selection reset and refresh.
	 */
	private void restoreState(Bundle savedInstanceState)
	{
		restoreTeaserSets();

		if (coverFlowAdapter != null)
		{
			coverFlowAdapter.setSelectedIndex((Integer) null);
			coverFlowAdapter.refresh();
			coverFlowAdapter.restoreInstanceState(savedInstanceState);
		}
	}

	/**
	 * Hier werden die Title und die Teaserset-Ids extrahiert
	 *
	 * @param o Antwort mit den Teaserset-Ids
	 */
	protected void handleTeaserSetIds(Object o)
	{
		Timber.d("onNextSpecialTeaserSetIds: ------------------------------");
		// Any other response type is turned into an error; a null item list leads to no further
		// action.
		if (o instanceof TeaserSetIdListResponse)
		{
			teaserSetIdListResponse = (TeaserSetIdListResponse) o;

			//Special enthält einen Title
			if (teaserSetIdListResponse.getTitle() != null)
			{
				EventBus.a().d((new AppEvents()).new AppBarTitleEvent(teaserSetIdListResponse.getTitle()));
			}

			if (teaserSetIdListResponse.getItems() != null)
			{
				ArrayList<TeaserSetItem> items = teaserSetIdListResponse.getItems();

				for (int i = 0; i < items.size(); i++)
				{
					if(items.get(i) != null)
					Timber.d("onNextTeaserSetIds: " + items.get(i));
				}

				// An empty list ends the load by hiding the indicator; otherwise all the items are
				// passed to addTeaserSetItems with true.
				if (items.isEmpty())
				{
					if (loadingProgressView != null)
						loadingProgressView.hide(progressId);
				}
				else
					addTeaserSetItems(items, true);
			}
		}
		else
		{
			onError(new Throwable("Fehler"));
		}
	}



}
