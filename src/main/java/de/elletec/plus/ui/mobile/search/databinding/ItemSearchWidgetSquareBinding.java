/*
 * Holds typed references to the views of the square search-widget item layout, so callers reach
 * each child through a field instead of looking it up by ID. inflate creates the layout and hands
 * it to bind, which resolves every child and wraps the included play-icon, premium-icon and
 * height-filler layouts in their own bindings. bind then passes all of them to the private
 * constructor. Fields are final and never reassigned, and the root ConstraintLayout is reachable
 * both as rootLayout and through getRoot.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPlayFilledBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetSquareBinding implements ViewBinding {
    /**
     * Same object as rootLayout; this is the value getRoot returns.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;

    /**
     * Binding of the included play-icon layout, not the raw view, so its inner views are reached
     * through this object.
     */
    public final ViewIconPlayFilledBinding ivPlay;

    public final ShapeableImageView ivPoster;

    public final MaterialTextView tvCredit;

    public final MaterialTextView tvShowMore;

    public final MaterialTextView tvSubtitle;

    public final MaterialTextView tvTitle;

    /**
     * Optional child: null when the bound layout has no view with the vPortraitBaseline ID, so
     * callers must check it before use.
     */
    public final MultiPurposeHeightFillerBinding vPortraitBaseline;

    public final ViewIconPremiumWhiteBinding viewIconPremium;

    /**
     * Receives the root twice, once as rootView and once as rootLayout; every argument except the
     * filler binding is marked non-null.
     */
    private ItemSearchWidgetSquareBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ViewIconPlayFilledBinding viewIconPlayFilledBinding,
            @NonNull ShapeableImageView shapeableImageView,
            @NonNull MaterialTextView materialTextView,
            @NonNull MaterialTextView materialTextView2,
            @NonNull MaterialTextView materialTextView3,
            @NonNull MaterialTextView materialTextView4,
            MultiPurposeHeightFillerBinding multiPurposeHeightFillerBinding,
            @NonNull ViewIconPremiumWhiteBinding viewIconPremiumWhiteBinding
    ) {
        this.rootView = rootView;
        this.rootLayout = constraintLayout;
        this.ivPlay = viewIconPlayFilledBinding;
        this.ivPoster = shapeableImageView;
        this.tvCredit = materialTextView;
        this.tvShowMore = materialTextView2;
        this.tvSubtitle = materialTextView3;
        this.tvTitle = materialTextView4;
        this.vPortraitBaseline = multiPurposeHeightFillerBinding;
        this.viewIconPremium = viewIconPremiumWhiteBinding;
    }

    @NonNull
    public static ItemSearchWidgetSquareBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given view is not a ConstraintLayout, before
        // any child lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        // ID of the required view currently looked up, reported if it is missing
        int id = R.id.ivPlay;
        View ivPlay;
        // Each required view is looked up in turn, and id is set before each lookup; the first
        // miss drops out of the nesting with id still naming it. For example, if ivPlay and
        // ivPoster exist but tvCredit does not, control reaches the throw with id equal to
        // R.id.tvCredit.
        if ((ivPlay = ViewBindings.findChildViewById(rootView, id)) != null) {
            // The found view is the root of an included layout, so it is wrapped in that layout's
            // own binding.
            ViewIconPlayFilledBinding viewIconPlayFilledBinding = ViewIconPlayFilledBinding.bind(ivPlay);

            id = R.id.ivPoster;
            ShapeableImageView ivPoster;
            if ((ivPoster = ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.tvCredit;
                MaterialTextView tvCredit;
                if ((tvCredit = ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.tvShowMore;
                    MaterialTextView tvShowMore;
                    if ((tvShowMore = ViewBindings.findChildViewById(rootView, id)) != null) {
                        id = R.id.tvSubtitle;
                        MaterialTextView tvSubtitle;
                        if ((tvSubtitle = ViewBindings.findChildViewById(rootView, id)) != null) {
                            id = R.id.tvTitle;
                            MaterialTextView tvTitle;
                            if ((tvTitle = ViewBindings.findChildViewById(rootView, id)) != null) {
                                MultiPurposeHeightFillerBinding viewPortraitBaseline;
                                {
                                    View vPortraitBaseline;
                                    // This lookup leaves id untouched and never fails: a missing
                                    // baseline view yields null instead of an exception, unlike
                                    // every other child here.
                                    viewPortraitBaseline = (vPortraitBaseline = ViewBindings.findChildViewById(rootView, R.id.vPortraitBaseline)) != null
                                            ? MultiPurposeHeightFillerBinding.bind(vPortraitBaseline)
                                            : null;
                                }

                                id = R.id.viewIconPremium;
                                View viewIconPremium;
                                if ((viewIconPremium = ViewBindings.findChildViewById(rootView, id)) != null) {
                                    ViewIconPremiumWhiteBinding viewIconPremiumWhiteBinding = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

                                    // Reached only when all required lookups succeeded; the same
                                    // ConstraintLayout fills both root parameters.
                                    return new ItemSearchWidgetSquareBinding(
                                            constraintLayout,
                                            constraintLayout,
                                            viewIconPlayFilledBinding,
                                            ivPoster,
                                            tvCredit,
                                            tvShowMore,
                                            tvSubtitle,
                                            tvTitle,
                                            viewPortraitBaseline,
                                            viewIconPremiumWhiteBinding
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID of the missing child into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSearchWidgetSquareBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets the parent supply layout params while
        // the returned view stays the item root; attaching is done afterwards by addView when
        // requested.
        View view = inflater.inflate(R.layout.item_search_widget_square, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so a layout missing a required child throws with the view
        // already added to the parent.
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
