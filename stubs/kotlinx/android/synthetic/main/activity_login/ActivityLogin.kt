// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout activity_login (the compiler plugin
// that generated them is gone from Kotlin 2): each property looks its view up by the id of the same name.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import de.seltato.tvnow.R

val Activity.toolbar: View get() = findViewById<View>(R.id.toolbar)!!
val Activity.headlineTextView: TextView get() = findViewById<TextView>(R.id.headlineTextView)!!
val Activity.emailEditText: EditText get() = findViewById<EditText>(R.id.emailEditText)!!
val Activity.passwordEditText: EditText get() = findViewById<EditText>(R.id.passwordEditText)!!
val Activity.loginButton: AppCompatButton get() = findViewById<AppCompatButton>(R.id.loginButton)!!
val Activity.passwordButton: TextView get() = findViewById<TextView>(R.id.passwordButton)!!
val Activity.loginRegButton: TextView get() = findViewById<TextView>(R.id.loginRegButton)!!
