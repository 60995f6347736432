/*
 * Binds one artist hero banner row of the feed: a ConstraintLayout root with a main content area,
 * a media image, five text views and a premium icon that gets its own nested binding. inflate
 * creates the row, attaching it only when asked, and hands it to bind. bind resolves the children
 * in a fixed order and fails on the first one that is absent.
 */
package de.elletec.plus.ui.mobile.foryoufeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.foryoufeed.R;

public final class ItemForYouFeedArtistHeroBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clMainContent;

    public final ShapeableImageView ivMediaImage;

    public final MaterialTextView tvDescription;

    public final MaterialTextView tvElementTitle;

    public final MaterialTextView tvSubTitle;

    public final MaterialTextView tvTitle;

    public final MaterialTextView tvTypeTag;

    /**
     * Nested binding for the included premium icon layout rather than a plain view; that layout's
     * views are reached through it.
     */
    public final ViewIconPremiumWhiteBinding viewIconPremium;

    private ItemForYouFeedArtistHeroBannerBinding(ConstraintLayout rootView,
            ConstraintLayout clMainContent, ShapeableImageView ivMediaImage,
            MaterialTextView tvDescription, MaterialTextView tvElementTitle,
            MaterialTextView tvSubTitle, MaterialTextView tvTitle, MaterialTextView tvTypeTag,
            ViewIconPremiumWhiteBinding viewIconPremium) {
        this.rootView = rootView;
        this.clMainContent = clMainContent;
        this.ivMediaImage = ivMediaImage;
        this.tvDescription = tvDescription;
        this.tvElementTitle = tvElementTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvTypeTag = tvTypeTag;
        this.viewIconPremium = viewIconPremium;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemForYouFeedArtistHeroBannerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false still gives the row layout params from the parent,
        // and the explicit addView below does the attaching. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_for_you_feed_artist_hero_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemForYouFeedArtistHeroBannerBinding bind(View rootView) {
        // Any missing child view breaks out to the error thrown below the block.
        int id;
        // Lookups run from clMainContent to viewIconPremium, so when several views are absent the
        // error names the earliest in this order. For example, if both tvTitle and tvTypeTag are
        // missing, tvTitle is reported.
        missingId: {
            id = R.id.clMainContent;
            ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
            if (clMainContent == null) {
                break missingId;
            }

            id = R.id.ivMediaImage;
            ShapeableImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaImage == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            // findChildViewById is generic, so a view with this id but of another type throws
            // ClassCastException at this assignment instead of the missing-view error.
            MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvElementTitle;
            MaterialTextView tvElementTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvElementTitle == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            MaterialTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTypeTag;
            MaterialTextView tvTypeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeTag == null) {
                break missingId;
            }

            id = R.id.viewIconPremium;
            // Fetched as a plain View because it goes to the nested binding's bind instead of
            // being stored directly.
            View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
            if (viewIconPremium == null) {
                break missingId;
            }
            ViewIconPremiumWhiteBinding binding_viewIconPremium =
                    ViewIconPremiumWhiteBinding.bind(viewIconPremium);

            // The root cast requires the layout's top view to be a ConstraintLayout. Otherwise
            // ClassCastException is thrown here, after every child has been found.
            return new ItemForYouFeedArtistHeroBannerBinding((ConstraintLayout) rootView,
                    clMainContent, ivMediaImage, tvDescription, tvElementTitle, tvSubTitle, tvTitle,
                    tvTypeTag, binding_viewIconPremium);
        }
        // Reached only through a break, with id holding the failed lookup's resource id;
        // getResourceName turns that id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
