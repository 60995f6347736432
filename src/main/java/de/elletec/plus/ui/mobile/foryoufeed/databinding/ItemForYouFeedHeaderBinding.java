/*
 * Binds the feed header row, a ConstraintLayout whose children are not referenced in code, so the
 * binding carries only its root.
 */
package de.elletec.plus.ui.mobile.foryoufeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.foryoufeed.R;

public final class ItemForYouFeedHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ItemForYouFeedHeaderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemForYouFeedHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_for_you_feed_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemForYouFeedHeaderBinding bind(View rootView) {
        // A null view would pass the cast silently, since there are no child lookups to fail
        // first, so it is rejected here. A non-null root of another type fails the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemForYouFeedHeaderBinding((ConstraintLayout) rootView);
    }
}
