/*
 * Holds typed references to the views of the search screen layout, so callers skip repeated id
 * lookups. The inflate overloads build the layout and hand its root to bind, or callers pass an
 * existing root to bind directly. bind looks up each required child by id in a fixed order and
 * throws on the first one it cannot find. The instance does not change after construction, and
 * getRoot returns the same ConstraintLayout that is also exposed as container.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.search.R;

/**
 * The constructor is private and its only caller is bind, so an instance exists only after every
 * required child has been found.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnShowAllRecents;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child. If the layout root becomes anything other than a ConstraintLayout, that cast
   * fails.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * bind looks up this view and cvHeroTeaserTablet without any condition, so the layout must
   * define both ids.
   */
  @NonNull
  public final ComposeView cvHeroTeaserPhone;

  @NonNull
  public final ComposeView cvHeroTeaserTablet;

  @NonNull
  public final ComposeView cvSearchError;

  @NonNull
  public final ComposeView cvSearchSuggestions;

  @NonNull
  public final ComposeView cvTopicWorlds;

  /**
   * GroupView to group the views of the "Recent Searches" section.
   */
  @NonNull
  public final Group gRecents;

  /**
   * ScrollView for the recommendations.
   */
  @NonNull
  public final NestedScrollView nsvRecommendations;

  /**
   * RecyclerView for the filters.
   */
  @NonNull
  public final RecyclerView rvFilters;

  /**
   * RecyclerView for the recommendations.
   */
  @NonNull
  public final RecyclerView rvRecommendations;

  @NonNull
  public final RecyclerView rvTeaserResults;

  /**
   * A TextView which displays hints of no search results.
   */
  @NonNull
  public final MaterialTextView tvNoResultsHint;

  /**
   * A TextView which displays title of no search results.
   */
  @NonNull
  public final MaterialTextView tvNoResultsTitle;

  /**
   * Backs getRoot. It is kept separate from container, although bind passes the same object for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding object wrapping the view found under id vSeparator2, not a plain View. Its
   * children are reached through this object.
   */
  @NonNull
  public final ViewDividerBinding separatorBinding;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShowAllRecents, @NonNull ConstraintLayout container,
      @NonNull ComposeView cvHeroTeaserPhone, @NonNull ComposeView cvHeroTeaserTablet,
      @NonNull ComposeView cvSearchError, @NonNull ComposeView cvSearchSuggestions,
      @NonNull ComposeView cvTopicWorlds, @NonNull Group gRecents,
      @NonNull NestedScrollView nsvRecommendations, @NonNull RecyclerView rvFilters,
      @NonNull RecyclerView rvRecommendations, @NonNull RecyclerView rvTeaserResults,
      @NonNull MaterialTextView tvNoResultsHint, @NonNull MaterialTextView tvNoResultsTitle,
      @NonNull ViewDividerBinding separatorBinding) {
    this.rootView = rootView;
    this.btnShowAllRecents = btnShowAllRecents;
    this.container = container;
    this.cvHeroTeaserPhone = cvHeroTeaserPhone;
    this.cvHeroTeaserTablet = cvHeroTeaserTablet;
    this.cvSearchError = cvSearchError;
    this.cvSearchSuggestions = cvSearchSuggestions;
    this.cvTopicWorlds = cvTopicWorlds;
    this.gRecents = gRecents;
    this.nsvRecommendations = nsvRecommendations;
    this.rvFilters = rvFilters;
    this.rvRecommendations = rvRecommendations;
    this.rvTeaserResults = rvTeaserResults;
    this.tvNoResultsHint = tvNoResultsHint;
    this.tvNoResultsTitle = tvNoResultsTitle;
    this.separatorBinding = separatorBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The inflater then has no parent to build layout params from,
    // so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with attach returns the parent
    // instead of the layout root, and bind needs the layout root. The parent is still passed so
    // its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first required view that
    // was not found.
    int id;
    // Labelled block: when every lookup succeeds, control reaches the return inside the block. Any
    // break skips straight to the exception after it.
    missingId: {
      id = R.id.btnShowAllRecents;
      MaterialButton btnShowAllRecents = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllRecents == null) {
        break missingId;
      }

      // The root itself serves as container. This cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cvHeroTeaserPhone;
      ComposeView cvHeroTeaserPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvHeroTeaserPhone == null) {
        break missingId;
      }

      id = R.id.cvHeroTeaserTablet;
      ComposeView cvHeroTeaserTablet = ViewBindings.findChildViewById(rootView, id);
      if (cvHeroTeaserTablet == null) {
        break missingId;
      }

      id = R.id.cvSearchError;
      ComposeView cvSearchError = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchError == null) {
        break missingId;
      }

      id = R.id.cvSearchSuggestions;
      ComposeView cvSearchSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchSuggestions == null) {
        break missingId;
      }

      id = R.id.cvTopicWorlds;
      ComposeView cvTopicWorlds = ViewBindings.findChildViewById(rootView, id);
      if (cvTopicWorlds == null) {
        break missingId;
      }

      id = R.id.gRecents;
      Group gRecents = ViewBindings.findChildViewById(rootView, id);
      if (gRecents == null) {
        break missingId;
      }

      id = R.id.nsvRecommendations;
      NestedScrollView nsvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (nsvRecommendations == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvRecommendations;
      RecyclerView rvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendations == null) {
        break missingId;
      }

      id = R.id.rvTeaserResults;
      RecyclerView rvTeaserResults = ViewBindings.findChildViewById(rootView, id);
      if (rvTeaserResults == null) {
        break missingId;
      }

      id = R.id.tvNoResultsHint;
      MaterialTextView tvNoResultsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsHint == null) {
        break missingId;
      }

      id = R.id.tvNoResultsTitle;
      MaterialTextView tvNoResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      // The include is first found as a plain View, so a missing include reports vSeparator2. Only
      // then does ViewDividerBinding.bind inspect what the include contains.
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }
      ViewDividerBinding separatorBinding = ViewDividerBinding.bind(vSeparator2);

      // container is passed twice, once as rootView and once for the container field, so both
      // fields refer to one view.
      return new FragmentSearchBinding(container, btnShowAllRecents, container, cvHeroTeaserPhone,
          cvHeroTeaserTablet, cvSearchError, cvSearchSuggestions, cvTopicWorlds, gRecents,
          nsvRecommendations, rvFilters, rvRecommendations, rvTeaserResults, tvNoResultsHint,
          tvNoResultsTitle, separatorBinding);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of a bare
    // number. Lookups run in a fixed order, so only the first gap is reported: with both
    // tvNoResultsHint and tvNoResultsTitle absent, the message ends in id/tvNoResultsHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
