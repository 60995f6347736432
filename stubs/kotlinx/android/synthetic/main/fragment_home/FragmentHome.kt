// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout fragment_home (the compiler plugin
// that generated them is gone from Kotlin 2): each property looks its view up in the fragment's view by the id of the
// same name (null while the fragment has no view).
package kotlinx.android.synthetic.main.fragment_home

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.seltato.tvnow.R

val Fragment.homeToolbar: View? get() = view?.findViewById(R.id.homeToolbar)
val Fragment.homeLoaderBackground: View? get() = view?.findViewById(R.id.homeLoaderBackground)
val Fragment.loaderLeadImageView: ImageView? get() = view?.findViewById(R.id.loaderLeadImageView)
val Fragment.homeSwipeRefreshLayout: SwipeRefreshLayout? get() = view?.findViewById(R.id.homeSwipeRefreshLayout)
val Fragment.homeRecyclerView: RecyclerView? get() = view?.findViewById(R.id.homeRecyclerView)
