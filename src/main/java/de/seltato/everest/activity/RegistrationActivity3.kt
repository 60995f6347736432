/*
 * Shows a payment step of registration for the user id taken from the "id" intent extra. Two
 * subheadlines are filled from localized messages, and the login action bar shows cancel instead
 * of back. OK shows a long toast containing that id, while both cancel controls finish the
 * activity.
 */
package de.seltato.everest.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import de.seltato.everest.controller.ErrorBuilder
import de.seltato.tvnow.R
import kotlinx.android.synthetic.main.actionbar_custom_layout_login.*
import kotlinx.android.synthetic.main.activity_registration_3.*
import rx.Subscription
import rx.subscriptions.Subscriptions

class RegistrationActivity3 : BaseActivity() {
  private var subscription: Subscription = Subscriptions.empty()
  private var userId: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_registration_3)
    // An empty string when the extras bundle or the "id" entry is missing; the id is read only by
    // the OK toast.
    userId = intent.extras?.getString("id", "") ?: ""

    reg3SubHeadline1.text = ErrorBuilder.lookupLocalizedMessage("mobile.registration.payment.text1")
    reg3SubHeadline2.text = ErrorBuilder.lookupLocalizedMessage("mobile.registration.payment.text2")

    setSupportActionBar(toolbar as Toolbar)
    supportActionBar?.apply {
      setDisplayShowCustomEnabled(true)
      setCustomView(R.layout.actionbar_custom_layout_login)
      setDisplayShowTitleEnabled(false)
      backActionView.visibility = View.GONE
      cancelActionView.visibility = View.VISIBLE
    }

    buttonOK.setOnClickListener {
      val toast = Toast.makeText(this, "KAUFEN!!! User-Id = " + userId, Toast.LENGTH_LONG)
      toast.show()
    }

    buttonCancel.setOnClickListener {
      finish()
    }

    cancelActionView.setOnClickListener {
      finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    subscription.unsubscribe()
    // Requests the fade-in and fade-out animations for the transition away from this screen.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
  }
}
