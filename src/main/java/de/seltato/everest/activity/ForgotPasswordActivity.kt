/*
 * Keeps one request at a time in subscription, which send replaces and onDestroy unsubscribes, so
 * the callbacks cannot run on a destroyed screen. The button stays disabled while a request is in
 * flight and is enabled again only on failure.
 */
package de.seltato.everest.activity

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import butterknife.ButterKnife
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.tvnow.R
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Password recovery, opened from the log-in screen: the e-mail address entered is checked, then the backend is
 * asked to send the recovery mail. The screen closes once the request is accepted; otherwise the error shows.
 */
class ForgotPasswordActivity : BaseActivity() {
    lateinit var emailEditText: EditText
    lateinit var errorTextView: TextView
    lateinit var sendButton: AppCompatButton
    /**
     * Starts empty so onDestroy can unsubscribe even if send never ran.
     */
    private var subscription: Subscription = Subscriptions.empty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        ButterKnife.bind(this)
    }

    fun send() {
        // Trimmed first, so surrounding spaces don't fail the pattern; an empty field fails it and
        // shows the invalid-mail error without any request.
        val email = emailEditText.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(getString(R.string.login_error_not_valid_mail))
            return
        }
        // A message left over from an earlier attempt is hidden before the new request.
        errorTextView.visibility = View.GONE
        sendButton.isEnabled = false
        subscription = NetworkServiceClient.requestPasswordRecovery(email).subscribe({
            Toast.makeText(this, R.string.forgot_password_sent, Toast.LENGTH_LONG).show()
            finish()
        }) {
            sendButton.isEnabled = true
            showError(getString(R.string.forgot_password_failed))
        }
    }

    private fun showError(message: String) {
        errorTextView.text = message
        errorTextView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        subscription.unsubscribe()
        super.onDestroy()
    }
}
