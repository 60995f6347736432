/*
 * Shows a list of strings for a drop-down, with the selected one in bold. A tap travels from
 * SimpleViewHolder through the listener created in onCreateViewHolder to onItemSelected. That
 * method stores the item as selected, posts a SpinnerItemClickedEvent on the default EventBus and
 * redraws all rows. Selection is kept by value, so duplicate strings are all shown bold.
 */
package de.seltato.everest.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.interfaces.OnItemClickWithPositionListener
import de.seltato.everest.util.AppEvents
import de.seltato.tvnow.R

import org.greenrobot.eventbus.EventBus

class DropDownAdapter(private val context: Context, private val items: ArrayList<String>) : RecyclerView.Adapter<DropDownAdapter.SimpleViewHolder>() {
    /**
     * Compared with each item's text in onBindViewHolder; a value not in the list leaves every row
     * in normal weight.
     */
    var selectedItem: String = ""
    /**
     * Sent as the second value of every click event; this adapter only reads it.
     */
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_spinner_dropdown, parent, false)

        val listener = object : OnItemClickWithPositionListener {
            override fun onItemClickWithPosition(position: Int) {
                onItemSelected(position)
            }
        }

        return SimpleViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {

        val item = items[position]

        // Both branches set the typeface on every bind because views are recycled, so a row that
        // was bold must be set back to normal.
        if (selectedItem == item) {
            holder.textView.setTypeface(holder.textView.typeface, Typeface.BOLD)
        } else {
            holder.textView.typeface = Typeface.create(holder.textView.typeface, Typeface.NORMAL)
        }

        holder.textView.text = item
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only stores the value; callers must refresh the list themselves for the bold row to change.
     */
    fun selectItem(item: String) {
        this.selectedItem = item
    }

    fun setDefaultItem(item: String) {
        this.selectedItem = item
    }


    private fun onItemSelected(position: Int) {

        // A tap on a row that is no longer bound reports NO_POSITION, which is negative, so such
        // taps are dropped.
        if (position < 0)
            return

        selectedItem = items[position]

        EventBus.getDefault().post(AppEvents().SpinnerItemClickedEvent(position, selectedPosition))

        notifyDataSetChanged()
    }


    class SimpleViewHolder(view: View, private val listener: OnItemClickWithPositionListener) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * Looked up once per holder; the !! throws at creation if the layout has no such text
         * view.
         */
        var textView: TextView = itemView.findViewById(R.id.mosaicSpinnerText)!!
            private set

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            listener.onItemClickWithPosition(adapterPosition)
        }
    }
}
