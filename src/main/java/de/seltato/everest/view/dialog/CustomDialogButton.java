/*
 * A dialog with a title, an HTML description and two buttons, shown without a window title bar and
 * set up with chained setters. A button click runs that button's optional listener, then
 * dismisses. Every dismissal, including a cancel when the dialog is cancelable, goes through one
 * OnDismissListener. It forwards to dismissListener unless dismissIgnoringListener was used.
 */
package de.seltato.everest.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.seltato.tvnow.R;

import timber.log.Timber;

public class CustomDialogButton extends Dialog implements CustomDialog {

    @BindView(R.id.dialog_one_title_textview) TextView titleTextView;
    @BindView(R.id.dialog_one_description_textview) TextView descriptionTextView;
    @BindView(R.id.dialog_one_positive_button) TextView positiveButton;
    @BindView(R.id.dialog_one_negative_button) TextView negativeButton;

    private OnPositiveButtonListener positiveListener;
    private OnNegativeButtonListener negativeListener;
    CustomDialogButton.OnDismissListener dismissListener;
    /**
     * Set only by dismissIgnoringListener and never cleared here. After that call, the dismiss
     * callback stays suppressed for any later dismissal of this dialog.
     */
    boolean blockDismissListener;

    /**
     * The listener runs while the dialog is still showing. The dismiss that follows also fires
     * dismissListener, so a click reports both events.
     */
    @OnClick(R.id.dialog_one_positive_button)
    public void positiveButton() {
        if (positiveListener != null) {
            positiveListener.onClick();
        }
        dismiss();
    }

    @OnClick(R.id.dialog_one_negative_button)
    public void negativeButton() {
        if (negativeListener != null) {
            negativeListener.onClick();
        }
        dismiss();
    }

    @Override
    public void dismissIgnoringListener() {
        // The flag is set before dismiss so the OnDismissListener, which runs during the
        // dismissal, sees it.
        blockDismissListener = true;
        dismiss();
    }

    public CustomDialogButton(final Context context, boolean cancelable) {
        super(context, R.style.AppTheme_Dark_Dialog);
        // Window features must be requested before content is set. Android rejects the request
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_multiple_buttons);
        // Binding needs the content view in place, because the ids are looked up inside it.
        ButterKnife.bind(this);
        setCancelable(cancelable);
        setOnDismissListener((dialogInterface) -> {
            Timber.d("onDismiss: blockDismissListener: " + blockDismissListener);
            if(!blockDismissListener && dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public CustomDialogButton setTitleText(final String titleText) {
        // Null or empty hides the title. A later non-empty title sets the text but does not make
        // the view visible again.
        if (TextUtils.isEmpty(titleText)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(titleText);
        }
        return this;
    }

    public CustomDialogButton setDescription(final String description) {
        // The description is parsed as HTML, so markup such as tags and entities is rendered, not
        // shown literally.
        descriptionTextView.setText(Html.fromHtml(description));
        return this;
    }

    public CustomDialogButton setPositiveText(final String positiveText) {
        // Null keeps the layout's default label. An empty string blanks it.
        if(positiveText != null) {
            positiveButton.setText(positiveText);
        }
        return this;
    }

    public CustomDialogButton setNegativeText(final String negativeText) {
        if(negativeText != null) {
            negativeButton.setText(negativeText);
        }
        return this;
    }

    public CustomDialogButton setPositiveButtonListener(OnPositiveButtonListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public CustomDialogButton setNegativeButtonListener(OnNegativeButtonListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public CustomDialogButton setDismissListener(CustomDialogButton.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public interface OnPositiveButtonListener {
        void onClick();
    }

    public interface OnNegativeButtonListener {
        void onClick();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
