/*
 * Binds the feed screen layout, whose root is a SwipeRefreshLayout holding the feed list and two
 * fullscreen state views. inflate inflates the layout and hands the result to bind. bind looks
 * each child up by id and either returns a binding holding all of them or throws, naming the first
 * id it could not find.
 */
package de.elletec.plus.ui.mobile.foryoufeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.foryoufeed.R;

public final class FragmentForYouFeedBinding implements ViewBinding {
    /**
     * Same object as swipeRefreshLayout; bind fills both from the root view.
     */
    private final SwipeRefreshLayout rootView;

    public final RecyclerView rvForYouFeed;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final ErrorFullscreenView viewEmptyState;

    public final ErrorFullscreenView viewError;

    private FragmentForYouFeedBinding(SwipeRefreshLayout rootView, RecyclerView rvForYouFeed,
            SwipeRefreshLayout swipeRefreshLayout, ErrorFullscreenView viewEmptyState,
            ErrorFullscreenView viewError) {
        this.rootView = rootView;
        this.rvForYouFeed = rvForYouFeed;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewEmptyState = viewEmptyState;
        this.viewError = viewError;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentForYouFeedBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no parent layout params and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentForYouFeedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so the layout params still come
        // from parent. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_for_you_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForYouFeedBinding bind(View rootView) {
        // Any missing child view breaks out to the error thrown below the block.
        int id;
        missingId: {
            id = R.id.rvForYouFeed;
            RecyclerView rvForYouFeed = ViewBindings.findChildViewById(rootView, id);
            if (rvForYouFeed == null) {
                break missingId;
            }

            // The root itself is the swipe layout. findChildViewById skips the view it is given,
            // so the root is cast rather than looked up, and a root of another type throws
            // ClassCastException.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.viewEmptyState;
            ErrorFullscreenView viewEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyState == null) {
                break missingId;
            }

            id = R.id.viewError;
            ErrorFullscreenView viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }

            return new FragmentForYouFeedBinding((SwipeRefreshLayout) rootView, rvForYouFeed,
                    swipeRefreshLayout, viewEmptyState, viewError);
        }
        // id still holds the id that failed. For a missing viewError, for example, the message
        // names that resource in the package:type/name form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
