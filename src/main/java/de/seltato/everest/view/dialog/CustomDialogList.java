/*
 * A dialog with a title, an optional HTML description and up to four stacked buttons. Setting a
 * button's text also makes that button visible. A click dismisses the dialog only when that button
 * has a listener. A button without a listener ignores clicks and leaves the dialog open. The
 * dismiss callback uses CustomDialogButton's listener type and the same blocking flag. The
 * description is hidden at show time if it is empty.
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

import de.seltato.everest.view.font.FontButton;
import de.seltato.tvnow.R;

import timber.log.Timber;

public class CustomDialogList extends Dialog implements CustomDialog {

    @BindView(R.id.dialog_one_title_textview) TextView titleTextView;
    @BindView(R.id.dialog_one_description_textview) TextView descriptionTextView;
    @BindView(R.id.dialog_list_first_button) FontButton firstButton;
    @BindView(R.id.dialog_list_second_button) FontButton secondButton;
    @BindView(R.id.dialog_list_third_button) FontButton thirdButton;
    @BindView(R.id.dialog_list_fourth_button) FontButton fourthButton;

    private OnButtonClickListener firstListener;
    private OnButtonClickListener secondListener;
    private OnButtonClickListener thirdListener;
    private OnButtonClickListener fourthListener;
    /**
     * Reuses CustomDialogButton.OnDismissListener, so both dialog types accept the same callback.
     */
    CustomDialogButton.OnDismissListener dismissListener;
    /**
     * Set by dismissIgnoringListener and never reset here, so later dismissals of this dialog stay
     * silent too.
     */
    boolean blockDismissListener;

    /**
     * Dismissal happens inside the null check. With no first listener, a click changes nothing.
     */
    @OnClick(R.id.dialog_list_first_button)
    public void firstButton() {
        if (firstListener != null) {
            firstListener.onClick();
            dismiss();
        }
    }

    @OnClick(R.id.dialog_list_second_button)
    public void secondButton() {
        if (secondListener != null) {
            secondListener.onClick();
            dismiss();
        }
    }

    @OnClick(R.id.dialog_list_third_button)
    public void thirdButton() {
        if (thirdListener != null) {
            thirdListener.onClick();
            dismiss();
        }
    }

    @OnClick(R.id.dialog_list_fourth_button)
    public void fourthButton() {
        if (fourthListener != null) {
            fourthListener.onClick();
            dismiss();
        }
    }

    @Override
    public void dismissIgnoringListener() {
        // Set before dismiss so the OnDismissListener sees it during the dismissal.
        blockDismissListener = true;
        dismiss();
    }

    public CustomDialogList(final Context context, boolean cancelable) {
        super(context, R.style.AppTheme_Dark_Dialog);
        // Must come before setContentView, which is why it is the first call after super.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_buttons);
        ButterKnife.bind(this);
        setCancelable(false);
        setCancelable(cancelable);
        setOnDismissListener((dialogInterface) -> {
            Timber.d("onDismiss: blockDismissListener: " + blockDismissListener);
            if(!blockDismissListener && dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    @Override
    public void show() {
        // The check runs at show time, so a description set any time before show counts. Once
        // hidden, it stays hidden. Example: show with no description, dismiss, call
        // setDescription, show again, and the view is still GONE.
        if (TextUtils.isEmpty(descriptionTextView.getText())) {
            descriptionTextView.setVisibility(View.GONE);
        }
        super.show();
    }

    public CustomDialogList setTitleText(final String titleText) {
        // Unlike CustomDialogButton, an empty title is set as is and the view is not hidden.
        titleTextView.setText(titleText);
        return this;
    }

    public CustomDialogList setDescription(final String description) {
        // Parsed as HTML. The show override then hides the view if the resulting text is empty.
        descriptionTextView.setText(Html.fromHtml(description));
        return this;
    }

    public CustomDialogList setFirstButtonText(String firstText) {
        // Text and visibility change together, so a button appears only once its text has been
        // set.
        firstButton.setText(firstText);
        firstButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialogList setSecondButtonText(String secondText) {
        secondButton.setText(secondText);
        secondButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialogList setThirdButtonText(String thirdText) {
        thirdButton.setText(thirdText);
        thirdButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialogList setFourthButtonText(String fourthText) {
        fourthButton.setText(fourthText);
        fourthButton.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Setting a listener also decides whether a click on the first button dismisses the dialog.
     */
    public CustomDialogList setFirstListener(OnButtonClickListener firstListener) {
        this.firstListener = firstListener;
        return this;
    }

    public CustomDialogList setSecondListener(OnButtonClickListener secondListener) {
        this.secondListener = secondListener;
        return this;
    }

    public CustomDialogList setThirdListener(OnButtonClickListener thirdListener) {
        this.thirdListener = thirdListener;
        return this;
    }

    public CustomDialogList setFourthListener(OnButtonClickListener fourthListener) {
        this.fourthListener = fourthListener;
        return this;
    }

    /**
     * The dismiss callback fires after any button click that dismisses, and on cancel, unless
     * dismissIgnoringListener was called.
     */
    public CustomDialogList setDismissListener(CustomDialogButton.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
