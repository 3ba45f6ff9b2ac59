/*
 * Binds each bought-tour item to a row, choosing the status text and which of four buttons to show
 * from the admin flag and the item's paid, recorded, vr and status fields. Each bind first hides
 * all buttons and shows the date, then the matching branch reveals only what applies, so button
 * visibility does not carry over from an earlier bind. Click listeners for all four buttons are
 * set on every bind and capture the current item. Each starts a different activity with extras
 * built from that item, and updateStatus maps a status string to a label and colour.
 */
package com.elbevia.app.UI.Menu.MyTours

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.MyboughtplacesItem
import com.elbevia.app.Network.URLs
import com.elbevia.app.R
import com.elbevia.app.UI.CreateVideoActivity
import com.elbevia.app.UI.Menu.WebViewActivity
import com.elbevia.app.UI.Players.Room.HostActivity
import com.elbevia.app.UI.Players.VRPlayer.VRPlayerActivity
import com.elbevia.app.Utilities.DateFormat
import com.elbevia.app.databinding.ItemUserToursBinding
import com.squareup.picasso.Picasso

/**
 * list is the activity's own list, read on every count and bind; the activity changes it and calls
 * notifyDataSetChanged.
 */
class UserToursAdapter(
    private val activity: Activity,
    private val list: List<MyboughtplacesItem>,
    private val admin: Boolean
) : RecyclerView.Adapter<UserToursAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_user_tours, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = list.size
    // One view type per row, so rows never share recycled holders
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // display tour title and guide name if provided
        holder.binding.txtTour.text = "${item.tourTitle} - ${item.locationName}"
        // Null or empty guide names hide the guide line.
        if (!item.placeTourguidename.isNullOrEmpty()) {
            holder.binding.txtGuide.text = "Tour Guide: ${item.placeTourguidename}"
            holder.binding.txtGuide.visibility = View.VISIBLE
        } else {
            holder.binding.txtGuide.visibility = View.GONE
        }

        // vr is compared with true, so null and false both give no suffix; placeName "Castle" with
        // vr true shows "Castle - VR".
        holder.binding.txtTitle.text = "${item.placeName}${if (item.vr == true) " - VR" else ""}"

        // The date and time fields are joined with + and passed as one value to
        // DateFormat.dateTime.
        holder.binding.txtDate.text = "Starts on ${DateFormat.dateTime(item.date + item.time)}"

        // A null image falls back to loading URLs.base.
        Picasso.get().load(item.placeImg ?: URLs.base).into(holder.binding.itemImage)

        // Default visibility
        holder.binding.txtDate.visibility = View.VISIBLE
        holder.binding.btnAdminOpen.visibility = View.GONE
        holder.binding.btnJoin.visibility = View.GONE
        holder.binding.btnPlay.visibility = View.GONE
        holder.binding.btnPay.visibility = View.GONE

        if (admin) {
            // Admin view: cannot pay or join tours
            if (item.recorded == true) {
                holder.binding.txtStatus.text = "Recorded"
                holder.binding.txtDate.visibility = View.GONE
                holder.binding.btnPlay.visibility = View.VISIBLE
            } else {
                if (item.vr == true) {
                    // Admins get the open button only for exactly "not_started" or "started"; any
                    // other status hides the date instead.
                    if (item.status == "not_started" || item.status == "started") {
                        holder.binding.btnAdminOpen.visibility = View.VISIBLE
                    } else {
                        holder.binding.txtDate.visibility = View.GONE
                    }
                    // String interpolation turns a null status into "null", which updateStatus
                    // shows as ended.
                    updateStatus("${item.status}", holder.binding.txtStatus)
                } else {
                    holder.binding.txtStatus.text = "Contact host"
                    holder.binding.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayB7))
                }
            }
        } else {
            // User view: if paid show join button (if started) or recorded; otherwise show pay button
            if (item.isPaid == true) {
                // A paid recorded tour shows only the play button, whatever its vr or status
                // values.
                if (item.recorded == true) {
                    holder.binding.txtStatus.text = "Recorded"
                    holder.binding.txtDate.visibility = View.GONE
                    holder.binding.btnPlay.visibility = View.VISIBLE
                } else {
                    if (item.vr == true) {
                        updateStatus("${item.status}", holder.binding.txtStatus)
                        // Paid users can join only while the status is exactly "started".
                        if (item.status == "started") {
                            holder.binding.btnJoin.visibility = View.VISIBLE
                        }
                    } else {
                        holder.binding.txtStatus.text = "Contact host"
                        holder.binding.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayB7))
                    }
                }
            } else {
                // User hasn’t paid yet → show pay button
                holder.binding.btnPay.visibility = View.VISIBLE
                // Unpaid users see only the pay button, whatever the recorded, vr or status
                // values.
                holder.binding.txtStatus.text = "NOT PAID"
                holder.binding.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.red))
            }
        }

        // Pay button: start WebViewActivity for payment
        holder.binding.btnPay.setOnClickListener {
            val i = Intent(activity, WebViewActivity::class.java)
            // Payment is opened with order false and the tour id passed as a string.
            i.putExtra("order", false)
            i.putExtra("id", "${item.id}")
            activity.startActivity(i)
        }

        holder.binding.btnPlay.setOnClickListener {
            val i = Intent(activity, VRPlayerActivity::class.java)
            // recordURL is passed as it is, even when null.
            i.putExtra("link", item.recordURL)
            activity.startActivity(i)
        }

        holder.binding.btnAdminOpen.setOnClickListener {
            val i = Intent(activity, CreateVideoActivity::class.java)
            // state is true only for status "started"; the vr fields below fall back to empty
            // strings when null.
            i.putExtra("state", item.status == "started")
            i.putExtra("tourID", "${item.id}")
            i.putExtra("rtmpID", item.vrID ?: "")
            i.putExtra("rtmpLink", item.vrLink ?: "")
            i.putExtra("rtmpHLS", item.vrHLS ?: "")
            i.putExtra("rtmpToken", item.vrToken ?: "")
            activity.startActivity(i)
        }

        holder.binding.btnJoin.setOnClickListener {
            val i = Intent(activity, HostActivity::class.java)
            // Joining from this list always opens the host screen as a non-admin.
            i.putExtra("admin", false)
            // The channel name is the prefix plus the tour id, so id 42 gives "ELBEVIA_42".
            i.putExtra("channel", "ELBEVIA_${item.id}")
            i.putExtra("channelToken", item.vrToken ?: "")
            i.putExtra("videoLink", item.vrHLS ?: "")
            activity.startActivity(i)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder, so each bind reuses it and does not look the views
         * up again.
         */
        val binding = ItemUserToursBinding.bind(itemView)
    }

    /**
     * Only the exact strings "not_started" and "started" are matched; anything else, including
     * "null", is shown as ended in red.
     */
    fun updateStatus(status: String, txtStatus: TextView) {
        if (status == "not_started") {
            txtStatus.text = "Not started yet"
            txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayB7))
        } else if (status == "started") {
            txtStatus.text = "Tour Started"
            txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.green))
        } else {
            txtStatus.text = "Tour Ended"
            txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.red))
        }
    }
}
