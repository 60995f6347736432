/*
 * Confirms a finished registration by showing a localized email-verification text. Both
 * regSuccessButton and the action bar's back control close the screen. onStart reports the confirm
 * page each time the activity becomes visible, not only when it is first created.
 */
package de.seltato.everest.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.seltato.everest.controller.ErrorBuilder
import de.seltato.everest.util.ReportingUtils
import de.seltato.tvnow.R
import kotlinx.android.synthetic.main.actionbar_custom_layout_login.*
import kotlinx.android.synthetic.main.activity_registration_success.*

class RegistrationSuccessActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_registration_success)

    regSuccessButton.setOnClickListener {
      finish()
    }

    // The localized text contains escaped line breaks
    regSuccessTextView.text = ErrorBuilder.lookupLocalizedMessage("mobile.paymentcart.modal.verify-email.info-text").replace("\\n", "\n")

    setSupportActionBar(toolbar as Toolbar)
    supportActionBar?.apply {
      setDisplayShowCustomEnabled(true)
      setCustomView(R.layout.actionbar_custom_layout_login)
      setDisplayShowTitleEnabled(false)
      // Only the back control is made visible here; cancelActionView keeps whatever visibility the
      // custom layout gives it.
      backActionView.visibility = View.VISIBLE
    }

    backActionView.setOnClickListener {
      finish()
    }
  }

  override fun onStart() {
    super.onStart()
    ReportingUtils.reportRegistrationConfirmPage()
  }
}
