/*
 * Base for the app's fragments. When the activity is created, it hands an AppBarTitleEvent built
 * from getTitleResId to EventBus. setupRecyclerView wires a child's RecyclerView and adapter and
 * tracks the vertical scroll position in scrollOffset, which the Icepick handler saves and
 * restores. Subclasses supply the title resource and call setupRecyclerView once their adapter
 * exists.
 */
package de.seltato.everest.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import de.greenrobot.event.EventBus;
import de.seltato.everest.event.AppEvents;
import de.seltato.everest.interfaces.OnScrolledListener;
import de.seltato.tvnow.R;

public abstract class BaseFragment extends Fragment
{
	@BindView(R.id.scroll_container)
	public RelativeLayout scrollContainer;
	@BindView(R.id.home_station_button_container)
	public LinearLayout stationButtonContainer;
	/**
	 * Package-private so that the Icepick handler in this package can read and write it; updated
	 * on every scroll event.
	 */
	int scrollOffset;


	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// set AppBar Title
		EventBus.a().d((new AppEvents()).new AppBarTitleEvent(getTitleResId()));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	protected abstract int getTitleResId();

	protected void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapterFromChild)
	{
		setupRecyclerView(recyclerView, adapterFromChild, null);
	}

	/**
	 * Nothing is attached without an activity. An existing layout manager is kept, and every call
	 * adds another scroll listener.
	 */
	protected void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapterFromChild,
	                                 OnScrolledListener scrollListener)
	{
		if (getActivity() == null)
			return;

		if (recyclerView.getLayoutManager() == null)
		{
			// Layout Manager
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
			recyclerView.setLayoutManager(layoutManager);
		}
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapterFromChild);

		// OnScrollListener
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);

				// Taken from computeVerticalScrollOffset rather than by summing dy, so it reflects
				// the list's position; the same value is passed to the optional listener.
				scrollOffset = recyclerView.computeVerticalScrollOffset();

				if(scrollListener != null)
				{
					scrollListener.onScrolled(scrollOffset);
				}
			}
		});

	}

	protected void setStationButtonContainer(LinearLayout stationButtonContainer)
	{
		this.stationButtonContainer = stationButtonContainer;
	}



}
