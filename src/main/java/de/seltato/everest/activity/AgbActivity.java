/*
 * Consent screen where the user must tick a checkbox accepting the terms and the privacy policy
 * before going on, since the next button is enabled only while it is checked. Next sends
 * confirmAgb(true) through NetworkServiceClient. A User result with the consent confirmed closes
 * the screen, and opens MainActivity if nothing lies beneath it in the task; any other result or
 * an error shows a dialog whose button repeats the request. Two links open the terms and privacy
 * URLs from the session configuration in an external viewer. The back key is swallowed, and the
 * request and dialog are released in onDestroy.
 */
package de.seltato.everest.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.seltato.everest.domain.AppSession;
import de.seltato.everest.domain.NetworkServiceClient;
import de.seltato.everest.model.json.User;
import de.seltato.everest.view.dialog.CustomDialogButton;
import de.seltato.tvnow.R;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class AgbActivity extends BaseActivity
{
    @BindView(R.id.agb_accept)
    CheckBox termsAndPolicyAccepted;
    @BindView(R.id.agb_next_button)
    Button nextButton;

    /**
     * Replaced on each requestLogin call, so only the latest request is tracked and cancelled in
     * onDestroy.
     */
    private Subscription loginSubscription = Subscriptions.a();
    /**
     * The most recent error dialog, kept so onDestroy can dismiss it.
     */
    private CustomDialogButton dialog;

    @OnClick(R.id.agb_read_terms)
    public void showTerms()
    {
        String agb = AppSession.INSTANCE.getConfiguration().getTermsUrl();

        // A configuration without a terms URL shows a toast instead of starting an intent with no
        // target.
        if (agb != null)
        {
            openUrl(agb);
        }
        else
        {
            Toast.makeText(this, "Agb Url nicht vorhanden", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.agb_read_privacy)
    public void showPrivacy()
    {
        String privacy = AppSession.INSTANCE.getConfiguration().getPrivacyUrl();

        if (privacy != null)
        {
            openUrl(privacy);
        }
        else
        {
            Toast.makeText(this, "Datenschutz Url nicht vorhanden", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.agb_next_button)
    public void login()
    {
        requestLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate: " + AgbActivity.class.getSimpleName());
        setContentView(R.layout.activity_agb);

        ButterKnife.bind(AgbActivity.this);

        // The checkbox alone decides whether next is enabled, so login can only start while
        // consent is ticked.
        termsAndPolicyAccepted.setOnCheckedChangeListener((buttonView, isChecked) ->
            {
                if (isChecked)
                {
                    nextButton.setEnabled(true);
                }
                else
                {
                    nextButton.setEnabled(false);
                }
            }
        );
    }

    /**
     * Because the base implementation is not called, the back key does not close this screen.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unsubscribing stops a response that arrives after destruction from reaching
        // handleLoginResult or showLoginError.
        if (loginSubscription != null)
        {
            loginSubscription.unsubscribe();
        }
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    final void requestLogin()
        {
        // Results go to handleLoginResult and errors to showLoginError; the retry dialog calls
        // this method again.
        loginSubscription = NetworkServiceClient.INSTANCE.confirmAgb(true).subscribe(o -> handleLoginResult(o), e -> showLoginError(e));
    }

    private void handleLoginResult(Object result)
    {
        // A result that is not a User is handled the same way as a server error.
        if (!(result instanceof User))
        {
            showLoginError(new Throwable(getString(R.string.login_agb_error)));
            return;
        }

        User user = (User) result;

        if (user.isAgbConfirmed())
        {
            // Only when this activity is the root of its task is MainActivity started; otherwise
            // finishing simply returns to the activity beneath.
            if (isTaskRoot())
            {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            finish();
        }
        else
        {
            showLoginError(new Throwable(getString(R.string.login_agb_error)));
        }
    }

    private void showLoginError(Throwable async)
    {
        Timber.d("onErrorAgb: " + async);
        // The positive button repeats the same request, so the user can retry as often as needed.
        dialog = new CustomDialogButton(this, false)
                .setTitleText(getString(R.string.login_agb_title))
                .setDescription(getString(R.string.login_agb_error))
                .setPositiveText(getString(R.string.login_agb_repeat))
                .setPositiveButtonListener(() ->
                    requestLogin());

        // The dialog is not shown while the activity is finishing, since its window is going away.
        if (! isFinishing())
        {
            dialog.show();
        }

    }

    private void openUrl(String url)
    {
        // ACTION_VIEW passes the parsed URL to whichever installed app handles it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
