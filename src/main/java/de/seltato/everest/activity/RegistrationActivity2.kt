/*
 * Collects a registration step's details (first and last name, gender and country) for the user
 * whose id arrives in the "id" intent extra. It sends them through NetworkServiceClient and, on
 * success, opens RegistrationActivity3 with the id of the returned User. onCreate must read the id
 * before register can run, because register passes userId into the request. The request's
 * Subscription is kept in a field so onDestroy can cancel it.
 */
package de.seltato.everest.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.extension.hideKeyboard
import de.seltato.everest.extension.showError
import de.seltato.everest.model.json.User
import de.seltato.tvnow.R
import kotlinx.android.synthetic.main.actionbar_custom_layout_login.*
import kotlinx.android.synthetic.main.activity_registration_2.*
import org.jetbrains.anko.startActivity
import rx.Subscription
import rx.subscriptions.Subscriptions
import java.text.Collator
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class RegistrationActivity2 : BaseActivity() {
  /**
   * Starts empty so onDestroy can call unsubscribe even when register never ran.
   */
  private var subscription: Subscription = Subscriptions.empty()
  private var userId: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_registration_2)
    // Falls back to an empty string when the extras bundle or the "id" entry is missing.
    userId = intent.extras?.getString("id", "") ?: ""
    setupViews()
  }

  override fun onDestroy() {
    super.onDestroy()
    subscription.unsubscribe()
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
  }

  private fun setupViews() {
    setSupportActionBar(toolbar as Toolbar)
    supportActionBar?.apply {
      setDisplayShowCustomEnabled(true)
      setCustomView(R.layout.actionbar_custom_layout_login)
      setDisplayShowTitleEnabled(false)
      backActionView.visibility = View.GONE
      cancelActionView.visibility = View.VISIBLE
    }

    cancelActionView.setOnClickListener {
      finish()
    }

    val locales = Locale.getISOCountries()
    val countryList = ArrayList<String?>()

    // Country names are shown in German, independent of the device language
    Locale.setDefault(Locale("de"))

    // Locale.setDefault changes the default for the whole process, and both displayCountry here
    // and displayName in getCountryCode read it, so shown names and matched names agree; for
    // example "DE" yields "Deutschland".
    for (locale in locales) {
      val language = Locale("", locale).displayCountry
      countryList.add(language)
    }

    // The German Collator sorts umlauts by letter rules, so "Österreich" lands near the O names
    // instead of after Z as plain string comparison would put it.
    Collections.sort(countryList,Collator.getInstance(Locale.GERMAN))

    val dataAdapter = ArrayAdapter(this, R.layout.item_spinner_dropdown_white, countryList)

    countrySpinner.adapter = dataAdapter
    countrySpinner.setSelection(dataAdapter.getPosition("Deutschland"))

    buttonOK.setOnClickListener {
      register()
    }

    buttonCancel.setOnClickListener {
      finish()
    }
  }

  fun register() {
    if (!validateFields()) return

    // Disabled so repeated taps cannot send duplicate requests; onError enables it again, while
    // success finishes the activity.
    buttonOK.isEnabled = false

    // Only a checked radioMale sends "m"; any other state, including no selection, sends "w".
    var gender = "w"
    if (radioMale.isChecked) {
      gender = "m"
    }
    val firstName = firstName.text.toString()
    val lastName = lastName.text.toString()
    val country = getCountryCode(countrySpinner.selectedItem.toString())

    subscription = NetworkServiceClient.registerAdditionalProperties2(
        userId = userId,
        additionalProperty = gender,
        firstName = firstName,
        lastName = lastName,
        country = country
        ).subscribe({
      onNext(it)
    }, {
      onError(it)
    })
  }

  // Maps a displayed country name back to its ISO country code
  private fun getCountryCode(countryName: String): String {
    // Scans every ISO code and compares its display name in the current default locale with the
    // spinner text, so "Deutschland" maps back to "DE"; returns an empty string when nothing
    // matches.
    for (countryCode in Locale.getISOCountries()) {
      val locale = Locale("", countryCode)
      if (locale.displayName == countryName) {
        return locale.country
      }
    }

    return ""
  }

  /**
   * Checks both fields before returning so each empty one is marked at once, and clears an earlier
   * error on a filled field; null text counts as empty.
   */
  fun validateFields(): Boolean {
    var validationResult = true
    if (firstName.text?.isEmpty() ?: true) {
      firstName.error = "Bitte fülle alle Felder aus!"
      validationResult = false
    } else {
      firstName.error = null
    }
    if (lastName.text?.isEmpty() ?: true) {
      lastName.error = "Bitte fülle alle Felder aus!"
      validationResult = false
    } else {
      lastName.error = null
    }

    return validationResult
  }

  fun onNext(user: User) {
    firstName.hideKeyboard()
    lastName.hideKeyboard()

    // Forwards the id from the server's User rather than the incoming userId, then finishes so
    // back navigation skips this form.
    startActivity<RegistrationActivity3>("id" to user.id)
    finish()
  }

  fun onError(e: Throwable) {
    // Re-enabled so the user can retry after dismissing the dialog.
    buttonOK.isEnabled = true

    showError {
      setThrowable(e)
      setPositiveAction {
        dismissDialog()
      }
    }
  }
}
