/*
 * Runs the first registration screen, which collects an email, a password, a birth date and a
 * newsletter opt-in, checks them locally and sends them to NetworkServiceClient.register2. The
 * birth date is set only by the spinner picker's onDateSet callback, which stores it in birthDate
 * for the request and shows a display form in the field. submitRegistration runs validateInput
 * first and disables the button while the request runs. On success the user's id is passed to
 * RegistrationActivity2 and this screen finishes; on error the button is re-enabled and an error
 * dialog is shown. The request subscription is kept in a field so onDestroy can unsubscribe it.
 */
package de.seltato.everest.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import de.seltato.everest.controller.ErrorBuilder
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.extension.hideKeyboard
import de.seltato.everest.extension.showError
import de.seltato.everest.model.json.User
import de.seltato.everest.util.ReportingUtils
import de.seltato.tvnow.R
import kotlinx.android.synthetic.main.activity_registration_1.*
import org.jetbrains.anko.startActivity
import rx.Subscription
import rx.subscriptions.Subscriptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class RegistrationActivity1 : BaseActivity(), DatePickerDialog.OnDateSetListener {

    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Starts empty so onDestroy can unsubscribe even when nothing was submitted; each submit
     * replaces it.
     */
    private var subscription: Subscription = Subscriptions.empty()
    /**
     * Format of the birth date sent in the registration request.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
    /**
     * Format of the birth date shown in regDateTextview.
     */
    private val displayDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
    /**
     * Stays empty until a date is picked, and validateInput reports a missing birthday while it is
     * empty.
     */
    private var birthDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_1)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        ReportingUtils.reportRegistrationPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription.unsubscribe()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Closes a picker that may still be open when the activity goes away.
        datePickerDialog?.dismiss()
    }

    override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Picker months are 0-based like GregorianCalendar, so year 1990, month 4, day 7 gives
        // birthDate "1990-05-07" and shows "07.05.1990".
        val startTime = GregorianCalendar(year, month, dayOfMonth)
        // month is 0 indexed
        birthDate = apiDateFormat.format(startTime.time)
        // Clears the missing-birthday error, which validateInput sets but never clears itself.
        regDateTextview.error = null
        regDateTextview.setText(displayDateFormat.format(startTime.time))
    }

    private fun setupViews() {
        setSupportActionBar(toolbar as Toolbar)
        val actionBar = supportActionBar
        // Swaps in the custom action bar layout, hiding back and showing cancel, whose click
        // finishes the screen.
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setCustomView(R.layout.actionbar_custom_layout_login)
            actionBar.setDisplayShowTitleEnabled(false)
            backActionView.visibility = View.GONE
            cancelActionView.visibility = View.VISIBLE
        }

        cancelActionView.setOnClickListener { finish() }
        regReadTerms.paintFlags = regReadTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        regReadTerms.setOnClickListener {
            // The URL is read from the app config at click time; when it is null a toast is shown
            // instead of opening a browser.
            val termsUrl = AppSession.getAppConfig().termsUrl
            if (termsUrl != null) {
                openInBrowser(termsUrl)
            }else {
                val toast = Toast.makeText(this, "Agb Url nicht vorhanden", Toast.LENGTH_LONG).apply {
                    show()
                }
                toast.show()
            }
        }
        regReadPrivacy.paintFlags = regReadPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        regReadPrivacy.setOnClickListener {
            val privacyUrl = AppSession.getAppConfig().privacyUrl
            if (privacyUrl != null) {
                openInBrowser(privacyUrl)
            } else {
                val toast = Toast.makeText(this, "Datenschutz Url nicht vorhanden", Toast.LENGTH_LONG).apply {
                    show()
                }
                toast.show()
            }
        }
        regButton.setOnClickListener { submitRegistration() }
        // Captured once during setup, so the picker's default, latest date and earliest date (1
        // January, 100 years before this year) all come from the time the screen was built.
        val today = Calendar.getInstance()
        regDateTextview.setOnClickListener {
            // A new dialog is built on each tap and kept in the field so onDestroy can dismiss it.
            datePickerDialog = SpinnerDatePickerDialogBuilder()
                    .context(this)
                    .callback(this)
                    .showTitle(true)
                    .defaultDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
                    .maxDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
                    .minDate(today.get(Calendar.YEAR) - 100, 0, 1)
                    .build()

            datePickerDialog?.show()
        }
        // Screen texts come from the localized message lookup by key rather than from layout
        // resources.
        regHeadline.text = ErrorBuilder.lookupLocalizedMessage("mobile.registration.infotext")
        regRecommendationCheckBox.text = ErrorBuilder.lookupLocalizedMessage("mobile.newsletter.opt-in.text")
        regAgbTextView.text = ErrorBuilder.lookupLocalizedMessage("mobile.login.registration.disclaimer-text")
        regDateInfoTextView.text = ErrorBuilder.lookupLocalizedMessage("mobile.registration.birthday.infotext")
    }

    fun submitRegistration() {
        if (!validateInput()) {
            return
        }
        // Stays disabled until onRegistrationError re-enables it, which blocks duplicate requests
        // while one is pending.
        regButton.isEnabled = false
        // Email and password are sent exactly as typed, without trimming.
        val email = regEmailEdittext.text.toString()
        val password = regPasswortEdittext1.text.toString()
        val agree = regRecommendationCheckBox.isChecked
        subscription = NetworkServiceClient.register2(email, password, birthDate, agree)
                .subscribe(this::onRegistrationSuccess, this::onRegistrationError)
    }

    /**
     * Checks every field before returning, so all errors appear at once, and returns true only
     * when none was found.
     */
    fun validateInput(): Boolean {

        val emailEditText = findViewById<AppCompatEditText>(R.id.regEmailEdittext)
            val emailAddress = emailEditText!!.text.toString()
            val passwordEditText = findViewById<AppCompatEditText>(R.id.regPasswortEdittext1)
        val password = passwordEditText!!.text.toString()
        var errorFound = false

        if (emailAddress.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            emailEditText!!.error = ErrorBuilder.lookupLocalizedMessage("mobile.profile.data.error.email-invalid")
            errorFound = true
        }
        else {
            emailEditText!!.error = null
        }

        // Valid lengths are 6 to 18 inclusive: 5 characters fails, 18 passes, 19 fails.
        if (password.isEmpty() || password.length < 6 || password.length > 18 ) {
            passwordEditText!!.error = ErrorBuilder.lookupLocalizedMessage("mobile.profile.password.error.new-too-short-long")
            errorFound = true
        }
        else {
            passwordEditText!!.error = null
        }

        if(birthDate.isEmpty()) { //TODO aendern
            regDateTextview.error = ErrorBuilder.lookupLocalizedMessage("mobile.registration.error.empty-birthday")
            errorFound = true
        }
        return !errorFound
}
    fun onRegistrationSuccess(user: User) {
        regEmailEdittext.hideKeyboard()
        regPasswortEdittext1.hideKeyboard()
        // The new user's id is passed under the "id" extra, and finishing removes this screen from
        // the back stack.
        startActivity<RegistrationActivity2>("id" to user.id)
        finish()
    }

    fun onRegistrationError(e: Throwable) {
        // Stored user data is cleared before the user can try again.
        NetworkServiceClient.clearUserData()
        regButton.isEnabled = true
        // The dialog's only action closes it and leaves the entered fields in place.
        showError {
            setThrowable(e)
            setPositiveAction {
                dismissDialog()
            }
        }
    }

    private fun openInBrowser(url: String) {
        val uri = Uri.parse(url)
        // Opens the URL in whichever app handles ACTION_VIEW for it.
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(browserIntent)
    }
}
