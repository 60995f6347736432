/*
 * Binds one brand teaser item: a ConstraintLayout root with a brand logo, a poster and an overlay
 * image, title and subtitle texts, and an included filler layout. inflate takes a parent argument,
 * creates the tree and hands the root to bind. bind resolves each child by ID and fails with a
 * NullPointerException naming the first missing one.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ItemBrandTeaserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the root view itself, so itemContainer and getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final ShapeableImageView ivBrandLogo;

    @NonNull
    public final ShapeableImageView ivPoster;

    @NonNull
    public final MaterialTextView tvSubtitle;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final ShapeableImageView vImageOverlay;

    /**
     * Binding of the included filler layout, built from the view found under R.id.viewFiller.
     */
    @NonNull
    public final ViewTeaserFillerBinding viewFiller;

    private ItemBrandTeaserBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout itemContainer,
                                   @NonNull ShapeableImageView ivBrandLogo,
                                   @NonNull ShapeableImageView ivPoster,
                                   @NonNull MaterialTextView tvSubtitle,
                                   @NonNull MaterialTextView tvTitle,
                                   @NonNull ShapeableImageView vImageOverlay,
                                   @NonNull ViewTeaserFillerBinding viewFiller) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.ivBrandLogo = ivBrandLogo;
        this.ivPoster = ivPoster;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vImageOverlay = vImageOverlay;
        this.viewFiller = viewFiller;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrandTeaserBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the item root that bind needs.
        // The parent, when given, only sets the root's layout params.
        View root = inflater.inflate(R.layout.item_brand_teaser, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandTeaserBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast, not looked up, because findChildViewById only searches beneath
            // rootView. A wrong root type fails here with ClassCastException.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            // id is set before each lookup, so a break out of the labeled block leaves it on the
            // missing view's ID.
            id = R.id.ivBrandLogo;
            ShapeableImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandLogo == null) {
                break missingId;
            }

            id = R.id.ivPoster;
            ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vImageOverlay;
            ShapeableImageView vImageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (vImageOverlay == null) {
                break missingId;
            }

            id = R.id.viewFiller;
            View viewFiller = ViewBindings.findChildViewById(rootView, id);
            if (viewFiller == null) {
                break missingId;
            }
            // The filler is wrapped last, after its own root view is confirmed present.
            ViewTeaserFillerBinding binding_viewFiller = ViewTeaserFillerBinding.bind(viewFiller);

            // The cast root is passed twice, once for rootView and once as itemContainer.
            return new ItemBrandTeaserBinding((ConstraintLayout) rootView, itemContainer, ivBrandLogo, ivPoster,
                    tvSubtitle, tvTitle, vImageOverlay, binding_viewFiller);
        }
        // Only reached by a break. For example, id is R.id.vImageOverlay if the four views before
        // it were found but the overlay was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
