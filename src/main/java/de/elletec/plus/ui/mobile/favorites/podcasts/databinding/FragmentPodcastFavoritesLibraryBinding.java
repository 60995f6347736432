/*
 * Holds typed references to the views of the podcast favorites library screen: the discover
 * button, the filter chips with their group and scroll view, the empty-page and teaser layouts,
 * the illustration, the teaser list and two text views. inflate builds the layout and passes its
 * root to bind. bind resolves each id in a fixed order inside a labeled block and constructs the
 * binding only if every lookup succeeds. The first lookup that returns null breaks out with id
 * still set to that view's id, and the method then throws a NullPointerException naming it.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.favorites.podcasts.R;

/**
 * ViewBinding class for the podcast favorites library screen.
 */
public final class FragmentPodcastFavoritesLibraryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final MaterialButton discoverButton;

    /**
     * Found by the id clEmptyPage, so it is a different object from contentLayout, which is the
     * root itself.
     */
    @NonNull public final ConstraintLayout emptyPageLayout;

    /**
     * bind does not look this up: it stores the root view here, so this field and getRoot() refer
     * to the same ConstraintLayout.
     */
    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final ConstraintLayout favoritesTeaserLayout;

    @NonNull public final ChipGroup filterChipGroup;

    @NonNull public final HorizontalScrollView filterScrollView;

    @NonNull public final ImageView illustrationImage;

    @NonNull public final RecyclerView favoritesTeaserList;

    @NonNull public final Chip podcastChip;

    public final Chip downloadsChipL2;

    public final Chip downloadsChipL3;

    public final Chip followEpisodeChipL2;

    public final Chip followChipL2;

    public final Chip notificationChipL3;

    @NonNull public final MaterialTextView explanationText;

    @NonNull public final MaterialTextView noContentText;

    /**
     * The parameter order differs from the field declaration order, and bind passes its arguments
     * in this parameter order, so any reordering must change both places together.
     */
    private FragmentPodcastFavoritesLibraryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton discoverButton,
            @NonNull ChipGroup filterChipGroup,
            Chip downloadsChipL2,
            Chip downloadsChipL3,
            Chip followEpisodeChipL2,
            Chip followChipL2,
            Chip notificationChipL3,
            @NonNull Chip podcastChip,
            @NonNull ConstraintLayout empty_page_layout,
            @NonNull ConstraintLayout content_layout,
            @NonNull ConstraintLayout clFavoritesTeaser,
            @NonNull HorizontalScrollView filterScrollView,
            @NonNull ImageView imageViewIllustration,
            @NonNull RecyclerView favoritesTeaserList,
            @NonNull MaterialTextView explanationText,
            @NonNull MaterialTextView noContentText) {
        this.rootView = rootView;
        this.discoverButton = discoverButton;
        this.filterChipGroup = filterChipGroup;
        this.downloadsChipL2 = downloadsChipL2;
        this.downloadsChipL3 = downloadsChipL3;
        this.followEpisodeChipL2 = followEpisodeChipL2;
        this.followChipL2 = followChipL2;
        this.notificationChipL3 = notificationChipL3;
        this.podcastChip = podcastChip;
        this.emptyPageLayout = empty_page_layout;
        this.contentLayout = content_layout;
        this.favoritesTeaserLayout = clFavoritesTeaser;
        this.filterScrollView = filterScrollView;
        this.illustrationImage = imageViewIllustration;
        this.favoritesTeaserList = favoritesTeaserList;
        this.explanationText = explanationText;
        this.noContentText = noContentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPodcastFavoritesLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPodcastFavoritesLibraryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can derive layout params from it. Attaching is
        // done by addView below when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_podcast_favorites_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPodcastFavoritesLibraryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id. The code after the block runs only after such a break, because the success
        // path returns from inside it. Example: if btnDiscover is found but cgFavoritesFilter is
        // not, id equals R.id.cgFavoritesFilter on exit and the message names that view.
        missingId:
        {
            id = R.id.btnDiscover;
            // findChildViewById searches the root's descendants. The cast assumes the layout
            // declares this id on a MaterialButton and throws ClassCastException otherwise, as
            // does each later cast for its own type.
            MaterialButton discoverButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (discoverButton == null) {
                break missingId;
            }

            id = R.id.cgFavoritesFilter;
            ChipGroup filterChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (filterChipGroup == null) {
                break missingId;
            }

            // These chip lookups are required like every other view here; when several views are
            // missing, only the first in this lookup order is reported.
            id = R.id.chip_downloads_l_2;
            Chip downloadsL2Chip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (downloadsL2Chip == null) {
                break missingId;
            }

            id = R.id.chip_downloads_l_3;
            Chip downloadsL3Chip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (downloadsL3Chip == null) {
                break missingId;
            }

            id = R.id.chip_follow_episode_l_2;
            Chip followEpisodeL2Chip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (followEpisodeL2Chip == null) {
                break missingId;
            }

            id = R.id.chip_follow_l_2;
            Chip followL2Chip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (followL2Chip == null) {
                break missingId;
            }

            id = R.id.chip_notification_l_3;
            Chip notificationL3Chip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (notificationL3Chip == null) {
                break missingId;
            }

            id = R.id.chipPodcast;
            Chip podcastChip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (podcastChip == null) {
                break missingId;
            }

            id = R.id.clEmptyPage;
            ConstraintLayout empty_page_layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (empty_page_layout == null) {
                break missingId;
            }

            // There is no lookup and no null check: the root is reused as the content layout. If
            // the root is not a ConstraintLayout, this cast throws before the remaining lookups
            // run.
            ConstraintLayout content_layout = (ConstraintLayout) rootView;

            id = R.id.clFavoritesTeaser;
            ConstraintLayout clFavoritesTeaser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clFavoritesTeaser == null) {
                break missingId;
            }

            id = R.id.hsvFavoritesFilter;
            HorizontalScrollView filterScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (filterScrollView == null) {
                break missingId;
            }

            id = R.id.ivIllustration;
            ImageView imageViewIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewIllustration == null) {
                break missingId;
            }

            id = R.id.rvFavoritesTeaser;
            RecyclerView favoritesTeaserList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (favoritesTeaserList == null) {
                break missingId;
            }

            id = R.id.tvExplanation;
            MaterialTextView explanationText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (explanationText == null) {
                break missingId;
            }

            id = R.id.tvNoContent;
            MaterialTextView noContentText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (noContentText == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null, so every field of the
            // result is set.
            return new FragmentPodcastFavoritesLibraryBinding(
                    (ConstraintLayout) rootView,
                    discoverButton,
                    filterChipGroup,
                    downloadsL2Chip,
                    downloadsL3Chip,
                    followEpisodeL2Chip,
                    followL2Chip,
                    notificationL3Chip,
                    podcastChip,
                    empty_page_layout,
                    content_layout,
                    clFavoritesTeaser,
                    filterScrollView,
                    imageViewIllustration,
                    favoritesTeaserList,
                    explanationText,
                    noContentText);
        }
        // Reachable only through a break; it resolves the failing id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
