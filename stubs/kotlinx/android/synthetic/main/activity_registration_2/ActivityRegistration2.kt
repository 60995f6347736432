// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout activity_registration_2 (the compiler plugin
// that generated them is gone from Kotlin 2): each property looks its view up by the id of the same name.
package kotlinx.android.synthetic.main.activity_registration_2

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import de.seltato.tvnow.R

val Activity.toolbar: View get() = findViewById<View>(R.id.toolbar)!!
val Activity.firstName: EditText get() = findViewById<EditText>(R.id.firstName)!!
val Activity.lastName: EditText get() = findViewById<EditText>(R.id.lastName)!!
val Activity.radioMale: RadioButton get() = findViewById<RadioButton>(R.id.radioMale)!!
val Activity.countrySpinner: Spinner get() = findViewById<Spinner>(R.id.countrySpinner)!!
val Activity.buttonOK: View get() = findViewById<View>(R.id.buttonOK)!!
val Activity.buttonCancel: View get() = findViewById<View>(R.id.buttonCancel)!!
