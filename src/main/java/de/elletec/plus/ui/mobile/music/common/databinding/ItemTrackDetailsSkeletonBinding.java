/*
 * Binds the skeleton version of a track row. It has the same order, title, artist, artwork and
 * more views as ItemTrackDetailsBinding, but no animations, badge, overlay or optional views. All
 * five children are required and are looked up in a fixed order; the first missing one stops bind
 * with a NullPointerException naming it. Only the three-argument inflate is declared, so callers
 * always pass a parent and an attach flag.
 */
package de.elletec.plus.ui.mobile.music.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.music.common.R;

public final class ItemTrackDetailsSkeletonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMore;

    /**
     * A plain ImageView here, where the full row uses a ShapeableImageView under the same id name.
     */
    @NonNull
    public final ImageView ivTrackImage;

    @NonNull
    public final MaterialTextView tvArtist;

    @NonNull
    public final MaterialTextView tvOrder;

    @NonNull
    public final MaterialTextView tvTitle;

    private ItemTrackDetailsSkeletonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivMore, @NonNull ImageView ivTrackImage,
            @NonNull MaterialTextView tvArtist, @NonNull MaterialTextView tvOrder,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.ivTrackImage = ivTrackImage;
        this.tvArtist = tvArtist;
        this.tvOrder = tvOrder;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrackDetailsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the row root. The parent only supplies layout
        // parameters unless attachToParent adds the view.
        View root = inflater.inflate(R.layout.item_track_details_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrackDetailsSkeletonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivTrackImage;
            ImageView ivTrackImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTrackImage == null) {
                break missingId;
            }

            id = R.id.tvArtist;
            MaterialTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.tvOrder;
            MaterialTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
            return new ItemTrackDetailsSkeletonBinding((ConstraintLayout) rootView, ivMore, ivTrackImage,
                    tvArtist, tvOrder, tvTitle);
        }
        // Example: with ivMore, ivTrackImage and tvArtist present but tvOrder absent, the break
        // leaves id at R.id.tvOrder and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
