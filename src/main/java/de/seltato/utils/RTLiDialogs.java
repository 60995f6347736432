package de.seltato.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RTLiDialogs {

	/**
	 * Will show a custom dialogs box. If the context is not an {@link Activity}
	 * instance the dialog will be ignored.
	 * @param context
	 * @param dialogTitle
	 * @param dialogMessage
	 */
	public static Dialog showDialog(final Context context, final String dialogTitle, final String dialogMessage) {

		// Default dialog: cancelable, with a single OK button that only dismisses it.
		return showDialog(context, dialogTitle, dialogMessage, true, false,
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, null, null, null);
	}

	/**
	 * Will show a custom dialogs box. If the context is not an {@link Activity}
	 * instance the dialog will be ignored.
	 * @param context
	 * @param dialogTitle
	 * @param dialogMessage
	 * @param dialogCancelable
	 * @param displayNegativeButton
	 * @param buttonClickListener
	 */
	public static Dialog showDialog(final Context context, final String dialogTitle, final String dialogMessage,
			final boolean dialogCancelable, final boolean displayNegativeButton,
			final OnClickListener buttonClickListener) {

		return showDialog(context, dialogTitle, dialogMessage, dialogCancelable, displayNegativeButton,
				buttonClickListener, null, null, null);
	}
	
	/**
	 * Will show a custom dialogs box. If the context is not an {@link Activity}
	 * instance the dialog will be ignored.
	 * @param context
	 * @param dialogTitle
	 * @param dialogMessage
	 * @param dialogCancelable
	 * @param displayNegativeButton
	 * @param buttonClickListener
	 */
	public static Dialog showDialog(final Context context, final String dialogTitle, final String dialogMessage,
			final boolean dialogCancelable, final boolean displayNegativeButton,
			final OnClickListener buttonClickListener, final OnClickListener negativeButtonClickListener,
			final String positiveButtonText, final String negativeButtonText) {

		final Dialog ret;
		// Returns null without showing anything when the context is null, is not an Activity, or
		// is finishing. Showing a window there would throw, so callers must check for null.
		if (!isContextFinishing(context)) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			if (!TextUtils.isEmpty(dialogTitle)) {
				builder.setTitle(dialogTitle);
			}
			// A null or empty label falls back to the R.string.ok resource. The negative button
			// falls back to R.string.cancel the same way.
			if (TextUtils.isEmpty(positiveButtonText)) {
				builder.setPositiveButton(R.string.ok, buttonClickListener);
			} else {
				builder.setPositiveButton(positiveButtonText, buttonClickListener);
			}
			if (displayNegativeButton) {
				// Without its own listener, the negative button reuses the positive one. That
				// listener must then use "which" to tell the two buttons apart.
				OnClickListener negativeListener = negativeButtonClickListener != null ? negativeButtonClickListener
						: buttonClickListener;
				if (TextUtils.isEmpty(negativeButtonText)) {
					builder.setNegativeButton(R.string.cancel, negativeListener);
				}else {
					builder.setNegativeButton(negativeButtonText, negativeListener);
				}
			}
			
			// The message is parsed as HTML, so markup characters in plain text may not appear as
			// typed.
			builder.setMessage(Html.fromHtml(dialogMessage));
			
			ret = builder.create();
			// Set after create() and applied to the dialog itself, so it governs the back key.
			ret.setCancelable(dialogCancelable);
			ret.show();
		}else {
			ret = null;
		}

		return ret;
	}
	
	/**
	 * Shows a dialog whose message links are clickable
	 * @param context
	 * @param dialogTitle
	 * @param dialogMessage
	 */
	public static Dialog showWebviewDialog(final Context context, final String dialogTitle, final String dialogMessage) {
		
		Dialog d = showDialog(context, dialogTitle, dialogMessage);
		if (d == null) {
			return null;
		}
		// Looked up after show(), once the dialog's content is installed. A missing message view
		// is tolerated.
		TextView tview = (TextView) d.findViewById(android.R.id.message);
		if (tview != null) {
			// Makes anchors from the HTML message clickable.
			tview.setMovementMethod(LinkMovementMethod.getInstance());
		}
		
		return d;
	}

	private static boolean isContextFinishing(final Context context) {
		
		// Application and Service contexts count as finishing, so no dialog is ever shown for
		// them.
		return context == null || !(context instanceof Activity) || ((Activity) context).isFinishing();
	}
}
