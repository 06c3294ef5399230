/*
 * Shows a list of regions, each row showing the region name and a flag image loaded from its URL.
 * Tapping a row passes that row's RegionsModel to the callback. The list is fixed at construction,
 * and the row count always equals its size.
 */
package f.k.v0.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResponseConsumer
import app.ui.view.loadImage
import com.ixlevio.R
import com.ixlevio.user.data.model.RegionsModel

class RegionAdapter(
    val regionList: List<RegionsModel>,
    val callback: ResponseConsumer<RegionsModel>
) :
    RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.bind(regionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_region, parent, false)
        return RegionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return regionList.size
    }

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The click listener is installed once per holder instead of on every bind. It reads
            // the position at click time, so a recycled holder reports the row it currently shows.
            setClickListener()
        }

        fun setClickListener() {
            itemView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is negative when the holder is no longer tied to a row, and such
                // clicks are ignored.
                if (position < 0) return@setOnClickListener
                callback.onResponse(regionList[position])
            }
        }

        fun bind(region: RegionsModel) {
            itemView.findViewById<TextView>(R.id.tv_region).text = region.name
            loadImage(itemView.findViewById<ImageView>(R.id.iv_region), region.flagUrl)
        }
    }
}
