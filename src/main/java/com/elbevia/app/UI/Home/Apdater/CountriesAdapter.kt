/*
 * Lists country names as dropdown-style text rows with a trailing arrow icon. A tapped name is
 * reported through the select callback, so the caller decides what a selection does and the
 * adapter keeps no selection state.
 */
package com.elbevia.app.UI.Home.Apdater

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.R

class CountriesAdapter(private val activity: Activity, private val list: MutableList<String>,private val select:(country:String)->Unit) :
    RecyclerView.Adapter<CountriesAdapter.ViewHolder>() {


    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * text1 is the TextView id inside the support spinner dropdown layout inflated below.
         */
        val textView: TextView = itemView.findViewById(android.R.id.text1)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.support_simple_spinner_dropdown_item, parent, false)
        )


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=list[position]
        holder.textView.text =item
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_arrow_next,0)
        holder.itemView.setOnClickListener {
            select(item)
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }



}
