/*
 * Shows a feedback dialog that cannot be cancelled and offers to open a contact form; each of its
 * two buttons reports its label through ReportingUtils and dismisses the dialog. The fragment
 * binds to a Custom Tabs service in onCreate and unbinds in onDestroy. The service is found
 * through CustomTabsHelper. The connection callbacks set and clear the client that
 * getCustomTabsSession reads, and on connect the client is warmed up and the contact URL is
 * pre-fetched through a session. openContactForm opens the URL in a Custom Tab with that session
 * when there is one. If building or launching throws, it falls back to a plain ACTION_VIEW intent.
 */
package de.seltato.everest.view.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.DialogFragment

import de.seltato.everest.EverestApp
import de.seltato.everest.controller.ErrorBuilder
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.view.custom_tab_shared.CustomTabsHelper
import de.seltato.everest.view.custom_tab_shared.ServiceConnection
import de.seltato.everest.view.custom_tab_shared.ServiceConnectionCallback
import de.seltato.tvnow.R

import timber.log.Timber

class RatingContactDialog : DialogFragment(),
        ServiceConnectionCallback {

    /**
     * Cached session, only kept while customTabsClient is non-null; getCustomTabsSession enforces
     * this on every read.
     */
    private var customTabsSession: CustomTabsSession? = null

    private var customTabsClient: CustomTabsClient? = null
    private var serviceConnection: CustomTabsServiceConnection? = null
    /**
     * Starts empty, so the first bind looks the package up. It becomes null when no Custom Tabs
     * provider is found, and no binding is attempted then.
     */
    private var customTabsPackage: String? = ""

    // Creates a session lazily once a client is connected; drops it while disconnected.
    private fun getCustomTabsSession(): CustomTabsSession? {
        if (customTabsClient == null) {
            customTabsSession = null
        } else if (customTabsSession == null) {
            customTabsSession = customTabsClient?.newSession(null)
        }
        return customTabsSession
    }

    /**
     * The same URL is pre-fetched on connect and opened on tap, so the mayLaunchUrl hint matches
     * the page that is actually launched.
     */
    private val contactUrl = "https://hilfe.example/hc/de/requests/new?ticket_form_id=27632&tag=rate"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding starts before the view exists, which gives the service time to connect and
        // pre-fetch before the positive button can be pressed.
        bindCustomTabsService()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
                R.layout.rating_contact_dialog,
                container, false)

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setWindowAnimations(R.style.dialog_animation_fade)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(de.seltato.everest.R.id.title)!!.text = ErrorBuilder.lookupLocalizedMessage("mobile.rating.feedback.headline")
        requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.positiveButton)!!.text = ErrorBuilder.lookupLocalizedMessage("mobile.rating.feedback.option-first")
        requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.negativeButton)!!.text = ErrorBuilder.lookupLocalizedMessage("mobile.rating.feedback.option-second")

        // Back presses and outside taps cannot close the dialog, so it ends only through one of
        // the two buttons, and each button reports the choice.
        isCancelable = false

        // openContactForm runs before dismiss, while the fragment is still attached, because it
        // calls requireContext.
        requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.positiveButton)!!.setOnClickListener {
            openContactForm()
            val button = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.positiveButton)!!
            // Both buttons report under the same key, and only the button label tells the two
            // choices apart.
            ReportingUtils.reportRatingPrompt("kontaktformular_aufforderung", button.text.toString())
            dismiss()
        }
        requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.negativeButton)!!.setOnClickListener {
            val button = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.negativeButton)!!
            ReportingUtils.reportRatingPrompt("kontaktformular_aufforderung", button.text.toString())
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the bind in onCreate, so the service connection does not outlive the
        // fragment.
        unbindCustomTabsService()
    }

    override fun onServiceConnected(client: CustomTabsClient?) {
        customTabsClient = client

        // warmup and mayLaunchUrl are only hints; with a null client, both calls are skipped.
        customTabsClient?.warmup(0L)
        val customTabsSession = getCustomTabsSession()
        customTabsSession?.mayLaunchUrl(Uri.parse(contactUrl), null, null)
    }
    override fun onServiceDisconnected() {
        // Clearing the client makes the next getCustomTabsSession drop the cached session and
        // return null.
        customTabsClient = null
    }

    fun openContactForm() {
        try {
            // The builder accepts a null session; the tab then opens without the pre-fetched
            // session.
            val builder = CustomTabsIntent.Builder(getCustomTabsSession())
            builder.setToolbarColor(EverestApp.getAppContext().getColor(R.color.blue_actionbar_start))
                    .setShowTitle(true)
            builder.setStartAnimations(requireContext(), R.anim.fade_in, R.anim.fade_out)
            builder.setExitAnimations(requireContext(), R.anim.fade_in, R.anim.fade_out)
            val customTabsIntent = builder.build()

            CustomTabsHelper.prepareIntent(requireContext(), customTabsIntent.intent)

            customTabsIntent.launchUrl(requireContext(), Uri.parse(contactUrl))
        } catch (e: Exception) {
            Timber.e("contact form: $e")
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(contactUrl))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e("contact form: $e")
            }
        }
    }


    private fun bindCustomTabsService() {
        // Already connected, so there is nothing to bind.
        if (customTabsClient != null) return
        if (customTabsPackage.isNullOrEmpty()) {
            customTabsPackage = CustomTabsHelper.findPackageName(requireContext())
            if (customTabsPackage == null) {
                return
            }
        }
        serviceConnection = ServiceConnection(this)
        // customTabsPackage is non-null here: either it was already non-empty, or the lookup above
        // just returned non-null.
        val ok = CustomTabsClient.bindCustomTabsService(requireContext(), customTabsPackage!!, serviceConnection!!)
        if (ok) {
            Timber.d("bindCustomTabsService: bind to service")
        } else if  (!ok){
            serviceConnection = null
        }
    }

    private fun unbindCustomTabsService() {
        if (serviceConnection == null) return
        // When the fragment is detached, context is null and unbindService is skipped, but the
        // client and session are still cleared.
        context?.unbindService(serviceConnection!!)
        customTabsClient = null
        customTabsSession = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
