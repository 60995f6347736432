/*
 * Holds typed references to the views of the profile menu dialog layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through inflate, which passes the
 * new root on to bind, or hands an already inflated root straight to bind. bind resolves each
 * child id in a fixed order and stops at the first one absent from the hierarchy, reporting it by
 * resource name. Otherwise it builds one immutable instance whose fields point into that single
 * view tree. The fields are references rather than copies, so changes made through them show up in
 * the displayed views.
 */
package de.elletec.plus.ui.mobile.core.profilemenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.core.profilemenu.R;

public final class DialogFragmentProfileMenuBinding implements ViewBinding {
  /**
   * Scroll container at the top of the layout, returned by getRoot. bind casts the view it
   * receives to this type, so that view must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Compose host inside the XML layout, so Compose content can sit beside the classic views.
   */
  @NonNull
  public final ComposeView cvCompose;

  @NonNull
  public final MaterialSwitch switchDarkMode;

  @NonNull
  public final MaterialTextView tvAccountDeletion;

  @NonNull
  public final MaterialTextView tvHelp;

  @NonNull
  public final MaterialTextView tvImprint;

  @NonNull
  public final MaterialTextView tvLicences;

  @NonNull
  public final MaterialTextView tvLogin;

  @NonNull
  public final MaterialTextView tvLogout;

  @NonNull
  public final MaterialTextView tvNotifications;

  @NonNull
  public final MaterialTextView tvPrivacy;

  @NonNull
  public final MaterialTextView tvPrivacyCenter;

  @NonNull
  public final MaterialTextView tvProfiles;

  @NonNull
  public final MaterialTextView tvResetApp;

  @NonNull
  public final MaterialTextView tvSendFeedback;

  @NonNull
  public final MaterialTextView tvTelekomLogin;

  @NonNull
  public final MaterialTextView tvTermsAndConditions;

  @NonNull
  public final MaterialTextView tvUnreadContentCardMessages;

  /**
   * Typed as a plain TextView, unlike its siblings, because bind assigns it from a lookup declared
   * with that type.
   */
  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final MaterialTextView tvYouthProtection;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogFragmentProfileMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView cvCompose, @NonNull MaterialSwitch switchDarkMode,
      @NonNull MaterialTextView tvAccountDeletion, @NonNull MaterialTextView tvHelp,
      @NonNull MaterialTextView tvImprint, @NonNull MaterialTextView tvLicences,
      @NonNull MaterialTextView tvLogin, @NonNull MaterialTextView tvLogout,
      @NonNull MaterialTextView tvNotifications, @NonNull MaterialTextView tvPrivacy,
      @NonNull MaterialTextView tvPrivacyCenter, @NonNull MaterialTextView tvProfiles,
      @NonNull MaterialTextView tvResetApp, @NonNull MaterialTextView tvSendFeedback,
      @NonNull MaterialTextView tvTelekomLogin, @NonNull MaterialTextView tvTermsAndConditions,
      @NonNull MaterialTextView tvUnreadContentCardMessages, @NonNull TextView tvVersionNumber,
      @NonNull MaterialTextView tvYouthProtection) {
    this.rootView = rootView;
    this.cvCompose = cvCompose;
    this.switchDarkMode = switchDarkMode;
    this.tvAccountDeletion = tvAccountDeletion;
    this.tvHelp = tvHelp;
    this.tvImprint = tvImprint;
    this.tvLicences = tvLicences;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvNotifications = tvNotifications;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyCenter = tvPrivacyCenter;
    this.tvProfiles = tvProfiles;
    this.tvResetApp = tvResetApp;
    this.tvSendFeedback = tvSendFeedback;
    this.tvTelekomLogin = tvTelekomLogin;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvUnreadContentCardMessages = tvUnreadContentCardMessages;
    this.tvVersionNumber = tvVersionNumber;
    this.tvYouthProtection = tvYouthProtection;
  }

  /**
   * Returns the same scroll view on every call; it never inflates again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false. With a null parent and true, the
   * addView call throws before bind runs.
   */
  @NonNull
  public static DialogFragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. With false,
    // LayoutInflater returns the layout's own root rather than the parent, so bind gets the
    // NestedScrollView it casts. Passing the parent still lets the root take layout params from
    // it.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_menu, parent, false);
    // Attaching by hand after inflation gives the same end result as inflating with attach set to
    // true, while keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing an id fails here too.
    return bind(root);
  }

  /**
   * Expects a view inflated from the profile menu layout. Given a view of another type, the cast
   * at construction throws ClassCastException. Given a view with one of the ids missing, bind
   * throws the NullPointerException below instead of returning.
   */
  @NonNull
  public static DialogFragmentProfileMenuBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out to the throw below.
    int id;
    // Exiting this block normally is impossible, because it ends in a return. The code after it
    // therefore runs only after a break.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if tvHelp is absent, id equals R.id.tvHelp when the message is built.
      id = R.id.cvCompose;
      ComposeView cvCompose = ViewBindings.findChildViewById(rootView, id);
      if (cvCompose == null) {
        break missingId;
      }

      id = R.id.switchDarkMode;
      MaterialSwitch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletion;
      MaterialTextView tvAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletion == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      MaterialTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvImprint;
      MaterialTextView tvImprint = ViewBindings.findChildViewById(rootView, id);
      if (tvImprint == null) {
        break missingId;
      }

      id = R.id.tvLicences;
      MaterialTextView tvLicences = ViewBindings.findChildViewById(rootView, id);
      if (tvLicences == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      MaterialTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      MaterialTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      MaterialTextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      MaterialTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyCenter;
      MaterialTextView tvPrivacyCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyCenter == null) {
        break missingId;
      }

      id = R.id.tvProfiles;
      MaterialTextView tvProfiles = ViewBindings.findChildViewById(rootView, id);
      if (tvProfiles == null) {
        break missingId;
      }

      id = R.id.tvResetApp;
      MaterialTextView tvResetApp = ViewBindings.findChildViewById(rootView, id);
      if (tvResetApp == null) {
        break missingId;
      }

      id = R.id.tvSendFeedback;
      MaterialTextView tvSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFeedback == null) {
        break missingId;
      }

      id = R.id.tvTelekomLogin;
      MaterialTextView tvTelekomLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTelekomLogin == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      MaterialTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvUnreadContentCardMessages;
      MaterialTextView tvUnreadContentCardMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadContentCardMessages == null) {
        break missingId;
      }

      id = R.id.tvVersionNumber;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.tvYouthProtection;
      MaterialTextView tvYouthProtection = ViewBindings.findChildViewById(rootView, id);
      if (tvYouthProtection == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups found a view, which matches the constructor's
      // non-null contract.
      return new DialogFragmentProfileMenuBinding((NestedScrollView) rootView, cvCompose,
          switchDarkMode, tvAccountDeletion, tvHelp, tvImprint, tvLicences, tvLogin, tvLogout,
          tvNotifications, tvPrivacy, tvPrivacyCenter, tvProfiles, tvResetApp, tvSendFeedback,
          tvTelekomLogin, tvTermsAndConditions, tvUnreadContentCardMessages, tvVersionNumber,
          tvYouthProtection);
    }
    // Turns the numeric id into its resource name, usually of the form package:id/entry, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal an absent view, which callers see instead of a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
