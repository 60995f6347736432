/*
 * Shows a row of station logos that appears endless: the adapter reports Int.MAX_VALUE items and
 * maps each adapter position onto the station list by modulo. The station whose id equals
 * selectedStation gets its colour logo, and all the others get the plain one. setStations and
 * setSelectedStation both redraw every row. Clicks go from StationViewHolder through an
 * OnRecyclerViewClickListener to notifyStationClick, which resolves the same wrapped station and
 * passes it to the optional listener.
 */
package de.seltato.everest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.fragment.CustomHomeFragment
import de.seltato.everest.interfaces.OnRecyclerViewClickListener
import de.seltato.everest.shared.model.Station
import de.seltato.tvnow.R

class StationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setItemClickListener is called; until then, clicks are dropped.
     */
    private var itemClickListener: CustomHomeFragment.OnItemClickListener? = null
    private var stations: List<Station> = emptyList()
    private var selectedStation: String = ""

    fun setItemClickListener(itemClickListener: CustomHomeFragment.OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_station_top, parent, false)
        return StationViewHolder(view,
            object : OnRecyclerViewClickListener {
                override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder?) {
                    notifyStationClick(holder)
                }
            })
    }


    override
    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // With no stations, the modulo below would divide by zero, so the row keeps whatever logo
        // it had before.
        if(stations.isEmpty())
            return
        // Example: with 3 stations, position 7 shows stations[1], because 7 % 3 = 1.
        val position = pos % stations.size
        val station = stations[position]
        if (selectedStation == station.stationId) {
            val logoRes = EverestDataHelper.getStationColorLogoRes(station.stationId)
            viewHolder.itemView.findViewById<ImageView>(de.seltato.everest.R.id.homeStationIconImageView)!!.setImageResource(logoRes)
        } else {
            val logoRes = EverestDataHelper.getStationLogoRes(station.stationId)
            viewHolder.itemView.findViewById<ImageView>(de.seltato.everest.R.id.homeStationIconImageView)!!.setImageResource(logoRes)
        }
    }

    override
    fun getItemCount(): Int = Int.MAX_VALUE

    override
    /**
     * Every row uses the same layout, so all rows share one view type.
     */
    fun getItemViewType(position: Int): Int = 0

    fun setStations(stations: List<Station>) {
        this.stations = stations
        notifyDataSetChanged()
    }

    private fun notifyStationClick(holder: RecyclerView.ViewHolder?) {
        if(stations.isEmpty()) {
            return
        }

        val position: Int = holder!!.adapterPosition
        // A holder that is being removed or is not yet laid out reports NO_POSITION (-1). Since -1
        // % n stays -1, it would index outside the list.
        if(position == RecyclerView.NO_POSITION) {
            return
        }
        val station = stations[position % stations.size]
        itemClickListener?.onItemClick(station)
    }

    /**
     * Rebinds every row, so the previously selected station goes back to its plain logo.
     */
    fun setSelectedStation(stationId: String) {
        selectedStation = stationId
        notifyDataSetChanged()
    }

    class StationViewHolder(item: View, val clickListener: OnRecyclerViewClickListener) : RecyclerView.ViewHolder(item){

        init {
            item.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    clickListener.onRecyclerViewClick(this@StationViewHolder)
                }
            })
        }
    }

}
