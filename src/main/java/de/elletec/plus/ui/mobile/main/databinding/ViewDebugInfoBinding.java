/*
 * Holds typed references to the buttons, LinearLayouts and text views of one LinearLayout section,
 * all found beneath it by id. There is no inflate method, so the only way in is bind on a view
 * that already exists, as FragmentDebugBinding.bind does with the child under R.id.vDebugInfo.
 * bind walks 27 ids in a fixed order, stops at the first that is absent and throws a
 * NullPointerException carrying that id's resource name. If all are found, it passes them to the
 * private constructor, so every public field of a returned instance is non-null.
 */
package de.elletec.plus.ui.mobile.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.main.R;

public final class ViewDebugInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed MaterialButton, like btnInAppRatingCrash. The binding sets no listeners, so click
   * handling belongs to whoever holds this instance.
   */
  @NonNull
  public final MaterialButton btnConsentClear;

  @NonNull
  public final MaterialButton btnInAppRatingCrash;

  /**
   * The seven fields from llAccessToken to llSelectedProfile are read as LinearLayout.
   * findChildViewById returns a generic type inferred from the variable, so a view of another
   * class under one of these ids fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout llAccessToken;

  @NonNull
  public final LinearLayout llBrazeUserId;

  @NonNull
  public final LinearLayout llClientId;

  @NonNull
  public final LinearLayout llConsent;

  @NonNull
  public final LinearLayout llDisplaySize;

  @NonNull
  public final LinearLayout llInAppRating;

  @NonNull
  public final LinearLayout llSelectedProfile;

  /**
   * The 18 MaterialTextView fields start here. Six names come as Label and Value pairs, such as
   * mtvAuthStateLabel and mtvAuthStateValue, while mtvConsent, mtvConsentedAllValue,
   * mtvConsentedAnyValue, mtvInAppRating, mtvInAppRatingValue and mtvTcStringValue stand alone.
   */
  @NonNull
  public final MaterialTextView mtvAuthStateLabel;

  @NonNull
  public final MaterialTextView mtvAuthStateValue;

  @NonNull
  public final MaterialTextView mtvBrazeUserIdLabel;

  @NonNull
  public final MaterialTextView mtvBrazeUserIdValue;

  @NonNull
  public final MaterialTextView mtvClientIdLabel;

  @NonNull
  public final MaterialTextView mtvClientIdValue;

  @NonNull
  public final MaterialTextView mtvConsent;

  @NonNull
  public final MaterialTextView mtvConsentedAllValue;

  @NonNull
  public final MaterialTextView mtvConsentedAnyValue;

  @NonNull
  public final MaterialTextView mtvDisplaySizeLabel;

  @NonNull
  public final MaterialTextView mtvDisplaySizeValue;

  @NonNull
  public final MaterialTextView mtvInAppRating;

  @NonNull
  public final MaterialTextView mtvInAppRatingValue;

  @NonNull
  public final MaterialTextView mtvSelectedProfileTokenLabel;

  @NonNull
  public final MaterialTextView mtvSelectedProfileTokenValue;

  @NonNull
  public final MaterialTextView mtvTcStringValue;

  @NonNull
  public final MaterialTextView mtvTokenLabel;

  @NonNull
  public final MaterialTextView mtvTokenValue;

  /**
   * Private, so instances come only from bind. Argument order matches field order, and 27
   * parameters share just three types, so swapping two of the same type would compile and bind
   * views to the wrong fields.
   */
  private ViewDebugInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConsentClear, @NonNull MaterialButton btnInAppRatingCrash,
      @NonNull LinearLayout llAccessToken, @NonNull LinearLayout llBrazeUserId,
      @NonNull LinearLayout llClientId, @NonNull LinearLayout llConsent,
      @NonNull LinearLayout llDisplaySize, @NonNull LinearLayout llInAppRating,
      @NonNull LinearLayout llSelectedProfile, @NonNull MaterialTextView mtvAuthStateLabel,
      @NonNull MaterialTextView mtvAuthStateValue, @NonNull MaterialTextView mtvBrazeUserIdLabel,
      @NonNull MaterialTextView mtvBrazeUserIdValue, @NonNull MaterialTextView mtvClientIdLabel,
      @NonNull MaterialTextView mtvClientIdValue, @NonNull MaterialTextView mtvConsent,
      @NonNull MaterialTextView mtvConsentedAllValue,
      @NonNull MaterialTextView mtvConsentedAnyValue,
      @NonNull MaterialTextView mtvDisplaySizeLabel,
      @NonNull MaterialTextView mtvDisplaySizeValue, @NonNull MaterialTextView mtvInAppRating,
      @NonNull MaterialTextView mtvInAppRatingValue,
      @NonNull MaterialTextView mtvSelectedProfileTokenLabel,
      @NonNull MaterialTextView mtvSelectedProfileTokenValue,
      @NonNull MaterialTextView mtvTcStringValue, @NonNull MaterialTextView mtvTokenLabel,
      @NonNull MaterialTextView mtvTokenValue) {
    this.rootView = rootView;
    this.btnConsentClear = btnConsentClear;
    this.btnInAppRatingCrash = btnInAppRatingCrash;
    this.llAccessToken = llAccessToken;
    this.llBrazeUserId = llBrazeUserId;
    this.llClientId = llClientId;
    this.llConsent = llConsent;
    this.llDisplaySize = llDisplaySize;
    this.llInAppRating = llInAppRating;
    this.llSelectedProfile = llSelectedProfile;
    this.mtvAuthStateLabel = mtvAuthStateLabel;
    this.mtvAuthStateValue = mtvAuthStateValue;
    this.mtvBrazeUserIdLabel = mtvBrazeUserIdLabel;
    this.mtvBrazeUserIdValue = mtvBrazeUserIdValue;
    this.mtvClientIdLabel = mtvClientIdLabel;
    this.mtvClientIdValue = mtvClientIdValue;
    this.mtvConsent = mtvConsent;
    this.mtvConsentedAllValue = mtvConsentedAllValue;
    this.mtvConsentedAnyValue = mtvConsentedAnyValue;
    this.mtvDisplaySizeLabel = mtvDisplaySizeLabel;
    this.mtvDisplaySizeValue = mtvDisplaySizeValue;
    this.mtvInAppRating = mtvInAppRating;
    this.mtvInAppRatingValue = mtvInAppRatingValue;
    this.mtvSelectedProfileTokenLabel = mtvSelectedProfileTokenLabel;
    this.mtvSelectedProfileTokenValue = mtvSelectedProfileTokenValue;
    this.mtvTcStringValue = mtvTcStringValue;
    this.mtvTokenLabel = mtvTokenLabel;
    this.mtvTokenValue = mtvTokenValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the section's own root: the lookups search beneath rootView, and the final cast
   * requires rootView itself to be a LinearLayout.
   */
  @NonNull
  public static ViewDebugInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the absent view. For
    // example, if llConsent is missing, the first five lookups succeed, the sixth breaks, and the
    // message carries the resource name of R.id.llConsent.
    missingId: {
      id = R.id.btnConsentClear;
      MaterialButton btnConsentClear = ViewBindings.findChildViewById(rootView, id);
      if (btnConsentClear == null) {
        break missingId;
      }

      id = R.id.btnInAppRatingCrash;
      MaterialButton btnInAppRatingCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnInAppRatingCrash == null) {
        break missingId;
      }

      id = R.id.llAccessToken;
      LinearLayout llAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (llAccessToken == null) {
        break missingId;
      }

      id = R.id.llBrazeUserId;
      LinearLayout llBrazeUserId = ViewBindings.findChildViewById(rootView, id);
      if (llBrazeUserId == null) {
        break missingId;
      }

      id = R.id.llClientId;
      LinearLayout llClientId = ViewBindings.findChildViewById(rootView, id);
      if (llClientId == null) {
        break missingId;
      }

      id = R.id.llConsent;
      LinearLayout llConsent = ViewBindings.findChildViewById(rootView, id);
      if (llConsent == null) {
        break missingId;
      }

      id = R.id.llDisplaySize;
      LinearLayout llDisplaySize = ViewBindings.findChildViewById(rootView, id);
      if (llDisplaySize == null) {
        break missingId;
      }

      id = R.id.llInAppRating;
      LinearLayout llInAppRating = ViewBindings.findChildViewById(rootView, id);
      if (llInAppRating == null) {
        break missingId;
      }

      id = R.id.llSelectedProfile;
      LinearLayout llSelectedProfile = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedProfile == null) {
        break missingId;
      }

      // Text view lookups begin here. Their order matches the constructor's parameters and
      // otherwise only decides which absent id is reported first.
      id = R.id.mtvAuthStateLabel;
      MaterialTextView mtvAuthStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvAuthStateLabel == null) {
        break missingId;
      }

      id = R.id.mtvAuthStateValue;
      MaterialTextView mtvAuthStateValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvAuthStateValue == null) {
        break missingId;
      }

      id = R.id.mtvBrazeUserIdLabel;
      MaterialTextView mtvBrazeUserIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvBrazeUserIdLabel == null) {
        break missingId;
      }

      id = R.id.mtvBrazeUserIdValue;
      MaterialTextView mtvBrazeUserIdValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvBrazeUserIdValue == null) {
        break missingId;
      }

      id = R.id.mtvClientIdLabel;
      MaterialTextView mtvClientIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvClientIdLabel == null) {
        break missingId;
      }

      id = R.id.mtvClientIdValue;
      MaterialTextView mtvClientIdValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvClientIdValue == null) {
        break missingId;
      }

      id = R.id.mtvConsent;
      MaterialTextView mtvConsent = ViewBindings.findChildViewById(rootView, id);
      if (mtvConsent == null) {
        break missingId;
      }

      id = R.id.mtvConsentedAllValue;
      MaterialTextView mtvConsentedAllValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvConsentedAllValue == null) {
        break missingId;
      }

      id = R.id.mtvConsentedAnyValue;
      MaterialTextView mtvConsentedAnyValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvConsentedAnyValue == null) {
        break missingId;
      }

      id = R.id.mtvDisplaySizeLabel;
      MaterialTextView mtvDisplaySizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvDisplaySizeLabel == null) {
        break missingId;
      }

      id = R.id.mtvDisplaySizeValue;
      MaterialTextView mtvDisplaySizeValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvDisplaySizeValue == null) {
        break missingId;
      }

      id = R.id.mtvInAppRating;
      MaterialTextView mtvInAppRating = ViewBindings.findChildViewById(rootView, id);
      if (mtvInAppRating == null) {
        break missingId;
      }

      id = R.id.mtvInAppRatingValue;
      MaterialTextView mtvInAppRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvInAppRatingValue == null) {
        break missingId;
      }

      id = R.id.mtvSelectedProfileTokenLabel;
      MaterialTextView mtvSelectedProfileTokenLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvSelectedProfileTokenLabel == null) {
        break missingId;
      }

      id = R.id.mtvSelectedProfileTokenValue;
      MaterialTextView mtvSelectedProfileTokenValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvSelectedProfileTokenValue == null) {
        break missingId;
      }

      id = R.id.mtvTcStringValue;
      MaterialTextView mtvTcStringValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvTcStringValue == null) {
        break missingId;
      }

      id = R.id.mtvTokenLabel;
      MaterialTextView mtvTokenLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvTokenLabel == null) {
        break missingId;
      }

      id = R.id.mtvTokenValue;
      MaterialTextView mtvTokenValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvTokenValue == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null; the cast of rootView happens here,
      // after every child check.
      return new ViewDebugInfoBinding((LinearLayout) rootView, btnConsentClear,
          btnInAppRatingCrash, llAccessToken, llBrazeUserId, llClientId, llConsent, llDisplaySize,
          llInAppRating, llSelectedProfile, mtvAuthStateLabel, mtvAuthStateValue,
          mtvBrazeUserIdLabel, mtvBrazeUserIdValue, mtvClientIdLabel, mtvClientIdValue, mtvConsent,
          mtvConsentedAllValue, mtvConsentedAnyValue, mtvDisplaySizeLabel, mtvDisplaySizeValue,
          mtvInAppRating, mtvInAppRatingValue, mtvSelectedProfileTokenLabel,
          mtvSelectedProfileTokenValue, mtvTcStringValue, mtvTokenLabel, mtvTokenValue);
    }
    // Builds the message from the full resource name, in package:type/entry form, of the id left
    // by the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
