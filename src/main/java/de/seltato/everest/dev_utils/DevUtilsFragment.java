/*
 * Provides a developer screen whose switches and buttons store debug flags through PrefsHelper and
 * call the network client directly for account actions. Each flag follows one pattern: a setup
 * method restores the switch and its label from the stored boolean and only then attaches a
 * listener, and a toggle method flips the stored value. That toggle method is reached both from
 * the switch listener and from a click on the label. Login and logout go through a presenter taken
 * from a Dagger component, which reports back through the anonymous view callback registered in
 * onCreate. The AGB, device, email and error-check buttons subscribe to NetworkServiceClient and
 * write each outcome into resultTextView or errorResponseTextView.
 */
package de.seltato.everest.dev_utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.seltato.everest.EverestAppDevUtils;
import de.seltato.everest.dev_utils.dagger.components.DaggerUiInjectorComponent;
import de.seltato.everest.domain.AppSession;
import de.seltato.everest.domain.NetworkServiceClient;
import de.seltato.everest.model.json.RequestError;
import de.seltato.everest.model.json.User;
import de.seltato.everest.util.PrefsHelper;
import de.seltato.tvnow.R;

import retrofit.RetrofitError;

import timber.log.Timber;

/**
 * Suppresses the lint check on literal and concatenated strings passed to setText, which this
 * class does in many places.
 */
@SuppressLint("SetTextI18n")
public class DevUtilsFragment extends Fragment{
    /**
     * Keys under which PrefsHelper stores the toggles. Each key is read with its own default:
     * false for backend, maintenance, performance duration and cast debug, and true for prerolls,
     * postrolls, autoplay and DRM. An unset key therefore shows that default. The DRM-changed key
     * only decides what a label click in switchDrm does, and the backend-changed key is only
     * written here.
     */
    private static final String DEV_PREFS_DRM_CHANGED = "dev_utils_prefs_drm_changed";
    private static final String DEV_PREFS_BACKEND_IS_LIVE = "dev_utils_prefs_backend_is_live";
    private static final String DEV_PREFS_BACKEND_CHANGED = "dev_utils_prefs_backend_changed";
    private static final String DEV_PREFS_SERVICE = "dev_utils_prefs_service";
    private static final String DEV_PREFS_PERFORMANCE_DURATION = "dev_utils_prefs_performance_duratiom";
    private static final String DEV_PREFS_SHOW_PREROLLS = "dev_utils_prefs_show_prerolls";
    private static final String DEV_PREFS_SHOW_POSTROLLS = "dev_utils_prefs_show_postrolls";
    private static final String DEV_PREFS_NORMAL_PLAY_TO_AUTOPLAY = "DEV_UTILS_PREFS_NORMAL_PLAY_TO_AUTOPLAY";
    private static final String DEV_PREFS_DRM_IS_WIDEWINE = "DEV_UTILS_PREFS_DRM_IS_WIDEWINE";
    private static final String DEV_PREFS_SHOW_CAST_DEBUG = "dev_utils_prefs_show_cast_debug";

    /**
     * Read it through getPresenter, which runs the Dagger injection first while the field is still
     * null.
     */
    DevUtilsFragmentPresenter presenter;

    /**
     * Value that resetAgb sends on the next click. It starts false, and after each successful call
     * it becomes the opposite of what the server reported.
     */
    boolean agbConfirmed;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.main_tool_bar)
    Toolbar toolbar;

    @BindView(R.id.devutils_autoplay_text)
    TextView autoplayTextView;

    @BindView(R.id.devutils_autoplay_switch)
    Switch autoplaySwitch;

    @BindView(R.id.devutils_cast_text)
    TextView castTextView;

    @BindView(R.id.devutils_cast_switch)
    Switch castSwitch;

    @BindView(R.id.devutils_drm_text)
    TextView drmTextView;

    @BindView(R.id.devutils_drm_switch)
    Switch drmSwitch;

    @BindView(R.id.devutils_user_settings_last_id)
    TextView lastUserIdTextView;

    @BindView(R.id.devutils_user_login)
    AppCompatButton loginButton;

    @BindView(R.id.devutils_user_settings_switch)
    Switch userSettingSwitch;

    @BindView(R.id.devutils_user_token_layout)
    LinearLayout tokenLinearLayout;

    @BindView(R.id.devutils_user_token)
    EditText tokenEditText;

    @BindView(R.id.devutils_agb_result)
    TextView resultTextView;

    @BindView(R.id.devutils_noprerolls_text)
    TextView prerollsTextView;

    @BindView(R.id.devutils_noprerolls_switch)
    Switch prerollsSwitch;

    @BindView(R.id.devutils_nopostrolls_text)
    TextView postrollsTextView;

    @BindView(R.id.devutils_nopostrolls_switch)
    Switch postrollsSwitch;

    @BindView(R.id.devutils_error_maintenance_response)
    TextView mainTextView;

    @BindView(R.id.devutils_error_maintenance_switch)
    Switch mainSwitch;

    @BindView(R.id.devutils_error_response)
    TextView errorResponseTextView;

    @BindView(R.id.settings_backend_text)
    TextView backendTextView;

    @BindView(R.id.settings_backend_switch)
    Switch backendSwitch;

    @BindView(R.id.settings_duration_text)
    TextView durationTextView;

    @BindView(R.id.settings_duration_switch)
    Switch durationSwitch;

    @BindView(R.id.settings_content_download_duration_edittext)
    EditText durationEditText;

    @BindView(R.id.devutils_agb_email)
    EditText emailEditText;

    @BindView(R.id.devutils_agb_password)
    EditText passwordEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the callbacks before any view is bound. The callbacks write into the bound
        // widgets, so the presenter may only trigger them after onCreateView has run.
        bindPresenterCallbacks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.dev_utils_fragment, container, false);
        // Fills every @BindView field and wires the @OnClick methods; setupToolbar and
        // setupSwitches depend on this having happened.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        // Restores all switch and label states from the preferences, now that the views are bound.
        setupSwitches();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings created in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.devutils_user_login)
    public void login(){
        // Passes the raw field texts; the presenter reports the outcome through the callback set
        // in bindPresenterCallbacks.
        getPresenter().login(emailEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @OnClick(R.id.devutils_user_logout)
    public void logout(){
        getPresenter().logout();
    }

    @OnClick(R.id.devutils_performance_duration_text)
    public void switchPerfDuration(){
        togglePerformanceDuration();
    }

    @OnClick(R.id.settings_content_backend_text)
    public void switchDContentDownloadDuration(){
        // This label opens the numeric dialog for the content expiration instead of toggling a
        // switch.
        showExpirationDialog();
    }


    @OnClick(R.id.settings_backend_text)
    public void switchBackend(){
        toggleBackend();
    }

    @OnClick(R.id.devutils_error_maintenance_text)
    public void switchMaintenance(){
        toggleMaintenance();
    }


    @OnClick(R.id.devutils_noprerolls_text)
    public void switchPrerolls(){
        togglePrerolls();
    }

    @OnClick(R.id.devutils_nopostrolls_text)
    public void switchPostrolls(){
        togglePostrolls();
    }

    @OnClick(R.id.devutils_autoplay_text)
    public void switchautplay(){
        toggleAutoplay();
    }

    // the first click only initialises the DRM switch, later clicks toggle it
    @OnClick(R.id.devutils_drm_text)
    public void switchDrm(){
        // DEV_PREFS_DRM_CHANGED is persisted, so once it is set it stays set for later visits. On
        // those visits the first click toggles at once, and setupDrmSwitch, the only method that
        // attaches the DRM switch listener, does not run there.
        if(PrefsHelper.getBoolean(DEV_PREFS_DRM_CHANGED, false)) {
            toggleDrm();
        }else{
            setupDrmSwitch();
        }
        // Written after either branch, so the next click always takes the toggle path.
        PrefsHelper.putBoolean(DEV_PREFS_DRM_CHANGED, true);
    }

    @OnClick(R.id.devutils_cast_text)
    public void switchCastDebug(){
        toggleCastDebug();
    }

    @OnClick(R.id.devutils_agb_reset_agb_button)
    public void resetAgb(){
        // Sends the current agbConfirmed value. The success handler stores the inverse of the
        // server's answer, so repeated clicks alternate. For example, if the server replies
        // confirmed = true, the next click sends false.
        NetworkServiceClient.INSTANCE.sendAgbConfirmation(agbConfirmed).subscribe(user -> {
            resultTextView.setText("AGB modification successful: Confirmed = " + String.valueOf(user.isAgbConfirmed()));
            agbConfirmed = !user.isAgbConfirmed();
        }, throwable -> {
            resultTextView.setText("AGB modification failed. Error: " + throwable.getMessage());
            Timber.d("resetAgb: sendAgbConfirmation: " + throwable);
        });
    }

    @OnClick(R.id.devutils_agb_reset_devices_button)
    public void resetDevices() {
        // The switch is checked after a successful login or when a user id is stored, and in that
        // case devices are deleted with the current session. Otherwise the typed email and
        // password are logged in first, together with AppSession's last token, and deletion runs
        // only after that login succeeds.
        if(userSettingSwitch.isChecked()){
            deleteAllDevices();
        }else{
            String lastToken = AppSession.INSTANCE.getLastToken();
            NetworkServiceClient.INSTANCE.sendLogin(emailEditText.getText().toString(), passwordEditText.getText().toString(), lastToken).subscribe(user -> {
                deleteAllDevices();
            }, throwable -> {
                resultTextView.setText("Login not possible. Error: " + throwable.getMessage());
                Timber.d("resetAgb: sendLogin: " + throwable);
            });
        }

    }

    @OnClick(R.id.devutils_agb_save_token_button)
    public void saveInvalidToken(){
        // Writes the same fixed token to the stored user_token and to the token field, and clears
        // the result text; the stored user_id is left as it is.
        PrefsHelper.putString("user_token", "123456");
        resultTextView.setText("");
        tokenEditText.setText("123456");
    }

    @OnClick(R.id.devutils_error_maintenance_check_button)
    public void sendDevError(){
        // The settings call is made to surface its error response; a successful result is only
        // logged.
        NetworkServiceClient.INSTANCE.getSettings().subscribe(settings -> {
            Timber.d("sendDevError: settings" + settings);
        }, throwable -> {
            Timber.d("sendDevError: throwable: " + throwable);
            // Only Retrofit errors reach the screen; any other throwable is just logged.
            if (throwable instanceof RetrofitError) {
                RetrofitError error = (RetrofitError) throwable;
                RequestError errorResponse;

                try {
                    // If the body cannot be read as a RequestError, a placeholder with code 998
                    // and message "Unknown error" takes its place, which the next step displays as
                    // "998 | Unknown error".
                    errorResponse = (RequestError) error.getBodyAs(RequestError.class);
                } catch (Exception exception){
                    Timber.d("sendDevError: " + exception);
                    errorResponse = new RequestError();
                    errorResponse.setCode(998);
                    errorResponse.setMessage("Unknown error");
                }
                String errorMsg = errorResponse.getCode() + " | " + errorResponse.getMessage();
                errorResponseTextView.setText(errorMsg);
            }
        });
    }

    @OnClick(R.id.devutils_agb_show_email_button)
    public void showEmail(){
        // Shows the email of the user returned by the API, or the error message if the call fails.
        NetworkServiceClient.INSTANCE.getUser().subscribe(user -> {
            resultTextView.setText(user.getEmail());
            Timber.d("showEmail: " + user.getEmail());
        }, throwable -> {
            Timber.d("showEmail: : " + throwable);
            resultTextView.setText("Error: " + throwable.getMessage());
        });
    }


    private void bindPresenterCallbacks() {
        // Anonymous implementation that writes straight into this fragment's widgets, so it relies
        // on the views being bound whenever the presenter calls it.
        getPresenter().setView(new DevUtilsFragmentInterface() {
            @Override
            public void showUser(User user) {
                resultTextView.setText("Login successful ");
                // If the switch was unchecked, checking it fires its listener, which swaps the
                // login form for the stored user id and token views.
                userSettingSwitch.setChecked(true);
            }

            @Override
            public void showError(String error) {
                resultTextView.setText("loginError: " + error);
            }

            @Override
            public void showEmailError() {
                emailEditText.setError(getString(R.string.login_error_not_valid_mail));
            }

            @Override
            public void showPasswordError() {
                passwordEditText.setError(getString(R.string.login_error_not_valid_password));
            }

            @Override
            public void showLoggedOut() {
                resultTextView.setText("logoutSucceeded ");
                // Unchecking fires the switch listener, which brings back the login button and the
                // email and password fields.
                userSettingSwitch.setChecked(false);
                resultTextView.setText("");
            }

            @Override
            public void setLoading(final boolean isLoading) {
                // Shows or dismisses the LoadingFragment tagged "PROGRESS", depending on the
                // presenter's loading state.
                toggleProgressBar(isLoading);
            }

            @Override
            public void showMessage(String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    protected DevUtilsFragmentPresenter getPresenter() {
        // Builds the component only while the field is null; the method returns whatever the field
        // holds after inject(this).
        if (presenter == null) {
            DaggerUiInjectorComponent.builder().setApplicationComponent(EverestAppDevUtils.getAppComponent()).build().inject(this);
        }
        return presenter;
    }

    void deleteAllDevices(){
        // Deletes every device of the current session and reports the result in the result text;
        // the status's success flag is only logged.
        NetworkServiceClient.INSTANCE.deleteDevices().subscribe(status -> {
            resultTextView.setText("All devices deleted");
            Timber.d("resetDevices: " + status.isSuccess());
        }, throwable -> {
            resultTextView.setText("Error: " + throwable.getMessage() + " | This functionality works only in internal network like Funknetz or Internet!");
            Timber.d("resetDevices: deleteDevices: " + throwable);
        });
    }

    void toggleBackend(){
        // The switch is set before the preference is written. setChecked fires the switch
        // listener, which calls toggleBackend again while the stored value is still the old one.
        // The nested call therefore takes the same branch, and both calls end on the same state. A
        // tap on the switch itself causes no second call, because setChecked with an unchanged
        // state fires no listener. Every toggle method below uses the same order.
        if (PrefsHelper.getBoolean(DEV_PREFS_BACKEND_IS_LIVE, false)) {
            backendSwitch.setChecked(false);
            PrefsHelper.putBoolean(DEV_PREFS_BACKEND_IS_LIVE, false);
            backendTextView.setText(getText(R.string.dev_utils_backend_stage));
        } else {
            backendSwitch.setChecked(true);
            PrefsHelper.putBoolean(DEV_PREFS_BACKEND_IS_LIVE, true);
            backendTextView.setText(getText(R.string.dev_utils_backend_live));
        }

        // set duration as well
        PrefsHelper.putInt("prefs_content_expiration_in_seconds", 10);
        // Each backend change also resets the content expiration: the field mirrors the 10 seconds
        // just stored, so a value of 600 set through the dialog becomes 10. The nested listener
        // call repeats the same writes.
        durationEditText.setText(String.valueOf(10));

        // set that backend has changed
        PrefsHelper.putBoolean(DEV_PREFS_BACKEND_CHANGED, true);
    }

    void toggleMaintenance(){
        // Same set-switch-then-store order as toggleBackend; only the maintenance flag and its
        // label change.
        if(PrefsHelper.getBoolean(DEV_PREFS_SERVICE, false)) {
            mainSwitch.setChecked(false);
            PrefsHelper.putBoolean(DEV_PREFS_SERVICE, false);
            mainTextView.setText(getText(R.string.dev_utils_main_hide));
        }else{
            mainSwitch.setChecked(true);
            PrefsHelper.putBoolean(DEV_PREFS_SERVICE, true);
            mainTextView.setText(getText(R.string.dev_utils_main_show));
        }
    }

    private void setupToolbar() {
        toolbar.setTitle("Dev-Utils");
    }

    void togglePerformanceDuration(){
        // Same set-switch-then-store order as toggleBackend, applied to the performance-duration
        // flag.
        if(PrefsHelper.getBoolean(DEV_PREFS_PERFORMANCE_DURATION, false)) {
            durationSwitch.setChecked(false);
            PrefsHelper.putBoolean(DEV_PREFS_PERFORMANCE_DURATION, false);
            durationTextView.setText(getText(R.string.dev_utils_hide_performance_duration));
        }else {
            durationSwitch.setChecked(true);
            PrefsHelper.putBoolean(DEV_PREFS_PERFORMANCE_DURATION, true);
            durationTextView.setText(getText(R.string.dev_utils_show_performance_duration));
        }
    }

    private void setupSwitches(){

        // Restores only the checked state; durationTextView keeps its layout text until the first
        // toggle.
        if (PrefsHelper.getBoolean(DEV_PREFS_PERFORMANCE_DURATION, false)){
            durationSwitch.setChecked(true);
        } else {
            durationSwitch.setChecked(false);
        }

        // Listeners are attached only after the stored state is applied. If a listener were
        // attached first, restoring the state would call the toggle and invert the stored flag.
        durationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            togglePerformanceDuration();
        });


        if (PrefsHelper.getBoolean(DEV_PREFS_BACKEND_IS_LIVE, false)){
            backendSwitch.setChecked(true);
            backendTextView.setText(getText(R.string.dev_utils_backend_live));
        } else{
            backendSwitch.setChecked(false);
            backendTextView.setText(getText(R.string.dev_utils_backend_stage));
        }

        backendSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleBackend();
        });

        if (PrefsHelper.getBoolean(DEV_PREFS_SERVICE, false)){
            mainSwitch.setChecked(true);
            mainTextView.setText(getText(R.string.dev_utils_main_show));
        } else{
            mainSwitch.setChecked(false);
            mainTextView.setText(getText(R.string.dev_utils_main_hide));
        }

        mainSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleMaintenance();
        });

        // Shows the stored expiration, or 600 when none has been stored.
        int changedDuration = PrefsHelper.getInt("prefs_content_expiration_in_seconds", 600);
        durationEditText.setText(String.valueOf(changedDuration));

        setupPrerollsSwitch();
        setupPostrollsSwitch();
        setupAutoplaySwitch();
        setupCastSwitch();

        // Switches the user box between two forms. Checked shows the stored id and token and hides
        // the login button, email and password. Unchecked shows the login form and hides the token
        // views.
        userSettingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String userId = PrefsHelper.getString("user_id");
            String userToken = PrefsHelper.getString("user_token");

            if (isChecked) {
                loginButton.setVisibility(View.INVISIBLE);
                // With no stored user id, placeholder texts fill both views and the token row is
                // hidden, while tokenEditText itself is still made visible below.
                if (TextUtils.isEmpty(userId)) {
                    tokenEditText.setText("Last Token: Not available!");
                    lastUserIdTextView.setText("Last UserId: Not available!");
                    tokenLinearLayout.setVisibility(View.GONE);
                } else {
                    tokenEditText.setText(userToken);
                    lastUserIdTextView.setText("Last UserId: " + userId);
                    tokenLinearLayout.setVisibility(View.VISIBLE);

                }
                lastUserIdTextView.setVisibility(View.VISIBLE);
                tokenEditText.setVisibility(View.VISIBLE);
                emailEditText.setVisibility(View.INVISIBLE);
                passwordEditText.setVisibility(View.INVISIBLE);
            } else {
                loginButton.setVisibility(View.VISIBLE);
                tokenEditText.setVisibility(View.GONE);
                lastUserIdTextView.setVisibility(View.GONE);
                emailEditText.setVisibility(View.VISIBLE);
                passwordEditText.setVisibility(View.VISIBLE);
                tokenLinearLayout.setVisibility(View.GONE);
            }
        });

        // Sets the initial form after the listener is attached. If setChecked changes the state,
        // the listener runs and rewrites the id label as "Last UserId: " followed by the id. If
        // the state is unchanged, the bare id set here stays.
        String userId = PrefsHelper.getString("user_id");
        String userToken = PrefsHelper.getString("user_token");
        if (TextUtils.isEmpty(userId)) {
            tokenEditText.setVisibility(View.GONE);
            lastUserIdTextView.setVisibility(View.GONE);
            emailEditText.setVisibility(View.VISIBLE);
            passwordEditText.setVisibility(View.VISIBLE);
            userSettingSwitch.setChecked(false);
            tokenLinearLayout.setVisibility(View.GONE);
        } else {
            tokenEditText.setText(userToken);
            tokenEditText.setVisibility(View.VISIBLE);
            lastUserIdTextView.setText(userId);
            lastUserIdTextView.setVisibility(View.VISIBLE);
            emailEditText.setVisibility(View.INVISIBLE);
            passwordEditText.setVisibility(View.INVISIBLE);
            userSettingSwitch.setChecked(true);
            tokenLinearLayout.setVisibility(View.VISIBLE);
        }
    }


    private void showExpirationDialog() {
        // Prefills the dialog with the stored expiration, or 600 when unset.
        int changedDuration = PrefsHelper.getInt("prefs_content_expiration_in_seconds", 600);

        RelativeLayout container = new RelativeLayout(getActivity());
        final EditText inputField = new EditText(getActivity());
        inputField.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        );
        // Requests a numeric keyboard so the entry is expected to parse with Integer.valueOf.
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);

        inputField.setTextColor(getResources().getColor(R.color.grey_color));
        inputField.setText(String.valueOf(changedDuration));
        inputField.setBackgroundColor(getResources().getColor(R.color.trans_black_95));

        // Padding values are in pixels, not dp.
        container.setPadding(100, 20, 100, 20);
        container.addView(inputField);

        new AlertDialog.Builder(getActivity())
            .setTitle("Change content expiration in seconds: (default: 300s) ")
            .setView(container)
            .setPositiveButton("OK", (dialog, which) -> {
                // Accepts 2 to 5 characters: "10" and "99999" are stored, while "9" or "123456"
                // only show the toast and leave the stored value unchanged. Five digits fit in an
                // int.
                if (inputField.getText().toString().length() >= 2 && inputField.getText().toString().length() <= 5) {
                    Integer duration = Integer.valueOf(inputField.getText().toString());
                    durationEditText.setText(String.valueOf(duration));
                    PrefsHelper.putInt("prefs_content_expiration_in_seconds", duration.intValue());
                } else {
                    Toast.makeText(getActivity(), "Wrong input: >= 10 and < 10000 ", Toast.LENGTH_SHORT).show();
                }
            })
            .show();
    }

    void togglePrerolls(){
        // An unset key counts as true, so the first toggle turns prerolls off; same
        // set-switch-then-store order as toggleBackend.
        if(PrefsHelper.getBoolean(DEV_PREFS_SHOW_PREROLLS, true)) {
            prerollsSwitch.setChecked(false);
            PrefsHelper.putBoolean(DEV_PREFS_SHOW_PREROLLS, false);
            prerollsTextView.setText(getText(R.string.dev_utils_prerolls_passive));
        }else {
            prerollsSwitch.setChecked(true);
            PrefsHelper.putBoolean(DEV_PREFS_SHOW_PREROLLS, true);
            prerollsTextView.setText(getText(R.string.dev_utils_prerolls_active));
        }
    }

    private void setupPrerollsSwitch(){
        // Treats an unset key as shown, matching the default that togglePrerolls reads.
        if (PrefsHelper.getBoolean(DEV_PREFS_SHOW_PREROLLS, true)){
            prerollsSwitch.setChecked(true);
            prerollsTextView.setText(getText(R.string.dev_utils_prerolls_active));
        } else{
            prerollsSwitch.setChecked(false);
            prerollsTextView.setText(getText(R.string.dev_utils_prerolls_passive));
        }

        prerollsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            togglePrerolls();
        });
    }

    void togglePostrolls(){
        // An unset key counts as true, so the first toggle turns postrolls off.
        if (PrefsHelper.getBoolean(DEV_PREFS_SHOW_POSTROLLS, true)) {
            postrollsSwitch.setChecked(false);
            PrefsHelper.putBoolean(DEV_PREFS_SHOW_POSTROLLS, false);
            postrollsTextView.setText(getText(R.string.dev_utils_postrolls_passive));
        }else {
            postrollsSwitch.setChecked(true);
            PrefsHelper.putBoolean(DEV_PREFS_SHOW_POSTROLLS, true);
            postrollsTextView.setText(getText(R.string.dev_utils_postrolls_active));
        }
    }

    private void setupPostrollsSwitch(){
        // Same default of true as togglePostrolls, so the switch and the toggle agree on an unset
        // key.
        if (PrefsHelper.getBoolean(DEV_PREFS_SHOW_POSTROLLS, true)) {
            postrollsSwitch.setChecked(true);
            postrollsTextView.setText(getText(R.string.dev_utils_postrolls_active));
        }  else{
            postrollsSwitch.setChecked(false);
            postrollsTextView.setText(getText(R.string.dev_utils_postrolls_passive));
        }

        postrollsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            togglePostrolls();
        });
    }


    void toggleAutoplay(){
        // An unset key counts as true, so the first toggle turns autoplay off.
        if (PrefsHelper.getBoolean(DEV_PREFS_NORMAL_PLAY_TO_AUTOPLAY, true)) {
            autoplaySwitch.setChecked(false);
            PrefsHelper.putBoolean(DEV_PREFS_NORMAL_PLAY_TO_AUTOPLAY, false);
            autoplayTextView.setText(getText(R.string.dev_utils_autoplay_passive));
        }else {
            autoplaySwitch.setChecked(true);
            PrefsHelper.putBoolean(DEV_PREFS_NORMAL_PLAY_TO_AUTOPLAY, true);
            autoplayTextView.setText(getText(R.string.dev_utils_autoplay_active));
        }
    }

    private void setupAutoplaySwitch() {
        // Same default of true as toggleAutoplay.
        if (PrefsHelper.getBoolean(DEV_PREFS_NORMAL_PLAY_TO_AUTOPLAY, true)) {
            autoplaySwitch.setChecked(true);
            autoplayTextView.setText(getText(R.string.dev_utils_autoplay_active));
        } else {
            autoplaySwitch.setChecked(false);
            autoplayTextView.setText(getText(R.string.dev_utils_autoplay_passive));
        }

        autoplaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleAutoplay();
        });
    }

    void toggleDrm(){
        // Makes the switch and its label visible on every toggle, whichever branch follows.
        drmSwitch.setVisibility(View.VISIBLE);
        drmTextView.setVisibility(View.VISIBLE);

        // An unset key counts as true, so the first toggle stores false and shows the passive
        // label.
        if (PrefsHelper.getBoolean(DEV_PREFS_DRM_IS_WIDEWINE, true)) {
            drmSwitch.setChecked(false);
            PrefsHelper.putBoolean(DEV_PREFS_DRM_IS_WIDEWINE, false);
            drmTextView.setText(getText(R.string.dev_utils_drm_primetime_passive));
        }else {
            drmSwitch.setChecked(true);
            PrefsHelper.putBoolean(DEV_PREFS_DRM_IS_WIDEWINE, true);
            drmTextView.setText(getText(R.string.dev_utils_drm_widewine_active));
        }
    }

    private void setupDrmSwitch() {
        // Same default of true as toggleDrm, so the restored switch matches what the first toggle
        // flips from.
        if (PrefsHelper.getBoolean(DEV_PREFS_DRM_IS_WIDEWINE, true)) {
            drmSwitch.setChecked(true);
            drmTextView.setText(getText(R.string.dev_utils_drm_widewine_active));
        } else {
            drmSwitch.setChecked(false);
            drmTextView.setText(getText(R.string.dev_utils_drm_primetime_passive));
        }

        // Only place the DRM switch gets its listener, and it is reached only from the first label
        // click in switchDrm.
        drmSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleDrm();
        });
    }

    void toggleCastDebug(){
        // An unset key counts as false, so the first toggle turns cast debug on.
        if (PrefsHelper.getBoolean(DEV_PREFS_SHOW_CAST_DEBUG, false)) {
            castSwitch.setChecked(false);
            PrefsHelper.putBoolean(DEV_PREFS_SHOW_CAST_DEBUG, false);
            castTextView.setText(getText(R.string.dev_utils_cast_passive));
        }else {
            castSwitch.setChecked(true);
            PrefsHelper.putBoolean(DEV_PREFS_SHOW_CAST_DEBUG, true);
            castTextView.setText(getText(R.string.dev_utils_cast_active));
        }
    }
    private void setupCastSwitch(){
        if (PrefsHelper.getBoolean(DEV_PREFS_SHOW_CAST_DEBUG, false)){
            castSwitch.setChecked(true);
            castTextView.setText(getText(R.string.dev_utils_cast_active));
        } else {
            castSwitch.setChecked(false);
            castTextView.setText(getText(R.string.dev_utils_cast_passive));
        }

        // Attached after the restored state, as with the other switches, so restoring does not
        // toggle the flag.
        castSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleCastDebug();
        });
    }



    /**
     * Toggles the SpinningWheel - Loader
     *
     * @param loading should show loading?
     */
    public void toggleProgressBar(boolean loading) {

        // Any exception is only logged, for example getActivity returning null after the fragment
        // is detached, so a loading change at that moment has no effect.
        try {
            FragmentActivity activity = getActivity();
            LoadingFragment progressBar = (LoadingFragment) activity
                    .getSupportFragmentManager().findFragmentByTag("PROGRESS");

            // The "PROGRESS" tag keeps at most one loader: a new one is shown only when none is
            // found, and an existing one is dismissed only when found.
            if (loading && progressBar == null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                LoadingFragment loadingFragment = new LoadingFragment();
                loadingFragment.show(fm, "PROGRESS");
            } else if (!loading && progressBar != null) {
                progressBar.dismiss();
            }
        } catch (Exception e) {
            Timber.d("toggleProgressbar: " + e);
        }
    }

}
