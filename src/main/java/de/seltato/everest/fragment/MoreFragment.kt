/*
 * Builds the tab in onViewCreated from the current app config and refreshes only the log-in line
 * in onStart, so that line matches the session each time the tab becomes visible. This class
 * builds the menu buttons only when the view is created, not when the config changes later.
 */
package de.seltato.everest.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.tvnow.R

/**
 * The More tab: one button per menu entry of the app config (each opens its page in the web view of this tab), the
 * log-in or log-out line and the app version.
 */
class MoreFragment : BaseFragment(), MainActivity.OnReselectedDelegate {

    lateinit var versionTextView: TextView
    lateinit var toggleLoginTextView: TextView
    lateinit var buttonContainer: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a view id missing from the layout fail right here rather than at first use.
        versionTextView = view.findViewById<TextView>(R.id.more_version_textview)!!
        toggleLoginTextView = view.findViewById<TextView>(R.id.more_toggle_login_textview)!!
        buttonContainer = view.findViewById<LinearLayout>(R.id.more_submenu_button_container)!!
        toggleLoginTextView.setOnClickListener { toggleLoginState() }
        // Shows the versionName from the installed package info of this app itself.
        versionTextView.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        // Cleared first so the container holds only the buttons added below.
        buttonContainer.removeAllViews()
        for (item in AppSession.getAppConfig().listMoreMenu) {
            val button = Button(requireContext())
            button.text = item.name
            // Each listener captures its own item; if the host is not a MainActivity, the safe
            // call turns the click into a no-op.
            button.setOnClickListener { (activity as? MainActivity)?.openMoreWebView(item, false) }
            buttonContainer.addView(button)
        }
    }

    override fun onStart() {
        super.onStart()
        toggleLoginTextView.setText(if (AppSession.hasUserToken()) R.string.more_logout else R.string.login_title)
    }

    /** Signed in, this logs out; signed out, it opens the log-in screen. */
    fun toggleLoginState() {
        if (AppSession.hasUserToken()) {
            // The label switches at once, without waiting for logout to finish; onStart sets it
            // again from the session the next time the tab starts.
            NetworkServiceClient.logout()
            toggleLoginTextView.setText(R.string.login_title)
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * Reselecting this tab needs no action.
     */
    override fun onReselected() {
    }
}
