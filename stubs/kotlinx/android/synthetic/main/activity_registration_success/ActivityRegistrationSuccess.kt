// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout activity_registration_success (the compiler plugin
// that generated them is gone from Kotlin 2): each property looks its view up by the id of the same name.
package kotlinx.android.synthetic.main.activity_registration_success

import android.app.Activity
import android.view.View
import android.widget.TextView
import de.seltato.tvnow.R

val Activity.toolbar: View get() = findViewById<View>(R.id.toolbar)!!
val Activity.regSuccessTextView: TextView get() = findViewById<TextView>(R.id.regSuccessTextView)!!
val Activity.regSuccessButton: View get() = findViewById<View>(R.id.regSuccessButton)!!
