package de.seltato.everest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Search from the start: the home bar's search control opens the search page, where a typed term lists the matching
 * formats from the local database (a term with no match shows the no-results text) and a format opens its details.
 */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestSearchTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** From the start, a click on the home bar's search control: the search section, its search page shown. */
    private fun openSearch(): ViewGroup {
        val main = startMain()
        val home = main.findViewById<View>(R.id.sectionHomeWrapper)!!
        val control = home.findViewById<ImageView>(R.id.actionBarSearchView)!!
        waitFor { control.isShown && control.width > 0 && control.height > 0 }
        assertTrue(control.drawable != null && control.width > 0 && control.height > 0)

        control.performClick()
        // the search page opened at the start (below the tab wrappers) is replaced by a new one
        shadowOf(Looper.getMainLooper()).idle()
        val search = main.findViewById<ViewGroup>(R.id.sectionSearchFrameLayout)!!
        waitFor { search.findViewById<View>(R.id.searchEditText)?.isShown == true }
        assertEquals(View.INVISIBLE, home.visibility)
        return search
    }

    @Test
    fun theBarsSearchControlOpensSearchWhereATermListsItsFormatWhichOpensItsDetailPage() {
        val search = openSearch()

        // a term with no match
        search.findViewById<EditText>(R.id.searchEditText)!!.setText("zzz")
        val noResult = search.findViewById<TextView>(R.id.noResultTextView)!!
        assertEquals(View.VISIBLE, noResult.visibility)
        assertEquals("No shows or genres found.", noResult.text.toString())

        // the stand-in's format 101 (its search name "alarm")
        search.findViewById<EditText>(R.id.searchEditText)!!.setText("alarm")
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.childCount > 0 }
        assertEquals(listOf("Alarm auf der Autobahn"), texts(list))

        list.getChildAt(0).performClick()
        waitFor { search.findViewById<TextView>(R.id.detailHeaderTitle)?.text?.toString() == "Folge 1" }
        assertEquals("Folge 1", search.findViewById<TextView>(R.id.detailHeaderTitle)!!.text.toString())
    }

    @Test
    fun aFoundGenreOpensTheAToZListOfThatGenre() {
        val search = openSearch()
        search.findViewById<EditText>(R.id.searchEditText)!!.setText("krimi")
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { texts(list) == listOf("Krimi") }
        assertEquals(listOf("Krimi"), texts(list))

        list.getChildAt(0).performClick()
        waitFor { search.findViewById<View>(R.id.genreSpinner)?.isShown == true }
        assertEquals(listOf("Krimi"), texts(search.findViewById(R.id.genreSpinner)!!))
    }
}
