/*
 * Binds ExperiencesItem entries into item_experiences rows, showing each entry's image through
 * Picasso and its title. The rows have no click handling, so the list is display-only. The adapter
 * reads the caller's list by position on every bind, so the list size must not change without
 * notifying the adapter.
 */
package com.elbevia.app.UI.Home.Apdater

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.ExperiencesItem
import com.elbevia.app.R
import com.elbevia.app.databinding.ItemExperiencesBinding
import com.squareup.picasso.Picasso

class ExperiencesAdapter(private val activity: Activity, private val list: MutableList<ExperiencesItem>) :
    RecyclerView.Adapter<ExperiencesAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemExperiencesBinding.bind(itemView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_experiences, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Picasso.get().load(item.image).into(holder.binding.itemImage)
        holder.binding.txtTitle.text = item.title
    }


    override fun getItemCount(): Int {
        return list.size
    }



}
