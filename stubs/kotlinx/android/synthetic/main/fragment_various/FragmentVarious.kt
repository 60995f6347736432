// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout fragment_various (the compiler plugin
// that generated them is gone from Kotlin 2): each property looks its view up in the fragment's view by the id of the
// same name.
package kotlinx.android.synthetic.main.fragment_various

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import de.seltato.tvnow.R

val Fragment.variousToolbar: View get() = requireView().findViewById<View>(R.id.variousToolbar)!!
val Fragment.variousAzImageView: ImageView get() = requireView().findViewById<ImageView>(R.id.variousAzImageView)!!
val Fragment.variousMissedImageView: ImageView get() = requireView().findViewById<ImageView>(R.id.variousMissedImageView)!!
