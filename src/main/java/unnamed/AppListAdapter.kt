/*
 * Adapts the AppInfo entries in apps to RecyclerView cells inflated from item_app; each bind sets
 * the icon, the label and a click handler that passes that row's AppInfo to listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The home grid's cells: each shows an app's icon and label, and a tap hands the app to listener.
 */
class AppListAdapter(private val listener: OnAppClickListener) : RecyclerView.Adapter<AppListAdapter.AppHolder>() {
    /**
     * Read directly by getItemCount and onBindViewHolder; after changing it, the adapter must be
     * notified so the grid redraws.
     */
    @JvmField
    val apps = ArrayList<AppInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder =
            AppHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false))

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = apps[position]
        holder.icon.setImageDrawable(app.icon)
        holder.label.text = app.label
        // Set on every bind because holders are reused; the handler captures the app bound now,
        // not the holder's first one.
        holder.itemView.setOnClickListener { listener.onAppClick(app) }
    }

    override fun getItemCount(): Int = apps.size

    class AppHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.app_icon)!!
        val label: TextView = view.findViewById<TextView>(R.id.app_label)!!
    }

    fun interface OnAppClickListener {
        fun onAppClick(app: AppInfo)
    }
}
