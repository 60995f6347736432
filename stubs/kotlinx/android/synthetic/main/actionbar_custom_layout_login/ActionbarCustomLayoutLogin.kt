// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout actionbar_custom_layout_login (the
// compiler plugin that generated them is gone from Kotlin 2): the property looks its view up by the id of that name.
package kotlinx.android.synthetic.main.actionbar_custom_layout_login

import android.app.Activity
import android.view.View
import de.seltato.tvnow.R

val Activity.backActionView: View get() = findViewById<View>(R.id.backActionView)!!
val Activity.cancelActionView: View get() = findViewById<View>(R.id.cancelActionView)!!
