/*
 * Gives typed access to the views of the video search-widget item layout. These are a poster, a
 * play icon, title and subtitle text, two metadata containers, a progress bar, an offline-state
 * animation and two included label and icon layouts. inflate builds the layout and delegates to
 * bind, which finds each child by ID in a fixed order and wraps the two included layouts in their
 * own bindings. It then hands everything to the private constructor. Unlike the square item, every
 * child here is required, so any missing one makes bind throw.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;
import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelCategoryBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetVideoBinding implements ViewBinding {
    /**
     * Same instance as rootLayout; this is what getRoot returns.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;

    /**
     * A plain ImageView here, whereas the square item binds its play icon as an included layout.
     */
    public final ImageView ivPlay;

    public final ShapeableImageView ivPoster;

    public final LinearLayout lMetaSubtitleContainer;

    public final DownloadAnimation lavOfflineState;

    public final LinearLayout llMetaDataContainer;

    public final LinearProgressIndicator lpiProgress;

    public final MaterialTextView tvSubtitle;

    public final MaterialTextView tvTitle;

    /**
     * Binding of the included category-label layout rather than the raw view.
     */
    public final ViewLabelCategoryBinding viewCategory;

    public final ViewIconPremiumWhiteBinding viewIconPremium;

    /**
     * All twelve parameters are marked non-null; the root layout is passed twice, as rootView and
     * as rootLayout.
     */
    private ItemSearchWidgetVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull ShapeableImageView imageView2,
            @NonNull LinearLayout linearLayout,
            @NonNull DownloadAnimation downloadAnimation,
            @NonNull LinearLayout linearLayout2,
            @NonNull LinearProgressIndicator linearProgressIndicator,
            @NonNull MaterialTextView materialTextView,
            @NonNull MaterialTextView materialTextView2,
            @NonNull ViewLabelCategoryBinding viewLabelCategoryBinding,
            @NonNull ViewIconPremiumWhiteBinding viewIconPremiumWhiteBinding
    ) {
        this.rootView = rootView;
        this.rootLayout = constraintLayout;
        this.ivPlay = imageView;
        this.ivPoster = imageView2;
        this.lMetaSubtitleContainer = linearLayout;
        this.lavOfflineState = downloadAnimation;
        this.llMetaDataContainer = linearLayout2;
        this.lpiProgress = linearProgressIndicator;
        this.tvSubtitle = materialTextView;
        this.tvTitle = materialTextView2;
        this.viewCategory = viewLabelCategoryBinding;
        this.viewIconPremium = viewIconPremiumWhiteBinding;
    }

    @NonNull
    public static ItemSearchWidgetVideoBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a ConstraintLayout, before any
        // lookup happens.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        // ID of the required view currently looked up, reported if it is missing
        int id = R.id.ivPlay;
        ImageView ivPlay;
        // Lookups run in a fixed order and each assigns id first, so the first child not found
        // leaves the nesting with id naming it. For instance, with everything present except
        // llMetaDataContainer, the four earlier lookups succeed and the exception reports
        // R.id.llMetaDataContainer.
        if ((ivPlay = ViewBindings.findChildViewById(rootView, id)) != null) {
            id = R.id.ivPoster;
            ShapeableImageView ivPoster;
            if ((ivPoster = ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.lMetaSubtitleContainer;
                LinearLayout lMetaSubtitleContainer;
                if ((lMetaSubtitleContainer = ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.lavOfflineState;
                    DownloadAnimation lavOfflineState;
                    // findChildViewById is generic, so its result is cast to the declared type on
                    // assignment. A view of a different class under this ID throws
                    // ClassCastException instead of reaching the null check.
                    if ((lavOfflineState = ViewBindings.findChildViewById(rootView, id)) != null) {
                        id = R.id.llMetaDataContainer;
                        LinearLayout llMetaDataContainer;
                        if ((llMetaDataContainer = ViewBindings.findChildViewById(rootView, id)) != null) {
                            id = R.id.lpiProgress;
                            LinearProgressIndicator lpiProgress;
                            if ((lpiProgress = ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.tvSubtitle;
                                MaterialTextView tvSubtitle;
                                if ((tvSubtitle = ViewBindings.findChildViewById(rootView, id)) != null) {
                                    id = R.id.tvTitle;
                                    MaterialTextView tvTitle;
                                    if ((tvTitle = ViewBindings.findChildViewById(rootView, id)) != null) {
                                        id = R.id.viewCategory;
                                        View viewViewCategory;
                                        if ((viewViewCategory = ViewBindings.findChildViewById(rootView, id)) != null) {
                                            // The child is an included layout, so its own binding
                                            // resolves the label's inner views.
                                            ViewLabelCategoryBinding viewCategory = ViewLabelCategoryBinding.bind(viewViewCategory);

                                            id = R.id.viewIconPremium;
                                            View viewIconPremium;
                                            if ((viewIconPremium = ViewBindings.findChildViewById(rootView, id)) != null) {
                                                // The premium icon is also an included layout, bound
                                                // through its own binding class.
                                                ViewIconPremiumWhiteBinding viewIconPremiumWhiteBinding = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

                                                // Reached only after all ten lookups succeed.
                                                return new ItemSearchWidgetVideoBinding(
                                                        constraintLayout,
                                                        constraintLayout,
                                                        ivPlay,
                                                        ivPoster,
                                                        lMetaSubtitleContainer,
                                                        lavOfflineState,
                                                        llMetaDataContainer,
                                                        lpiProgress,
                                                        tvSubtitle,
                                                        tvTitle,
                                                        viewCategory,
                                                        viewIconPremiumWhiteBinding
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the last ID tried, which is the missing one; getResourceName converts it to a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                .getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static ItemSearchWidgetVideoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Giving the parent but attachToParent false lets inflation use the parent's layout params
        // while returning the item root itself; attaching is then done by addView if asked.
        View view = inflater.inflate(R.layout.item_search_widget_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the view may already be attached, so a layout missing a child throws
        // with the view left in the parent.
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
