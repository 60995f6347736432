// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout item_premium_detail, view form (the
// compiler plugin that generated them is gone from Kotlin 2): each property looks its view up in the row view by the id
// of the same name; the ones the adapter checks for null are null where the row has no such view.
package kotlinx.android.synthetic.main.item_premium_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.seltato.everest.view.LoadingProgressView
import de.seltato.tvnow.R

val View.detailItemHeadline: TextView get() = findViewById<TextView>(R.id.detailItemHeadline)!!
val View.detailItemSubHeadline: TextView? get() = findViewById<TextView>(R.id.detailItemSubHeadline)
val View.detailItemImageView: ImageView get() = findViewById<ImageView>(R.id.detailItemImageView)!!
val View.detailItemProgressImageView: LoadingProgressView? get() = findViewById<LoadingProgressView>(R.id.detailItemProgressImageView)
val View.detailItemSelectedView: View get() = findViewById<View>(R.id.detailItemSelectedView)!!
val View.detailItemPreviewTextView: TextView get() = findViewById<TextView>(R.id.detailItemPreviewTextView)!!
