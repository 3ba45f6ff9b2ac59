/*
 * Shows videos in a RecyclerView, using a list passed in the intent or, when an "id" extra is set,
 * a list fetched with APIClient.tourVideos. The adapter is built on the same ArrayList that
 * getVideos later clears and refills before calling notifyDataSetChanged. dataView and txtEmpty
 * are toggled so that only one of the list and the empty message is visible.
 */
package com.elbevia.app.UI.Tour.TourVideo

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elbevia.app.Models.VideosItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.UI.Tour.TourVideo.Adapter.VideosAdapter
import com.elbevia.app.databinding.ActivityVRVideosBinding
import java.util.ArrayList

class VRVideosActivity : AppCompatActivity() {
    lateinit var binding :ActivityVRVideosBinding
    private var id:String? = null
    private  var videos:ArrayList<VideosItem> = ArrayList()
    private lateinit var adapter:VideosAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVRVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing id becomes "", which the isNullOrEmpty check below treats the same as no id.
        id = intent.getStringExtra("id") ?: ""
        if (intent.getSerializableExtra("videos") != null){
            // The extra is cast to ArrayList<VideosItem> without a check.
            videos.addAll(intent.getSerializableExtra("videos") as ArrayList<VideosItem>)
        }

        binding.toolBar.backBtn.setOnClickListener {
            finish()
        }

        adapter = VideosAdapter(this, videos)
        binding.recyclerPopularVideo.adapter = adapter


        // With an id, any videos from the intent stay in the list until the fetch replaces them,
        // and visibility is set only when the response arrives.
        if (id.isNullOrEmpty()){
            if (videos.isEmpty()){
                binding.dataView.visibility = View.GONE
                binding.txtEmpty.visibility = View.VISIBLE
            }else{
                binding.dataView.visibility = View.VISIBLE
                binding.txtEmpty.visibility = View.GONE
            }
        }else{
            getVideos()
        }

    }


    private fun getVideos(){

        binding.progressBar.root.visibility = View.VISIBLE

        APIClient.tourVideos(id.toString(),{
            binding.progressBar.root.visibility = View.GONE

            // Clearing first makes the response replace the list rather than add to it.
            videos.clear()
            videos.addAll(it)
            adapter.notifyDataSetChanged()

            if (it.isEmpty()){
                binding.dataView.visibility = View.GONE
                binding.txtEmpty.visibility = View.VISIBLE
            }else{
                binding.dataView.visibility = View.VISIBLE
                binding.txtEmpty.visibility = View.GONE
            }

        },{
            // On failure, the spinner is hidden and the message shown; neither dataView nor
            // txtEmpty is changed.
            binding.progressBar.root.visibility = View.GONE
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

    }
}
