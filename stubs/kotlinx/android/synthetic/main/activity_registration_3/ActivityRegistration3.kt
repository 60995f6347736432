// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout activity_registration_3 (the compiler plugin
// that generated them is gone from Kotlin 2): each property looks its view up by the id of the same name.
package kotlinx.android.synthetic.main.activity_registration_3

import android.app.Activity
import android.view.View
import android.widget.TextView
import de.seltato.tvnow.R

val Activity.toolbar: View get() = findViewById<View>(R.id.toolbar)!!
val Activity.buttonOK: View get() = findViewById<View>(R.id.buttonOK)!!
val Activity.buttonCancel: View get() = findViewById<View>(R.id.buttonCancel)!!
val Activity.reg3SubHeadline1: TextView get() = findViewById<TextView>(R.id.reg3SubHeadline1)!!
val Activity.reg3SubHeadline2: TextView get() = findViewById<TextView>(R.id.reg3SubHeadline2)!!
