// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout fragment_search (the compiler plugin
// that generated them is gone from Kotlin 2): each property looks its view up in the fragment's view by the id of the
// same name.
package kotlinx.android.synthetic.main.fragment_search

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.seltato.tvnow.R

val Fragment.searchToolbar: View get() = requireView().findViewById<View>(R.id.searchToolbar)!!
val Fragment.searchMainLayout: View get() = requireView().findViewById<View>(R.id.searchMainLayout)!!
val Fragment.searchIcon: ImageView get() = requireView().findViewById<ImageView>(R.id.searchIcon)!!
val Fragment.searchEditText: EditText get() = requireView().findViewById<EditText>(R.id.searchEditText)!!
val Fragment.searchTextDeleteButton: View get() = requireView().findViewById<View>(R.id.searchTextDeleteButton)!!
val Fragment.searchHintTextView: TextView get() = requireView().findViewById<TextView>(R.id.searchHintTextView)!!
val Fragment.noResultTextView: TextView get() = requireView().findViewById<TextView>(R.id.noResultTextView)!!
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
