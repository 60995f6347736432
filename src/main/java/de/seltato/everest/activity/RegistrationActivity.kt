/*
 * Collects a registration form (email typed twice, password, birth date, terms and newsletter
 * checkboxes), checks it locally, then sends two requests in a row and opens a success screen.
 * setupViews wires all listeners. The date picker reports back through onDateSet, which fills
 * birthDate for validateInput and the request. The button runs submitRegistration, then
 * validateInput, then sendRegistration; its success calls subscribeNewsletter, which sends the
 * terms confirmation and then calls showSuccessScreen. Either request's failure goes to onError.
 * requestSubscription holds whichever request is in flight and is cancelled in onDestroy.
 */
package de.seltato.everest.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import de.seltato.everest.controller.ErrorBuilder
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.extension.hideKeyboard
import de.seltato.everest.extension.showError
import de.seltato.everest.util.ReportingUtils
import de.seltato.tvnow.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

import kotlinx.android.synthetic.main.activity_registration.*

import rx.Subscription
import rx.subscriptions.Subscriptions

class RegistrationActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    private var dateDialog: DatePickerDialog? = null
    /**
     * Starts empty so onDestroy can unsubscribe even when nothing was sent; each request step
     * overwrites it with the current request.
     */
    private var requestSubscription: Subscription = Subscriptions.empty()
    /**
     * Birth date as sent to the server, e.g. 5 March 1990 becomes "1990-03-05"; displayDateFormat
     * below shows it as "05.03.1990".
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
    private val displayDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
    /**
     * Stays empty until a date is picked, and validateInput treats empty as missing.
     */
    private var birthDate: String = ""

    // Lifecycle
    // ---------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        setupViews()
    }

    override fun onStart() {
        super.onStart()
        ReportingUtils.reportRegistrationPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending request so its callbacks do not touch views of a destroyed activity.
        requestSubscription.unsubscribe()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        dateDialog?.dismiss()
    }

    /**
     * The month is zero-based, as GregorianCalendar expects: picking March passes 2 and yields
     * "yyyy-03-dd". Clearing the error removes the missing-date message validateInput may have
     * set.
     */
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = GregorianCalendar(year, month, dayOfMonth)
        birthDate = apiDateFormat.format(calendar.time)
        regDateTextview.error = null
        regDateTextview.setText(displayDateFormat.format(calendar.time))
    }

    // View Logic
    // ---------------------------------------------------------------------------------------------------------------


    private fun setupViews() {

        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setCustomView(R.layout.actionbar_custom_layout_login)
            setDisplayShowTitleEnabled(false)

            // init Toolbar ActionView Button.
            backActionView.visibility = View.VISIBLE
        }

        backActionView.setOnClickListener {
            finish()
        }

        // init TextView and Set underline text AGB.
        regReadTerms.paintFlags = regReadTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        regReadTerms.setOnClickListener {
            // Opens the configured terms URL in a browser; if the config has none, a toast says so
            // instead.
            AppSession.getAppConfig().termsUrl?.let { url ->
                launchUrl(url)
            } ?: run {
                Toast.makeText(this, "Agb Url nicht vorhanden", Toast.LENGTH_LONG).show()
            }

        }

        // init TextView and Set underline text Privacy
        regReadPrivacy.paintFlags = regReadPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        regReadPrivacy.setOnClickListener {
            AppSession.getAppConfig().privacyUrl?.let { url ->
                launchUrl(url)
            } ?: run {
                Toast.makeText(this, "Datenschutz Url nicht vorhanden", Toast.LENGTH_LONG).show()
            }

        }

        // submit registration
        regButton.setOnClickListener {
            submitRegistration()
        }

        // birth date picker, limited to the last 100 years up to today
        val calendar = Calendar.getInstance()

        // calendar is read once at setup, so "today" is the day the screen was built. With year
        // 2024, dates run from 1 January 1924 to today, defaulting to today.
        regDateTextview.setOnClickListener {
            val builder = SpinnerDatePickerDialogBuilder()
                    .context(this)
                    .callback(this)
                    .showTitle(true)
                    .defaultDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                    .maxDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                    .minDate(calendar[Calendar.YEAR] - 100, 0, 1)

            // Each click builds a new dialog; keeping it in the field lets onDestroy dismiss it.
            dateDialog = builder.build()
            dateDialog?.show()
        }

        // Set localized texts.
        regHeadline.text = ErrorBuilder.lookupLocalizedMessage("mobile.registration.infotext")
        regRecommendationCheckBox.text = ErrorBuilder.lookupLocalizedMessage("mobile.newsletter.opt-in.text")
        regAgbCheckBox.text = ErrorBuilder.lookupLocalizedMessage("mobile.login.registration.disclaimer-text")
        regDateInfoTextView.text = ErrorBuilder.lookupLocalizedMessage("mobile.registration.birthday.infotext")

    }


    // Register Logic
    // ---------------------------------------------------------------------------------------------------------------


    private fun submitRegistration() {

        // validateInput sets the inline field errors itself, so a failed check just stops here.
        if (!validateInput()) {
            return
        }

        // Blocks a second submit while the request runs; onError re-enables it, and success leaves
        // the screen.
        regButton.isEnabled = false

        // The repeated email field is used; validateInput already required it to equal the first.
        val email = regEmailEdittext2.text.toString()
        val password = regPasswortEdittext1.text.toString()

        requestSubscription = NetworkServiceClient
                .sendRegistration(email, password, birthDate)
                .subscribe({ subscribeNewsletter() }, this::onError)

    }


    private fun validateInput(): Boolean {
        val email1 = regEmailEdittext1.text.toString()
        val email2 = regEmailEdittext2.text.toString()
        val password1 = regPasswortEdittext1.text.toString()

        // Every check runs even after one fails, so all invalid fields show their errors at once.
        var isValid = true

        if (email1.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email1).matches()) {
            regEmailEdittext1.error = null
        } else {
            regEmailEdittext1.error = ErrorBuilder.lookupLocalizedMessage("mobile.profile.data.error.email-invalid")
            isValid = false
        }

        if (email2.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email2).matches() && email1 == email2) {
            regEmailEdittext2.error = null
        } else {
            regEmailEdittext2.error = ErrorBuilder.lookupLocalizedMessage("mobile.profile.email.error.repeat-invalid")
            isValid = false
        }

        // Accepts 6 to 18 characters inclusive: 5 fails, 18 passes, 19 fails.
        if (password1.isNotEmpty() && password1.length >= 6 && password1.length <= 18) {
            regPasswortEdittext1.error = null
        } else {
            regPasswortEdittext1.error = ErrorBuilder.lookupLocalizedMessage("mobile.profile.password.error.new-too-short-long")
            isValid = false
        }

        // Only sets the error; onDateSet clears it once a date is picked.
        if (birthDate.isEmpty()) {
            regDateTextview.error = ErrorBuilder.lookupLocalizedMessage("mobile.registration.error.empty-birthday")
            isValid = false
        }

        // The terms must be accepted before registering.
        if (regAgbCheckBox.isChecked) {
            regAgbCheckBox.error = null
        } else {
            regAgbCheckBox.error = ErrorBuilder.lookupLocalizedMessage("mobile.login.registration.disclaimer-text")
            isValid = false
        }

        return isValid
    }


    /**
     * Shared failure handler for both requests: clears the client's user data, re-enables the
     * button for a retry and shows an error dialog.
     */
    fun onError(throwable: Throwable) {
        NetworkServiceClient.clearUserData()
        regButton.isEnabled = true

        showError {
            setThrowable(throwable)
            setPositiveAction {
                dismissDialog()
            }
        }
    }

    /**
     * Second step, run only after sendRegistration succeeds; hiding the keyboard clears the view
     * for the result.
     */
    fun subscribeNewsletter() {

        regEmailEdittext1.hideKeyboard()
        regEmailEdittext2.hideKeyboard()
        regPasswortEdittext1.hideKeyboard()

        // Sends the current states of both checkboxes; success moves on to showSuccessScreen and
        // failure goes to onError.
        requestSubscription = NetworkServiceClient.sendAgbConfirmation(regAgbCheckBox.isChecked, regRecommendationCheckBox.isChecked)
                .subscribe(
                        { showSuccessScreen() },
                        this::onError
                )

    }

    private fun showSuccessScreen() {
        // Clears the client's user data, as onError does. finish then removes the registration
        // screen from the back stack behind the success screen.
        NetworkServiceClient.clearUserData()
        startActivity(Intent(this, RegistrationSuccessActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * Uses an ACTION_VIEW intent, leaving the choice of app to the system.
     */
    private fun launchUrl(url: String) {
        val uri = Uri.parse(url)

        val launchBrowser = Intent(Intent.ACTION_VIEW, uri)
        startActivity(launchBrowser)
    }



}
