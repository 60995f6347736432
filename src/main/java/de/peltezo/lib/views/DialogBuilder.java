/*
 * Builds the invitation to take part, either as a plain Dialog or as a DialogFragment, and reacts
 * to its three buttons. createInvitationView fills the layout from a SampleConfiguration and wires
 * each button to one click listener, which is the builder itself. The builder keeps the current
 * dialog or fragment and the configuration, so onClick can close whichever form is open, turn the
 * pressed button into a measure point sent through the service, and open the participation URL.
 * Instances meant for showing come from create, which supplies the context and service.
 */
package de.peltezo.lib.views;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltezo.lib.MeasurePointType;
import de.peltezo.lib.R;
import de.peltezo.lib.model.MeasurePoint;
import de.peltezo.lib.model.SampleConfiguration;
import de.peltezo.lib.model.tasks.ImageDownloadTask;
import de.peltezo.lib.services.PeltezoService;
import de.peltezo.lib.utils.IRLogger;

public class DialogBuilder implements View.OnClickListener {

    private static final String logTag = DialogBuilder.class.getName();
    private Context context;
    private PeltezoService service;
    private Dialog dialog;
    private android.app.DialogFragment dialogFragment;
    private SampleConfiguration configuration;

    /**
     * Leaves context, service and configuration null; only create sets context and service.
     */
    public DialogBuilder() {

    }

    private DialogBuilder(Context context, PeltezoService service) {
        this.context = context;
        this.service = service;
    }

    public static DialogBuilder create(Context context, PeltezoService service) {
        DialogBuilder builder = new DialogBuilder(context, service);
        return builder;
    }

    public Dialog showDialog(SampleConfiguration config) {
        this.configuration = config;

        dialog = new Dialog(context);
        // Not cancelable, so back or a touch outside cannot close it; only a button click closes
        // it through onClick.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View invitation = createInvitationView(config, context, this);

        dialog.setContentView(invitation);

        // The dialog is returned without show being called; the caller must show it.
        return dialog;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public android.app.DialogFragment showDialogFragment(SampleConfiguration config) {
        this.configuration = config;
        // The unqualified DialogFragment resolves to a class in this package, distinct from the
        // android.app.DialogFragment return type.
        dialogFragment = DialogFragment.a(config, this);
        return dialogFragment;
    }

    public static View createInvitationView(final SampleConfiguration config, Context context, View.OnClickListener listener) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root gets its layout params only once it is set as
        // content.
        View rootView = layoutInflater.inflate(R.layout.iamde_invitation_dialog, null);
        final TextView invitationTitle = (TextView) rootView.findViewById(R.id.invitationTitle);
        invitationTitle.setText(config.getInvitationTitle());
        final TextView invitationText = (TextView) rootView.findViewById(R.id.invitationText);
        invitationText.setText(config.getInvitationText());
        final Button participateButton = (Button) rootView.findViewById(R.id.participateButton);
        participateButton.setText(config.getParticipateText());
        participateButton.setOnClickListener(listener);
        final Button doNotParticipateButton = (Button) rootView.findViewById(R.id.doNotParticipateButton);
        doNotParticipateButton.setText(config.getDoNotParticipateText());
        doNotParticipateButton.setOnClickListener(listener);
        final Button neverParticipateButton = (Button) rootView.findViewById(R.id.neverParticipateButton);
        // Adds underlining to the paint flags the button already has instead of replacing them.
        neverParticipateButton.setPaintFlags(neverParticipateButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        neverParticipateButton.setText(config.getNeverParticipateText());
        neverParticipateButton.setOnClickListener(listener);
        final ImageView logo = (ImageView) rootView.findViewById(R.id.customLogo);
        String logoUrl = config.getLogoUrl();

        // The logo is only downloaded for a non-empty URL and when the layout has a logo view;
        // otherwise the ImageView stays as inflated.
        if (logoUrl != null && logoUrl.equals("") == false) {
            if (logo != null) {
                // From Honeycomb on the thread pool executor is used, so the download does not
                // wait behind other AsyncTasks queued on the serial executor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new ImageDownloadTask(logo, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, logoUrl);
                } else {
                    new ImageDownloadTask(logo, context).execute(logoUrl);
                }
            }
        }
        return rootView;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View view) {
        // Both the dialog and the fragment are closed and cleared before the click is handled, so
        // whichever form was shown goes away and a later click does not dismiss it a second time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }
        MeasurePoint measurePoint = null;

        int id = view.getId();
        // Resource ids are compared with if/else because library R fields are not compile-time
        // constants; a click on a view with any other id sends nothing.
        if (id == R.id.neverParticipateButton) {
            measurePoint = MeasurePoint.create(MeasurePointType.OPT_OUT, context);
        } else if (id == R.id.doNotParticipateButton) {
            measurePoint = MeasurePoint.create(MeasurePointType.DOES_NOT_PARTICIPATE, context);
        } else if (id == R.id.participateButton) {
            measurePoint = MeasurePoint.create(MeasurePointType.PARTICIPATE, context);
            // The configuration comes from the last showDialog or showDialogFragment call, so one
            // of them must have run before this click.
            String url = configuration.getParticipationUrl();
            IRLogger.debug(logTag, "Opening url: " + url);
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            context.startActivity(i);
        }
        if (measurePoint != null)
            service.sendMeasurePoint(measurePoint);
    }

}
