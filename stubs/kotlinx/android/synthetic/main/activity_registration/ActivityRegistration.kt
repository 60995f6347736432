// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout activity_registration (the compiler plugin
// that generated them is gone from Kotlin 2): each property looks its view up by the id of the same name.
package kotlinx.android.synthetic.main.activity_registration

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import de.seltato.tvnow.R

val Activity.toolbar: View get() = findViewById<View>(R.id.toolbar)!!
val Activity.backActionView: View get() = findViewById<View>(R.id.backActionView)!!
val Activity.regHeadline: TextView get() = findViewById<TextView>(R.id.regHeadline)!!
val Activity.regDateTextview: TextView get() = findViewById<TextView>(R.id.regDateTextview)!!
val Activity.regDateInfoTextView: TextView get() = findViewById<TextView>(R.id.regDateInfoTextView)!!
val Activity.regReadTerms: TextView get() = findViewById<TextView>(R.id.regReadTerms)!!
val Activity.regReadPrivacy: TextView get() = findViewById<TextView>(R.id.regReadPrivacy)!!
val Activity.regAgbCheckBox: CheckBox get() = findViewById<CheckBox>(R.id.regAgbCheckBox)!!
val Activity.regRecommendationCheckBox: CheckBox get() = findViewById<CheckBox>(R.id.regRecommendationCheckBox)!!
val Activity.regEmailEdittext1: EditText get() = findViewById<EditText>(R.id.regEmailEdittext1)!!
val Activity.regEmailEdittext2: EditText get() = findViewById<EditText>(R.id.regEmailEdittext2)!!
val Activity.regPasswortEdittext1: EditText get() = findViewById<EditText>(R.id.regPasswortEdittext1)!!
val Activity.regButton: View get() = findViewById<View>(R.id.regButton)!!
