/*
 * Shows the migrate to mpa dialog using the DialogMigrateToMpa theme, with no title, a transparent
 * window and no cancelling. The info link is underlined and calls onInfoClicked, and the action
 * button calls onActionClicked. The button's label comes from the view model's actionLabelId
 * string resource. The fragment doesn't navigate by itself: it observes the view model's events
 * and hands each one to the injected NavigationHandler.
 */
package de.elletec.plus.ui.mobile.common

import android.graphics.Paint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.databinding.FragmentMigrationToMpaBinding
import javax.inject.Inject

/**
 * A Fragment representation of the migrate to mpa dialog
 */
@AndroidEntryPoint
class MigrateToMpaFragment : Hilt_MigrateToMpaFragment() {

    @Inject
    lateinit var navigationHandler: NavigationHandler

    private var _binding: FragmentMigrationToMpaBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView has set the binding.
     */
    private val binding get() = _binding ?: error("Required value was null.")

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    private val viewModel: MigrateToMpaViewModel by viewModels()

    /**
     * Applies this style to the dialog the fragment creates.
     */
    override fun getTheme(): Int = R.style.DialogMigrateToMpa

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = false
        }
        _binding = FragmentMigrationToMpaBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvInfoLink.apply {
                // The bitwise OR adds underlining and keeps the text's other paint flags.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener { viewModel.onInfoClicked() }
            }
            btnAction.apply {
                setOnClickListener { viewModel.onActionClicked() }
                // actionLabelId is a string resource id, and its label is read once each time the
                // view is created.
                text = getString(viewModel.actionLabelId)
            }
        }
        // Each navigation event the view model emits is passed to navigationHandler.onNavigate.
        observeWithFragment(viewModel.events, navigationHandler::onNavigate)
    }
}
