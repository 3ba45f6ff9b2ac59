/*
 * Lists saved addresses in a RecyclerView and hands each click back to the screen that built it.
 * onCreateViewHolder inflates item_address, and the ViewHolder binds that row once;
 * onBindViewHolder fills in the text, shows the default marker and uses the select flag to choose
 * which buttons appear. Data flows one way: the adapter only reads the list and calls the three
 * lambdas.
 */
package com.elbevia.app.UI.Menu.Address.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.MyaddressesItem
import com.elbevia.app.R
import com.elbevia.app.databinding.ItemAddressBinding

/**
 * In select mode a row offers only btnSelect; otherwise only edit and delete. The clicked address
 * goes to the caller's lambda; the list is never changed here.
 */
class AddressAdapter(
    private val activity: Activity,
    private val list: List<MyaddressesItem>,
    private val select: Boolean,
    private val onSelect: (address: MyaddressesItem) -> Unit,
    private val onEdit: (address: MyaddressesItem) -> Unit,
    private val onDelete: (address: MyaddressesItem) -> Unit
) : RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemAddressBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false)
        )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.addressName.text = item.name
        holder.binding.addressTxt.text = item.address
        holder.binding.addressPhone.text = item.phone
        // Only an explicit true shows the marker; false or a missing is_default hides it.
        holder.binding.txtDefault.visibility =
            if (item.isDefault == true) View.VISIBLE else View.GONE

        holder.binding.btnSelect.visibility = if (select) View.VISIBLE else View.GONE
        holder.binding.btnEdit.visibility = if (select) View.GONE else View.VISIBLE
        holder.binding.btnDelete.visibility = if (select) View.GONE else View.VISIBLE

        // Listeners are set again on every bind. This replaces those left from a recycled row's
        // previous item, so a click always reports the item now shown. Buttons set to GONE keep
        // their listeners but receive no touches.
        holder.binding.btnSelect.setOnClickListener { onSelect(item) }
        holder.binding.btnEdit.setOnClickListener { onEdit(item) }
        holder.binding.btnDelete.setOnClickListener { onDelete(item) }
    }
}
