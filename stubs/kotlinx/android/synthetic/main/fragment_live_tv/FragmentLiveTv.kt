// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout fragment_live_tv (the compiler plugin
// that generated them is gone from Kotlin 2): each property looks its view up in the fragment's view by the id of the
// same name; the ones the screen checks for null are null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_live_tv

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.seltato.everest.view.CustomHorizontalScrollView
import de.seltato.everest.view.LoadingProgressView
import de.seltato.tvnow.R

val Fragment.liveTvToolbar: View get() = requireView().findViewById<View>(R.id.liveTvToolbar)!!
val Fragment.liveTvScrollView: ScrollView get() = requireView().findViewById<ScrollView>(R.id.liveTvScrollView)!!
val Fragment.liveTvImage: ImageView get() = requireView().findViewById<ImageView>(R.id.liveTvImage)!!
val Fragment.buttonPlay: View get() = requireView().findViewById<View>(R.id.buttonPlay)!!
val Fragment.liveTvTitleLeft: TextView get() = requireView().findViewById<TextView>(R.id.liveTvTitleLeft)!!
val Fragment.liveTvTitleRight: TextView get() = requireView().findViewById<TextView>(R.id.liveTvTitleRight)!!
val Fragment.horizontalScrollview: CustomHorizontalScrollView get() = requireView().findViewById<CustomHorizontalScrollView>(R.id.horizontalScrollview)!!
val Fragment.arrowLeft: View get() = requireView().findViewById<View>(R.id.arrowLeft)!!
val Fragment.arrowRight: View get() = requireView().findViewById<View>(R.id.arrowRight)!!
val Fragment.live_tv_header_ready_to_cast: View? get() = view?.findViewById(R.id.live_tv_header_ready_to_cast)
val Fragment.live_tv_image_header_dim: View? get() = view?.findViewById(R.id.live_tv_image_header_dim)
val Fragment.live_tv_header_cast_text: TextView? get() = view?.findViewById(R.id.live_tv_header_cast_text)
val Fragment.live_tv_image_container: View? get() = view?.findViewById(R.id.live_tv_image_container)
val Fragment.live_tv_station_buttons: View? get() = view?.findViewById(R.id.live_tv_station_buttons)
val Fragment.live_tv_now: View? get() = view?.findViewById(R.id.live_tv_now)
val Fragment.live_tv_next: View? get() = view?.findViewById(R.id.live_tv_next)
val Fragment.loading_progress_view: LoadingProgressView? get() = view?.findViewById(R.id.loading_progress_view)
