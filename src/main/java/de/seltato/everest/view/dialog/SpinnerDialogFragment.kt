/*
 * Shows a list of strings as a frameless dropdown dialog. onCreate sizes it from the item count
 * and screen size, and onStart places it at a stored touch position with a scale-in animation.
 * Callers build it with newInstance and chain the setters before showing it. Those setters only
 * write fields that onViewCreated and onStart read later. Across recreation, only touchPosition
 * (through StateSaver) and the adapter's selected item (through the bundle) are restored.
 */
package de.seltato.everest.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import de.seltato.everest.EverestApp
import de.seltato.everest.adapter.DropDownAdapter
import de.seltato.everest.animation.PropertyAnimatorHelper
import de.seltato.everest.interfaces.OnAnimationEndListener
import de.seltato.everest.util.ScreenUtils
import de.seltato.everest.view.dialog.SpinnerDialogLayout.OnDismissListener
import de.seltato.everest.view.dialog.SpinnerDialogLayout.TouchPosition
import de.seltato.tvnow.R
import timber.log.Timber
import de.seltato.everest.R as EverestR

class SpinnerDialogFragment : DialogFragment() {

    //view vars
    private var popupWidth = 0
    private var popupHeight = 0
    private var fixedWidth = 0
    private var selectedIndex = 0

    //helper vars
    private var dismissListener: OnDismissListener? = null
    /**
     * Saved and restored by StateSaver. The restore runs in onViewCreated, before onStart reads
     * the value to place the window. While it is null, the window keeps its default placement and
     * no scale-in animation plays.
     */
    @State var touchPosition: TouchPosition? = null

    //content vars
    val adapter by lazy { DropDownAdapter(context!!, items) }
    private var items = ArrayList<String>()
    private var defaultItem = ""
    private var selectedItem = ""


    companion object {
        fun newInstance(items: ArrayList<String>): SpinnerDialogFragment {
            val fragment = SpinnerDialogFragment()
            val args = Bundle()
            args.putStringArrayList("spinner_dialog_items", items)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog)

        // A missing argument leaves items empty, which makes popupHeight 0.
        arguments?.getStringArrayList("spinner_dialog_items")?.let { items.addAll(it) }

        val actionBarHeight = EverestApp.getAppResources().getDimension(R.dimen.action_bar_height).toInt()
        val mosaicItemHeight = EverestApp.getAppResources().getDimension(R.dimen.mosaic_item_height).toInt()
        val stationButtonHeight = EverestApp.getAppResources().getDimension(R.dimen.station_button_height).toInt()

        // Example: 20 items at 48px give 960. On an 800px screen with a 56px action bar and a 64px
        // station button, the limit is 680. Since 960 exceeds it, the height becomes 680 - 64 =
        // 616.
        popupHeight = items.size * mosaicItemHeight
        //popup would be bigger than screen height without exiting stations panel (including station button)
        val maxSpinnerHeight = ScreenUtils.getScreenHeight(context!!) - actionBarHeight - stationButtonHeight
        if (popupHeight > maxSpinnerHeight) popupHeight = maxSpinnerHeight - stationButtonHeight

        // This width is only a default; onStart uses fixedWidth instead whenever it is positive.
        popupWidth = if (EverestApp.isTablet()) {
            ScreenUtils.getScreenWidth(context!!) / 2
        } else {
            EverestApp.getAppResources().getDimension(R.dimen.station_button_mosaic_spinner_genre_width).toInt()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spinner_dialog_dropdown, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.selectedPosition = selectedIndex
        adapter.setDefaultItem(defaultItem)
        val layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(EverestR.id.spinnerDialogRecyclerview)!!.layoutManager = layoutManager
        view.findViewById<RecyclerView>(EverestR.id.spinnerDialogRecyclerview)!!.setHasFixedSize(true)
        view.findViewById<RecyclerView>(EverestR.id.spinnerDialogRecyclerview)!!.adapter = adapter
        // Runs after the adapter is attached, so the restored touchPosition is in place before
        // onStart.
        StateSaver.restoreInstanceState(this, savedInstanceState)

        // The saved selection is applied first. A non-empty value from setSelectedItem then
        // overwrites it below.
        if (savedInstanceState != null) adapter.selectItem(savedInstanceState.getString("spinner_dialog_selected_items") ?: "")

        if (selectedItem.isNotEmpty()) {
            adapter.selectedItem = selectedItem
        }

        // Posting defers the scroll until after the first layout pass, so the list opens at its
        // first row.
        Handler().post {
            this.view?.findViewById<RecyclerView>(EverestR.id.spinnerDialogRecyclerview)?.scrollToPosition(0)
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog, no window exists to size, so nothing below runs.
        val dialog = this.dialog ?: return

        val window = dialog.window!!
        var wlp = window.attributes
        wlp.width = if (fixedWidth > 0) fixedWidth else popupWidth
        wlp.height = popupHeight
        wlp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        wlp.dimAmount = 0.0f

        // Top-left gravity makes x and y absolute offsets from the screen's top-left corner. The
        // list then scales from 0 to 1 around pivotX.
        touchPosition?.let { touchPosition ->
            val screenWidth = ScreenUtils.getScreenWidth(context!!)
            Timber.d("onStart: screenWidth: $screenWidth | touchPosition.leftOffset: ${touchPosition.leftOffset} | touchPosition.topOffset: ${touchPosition.topOffset} | touchPosition.pivotX: ${touchPosition.pivotX}")
            window.setGravity(Gravity.TOP or Gravity.LEFT)
            wlp.y = touchPosition.topOffset
            wlp.x = touchPosition.leftOffset
            PropertyAnimatorHelper.animateScale(view?.findViewById<RecyclerView>(EverestR.id.spinnerDialogRecyclerview), 0, 1, touchPosition.pivotX, true, null).start()
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        window.attributes?.windowAnimations = R.style.SpinnerDialog
        // Writing the attributes back is what applies the width, height, offsets and dim amount.
        window.attributes = wlp
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
        // Stored under the key that onViewCreated reads back after recreation.
        outState.putString("spinner_dialog_selected_items", adapter.selectedItem)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, including the one at the end of dismissWithAnimation.
        dismissListener?.onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Like the other setters, this returns the fragment for chaining and must be called before the
     * view is created to take effect.
     */
    fun setDefaultItem(defaultItem: String): SpinnerDialogFragment {
        this.defaultItem = defaultItem
        return this
    }

    fun setSelectedIndex(index: Int): SpinnerDialogFragment {
        selectedIndex = index
        return this
    }

    /**
     * Scales the list from 1 to 0, around pivotX, or around 0 without a touch position. The
     * caller's listener runs before dismiss(), and onDismiss then notifies dismissListener as
     * well.
     */
    fun dismissWithAnimation(onAnimationEndListener: OnAnimationEndListener) {
        //dismiss and remove fragment
        PropertyAnimatorHelper.animateScale(view?.findViewById<RecyclerView>(EverestR.id.spinnerDialogRecyclerview), 1, 0, touchPosition?.pivotX ?: 0, false, OnAnimationEndListener {
            onAnimationEndListener.onAnimationEnd()
            dismiss()
        }).start()
    }

    fun setSelectedItem(item: String): SpinnerDialogFragment {
        this.selectedItem = item
        return this
    }

    fun setOnDismissListener(listener: OnDismissListener): SpinnerDialogFragment {
        this.dismissListener = listener
        return this
    }

    /**
     * A positive width replaces popupWidth in onStart; 0 or less keeps the computed width.
     */
    fun setFixedWidth(width: Int): SpinnerDialogFragment {
        this.fixedWidth = width
        return this
    }
}
