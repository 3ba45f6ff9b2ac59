/*
 * Lists room users in a RecyclerView, one row per UserModel, and passes a row's user to the select
 * callback when its select button is tapped. The list is only read by index here, so whoever
 * changes it must also notify the adapter.
 */
package com.elbevia.app.UI.Players.Room.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.R
import com.elbevia.app.databinding.ItemRoomUserBinding

class UsersAdapter(
    private val activity:Activity,
    private val list:List<UserModel>,
    private val select: (UserModel) -> Unit
    ) :RecyclerView.Adapter<UsersAdapter.ViewHolder>(){



    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int { return position }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_room_user, parent, false))
    }

    override fun getItemCount(): Int { return list.size }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        holder.binding.btnRemove.visibility = View.GONE
        holder.binding.userName.text = item.name
        // Only users whose hand flag is true show the select button; the remove button is hidden
        // on every row.
        if (item.hand) holder.binding.btnSelect.visibility = View.VISIBLE else holder.binding.btnSelect.visibility = View.GONE
        holder.binding.btnSelect.setOnClickListener { select(item) }


    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val binding = ItemRoomUserBinding.bind(itemView)
    }

}
