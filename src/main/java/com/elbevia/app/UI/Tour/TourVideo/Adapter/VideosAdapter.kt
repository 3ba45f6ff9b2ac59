/*
 * Binds a list of VideosItem into RecyclerView rows, loading each thumbnail with Picasso and
 * filling the title and intro text. Tapping a row starts a player activity chosen by the item's
 * videoType. The activity passed in is used both to inflate rows and to start players, and the
 * list is read directly for both the count and binding.
 */
package com.elbevia.app.UI.Tour.TourVideo.Adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.VideosItem
import com.elbevia.app.R
import com.elbevia.app.UI.Players.VRPlayer.VRPlayerActivity
import com.elbevia.app.UI.Players.YoutubePlayerActivity
import com.elbevia.app.databinding.ItemPopularVideoBinding
import com.squareup.picasso.Picasso

class VideosAdapter(private val activity: Activity, private val list: List<VideosItem>) :
    RecyclerView.Adapter<VideosAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemPopularVideoBinding = ItemPopularVideoBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(activity).inflate(
            R.layout.item_popular_video, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Only a non-empty image URL is loaded; otherwise the image view is left as it is.
        if (item.videoImage.isNullOrEmpty().not())
            Picasso.get().load(item.videoImage).into(holder.binding.videoImage)
        // VR items get a suffix, so a title "Castle" with type "VR" shows "Castle VR".
        holder.binding.videoTitle.text = (item.videoTitle + (if (item.videoType == "VR") " VR" else ""))
        holder.binding.videoSub.text = item.videoIntro
        holder.itemView.setOnClickListener {
            // Type strings must match exactly, and any other videoType starts nothing; both
            // players receive the same video value but under different extra keys, "video" and
            // "link".
            when {
                item.videoType == "Youtube" -> {
                    Intent(activity, YoutubePlayerActivity::class.java).apply {
                        putExtra("video", item.video)
                        activity.startActivity(this)
                    }
                }
                item.videoType == "VR" -> {
                    Intent(activity, VRPlayerActivity::class.java).apply {
                        putExtra("link", item.video)
                        activity.startActivity(this)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
