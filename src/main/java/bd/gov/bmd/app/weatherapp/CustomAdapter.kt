package bd.gov.bmd.app.weatherapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a fixed list; it never calls notify methods, so replacing the contents needs a new
 * adapter.
 */
class CustomAdapter(private val mList: List<ItemsViewModel>) : RecyclerView.Adapter<CustomAdapter.ViewHolder>() {
    /**
     * Stays null until setOnClickListener is called; taps before that are ignored.
     */
    private var onClickListener: OnClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.weather_station_card, parent, false)
        return ViewHolder(view)
    }
    interface OnClickListener{
        fun onClick(position:Int, model: ItemsViewModel)
    }
    fun setOnClickListener(onClickListener: OnClickListener){
        this.onClickListener = onClickListener
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ItemsViewModel = mList[position]

        // sets the image to the imageview from our itemHolder class
        holder.stationIcon.setImageResource(ItemsViewModel.stationIcon)

        // sets the text to the textview from our itemHolder class
        holder.stationName.text = ItemsViewModel.stationName

        holder.tempMax.text = ItemsViewModel.tempMax

        holder.tempMin.text = ItemsViewModel.tempMin

        // The captured position is the bind-time position, which is correct only while the list
        // never changes.
        holder.itemView.setOnClickListener{
            // Checked here because the listener may be set after binding.
            if (onClickListener!=null){
                onClickListener!!.onClick(position, ItemsViewModel)
            }
        }

    }
    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }
    // Holds the views for adding it to image and text
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * These IDs must exist in weather_station_card, or findViewById returns null and this
         * non-null property throws.
         */
        val stationIcon: ImageView = itemView.findViewById(R.id.stationIcon)
        val stationName: TextView = itemView.findViewById(R.id.stationName)
        val tempMax: TextView = itemView.findViewById(R.id.tempMax)
        val tempMin: TextView = itemView.findViewById(R.id.tempMin)
    }
}
