/*
 * Shows a nullable list of CacheFile records as rows, one HistoryHolder each; refreshData replaces
 * the whole list and redraws every row, and getData returns the current list.
 */
package com.brinelia.gu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinelia.gu.dao.CacheFile

class HistoryAdapter(var list: List<CacheFile>?) :RecyclerView.Adapter<HistoryHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        return HistoryHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history, parent, false))
    }

    fun refreshData(newList:List<CacheFile>?) {
        this.list = newList
        notifyDataSetChanged()
    }

    fun getData():List<CacheFile>?{
        return list
    }

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        holder.setData(this.list!!.get(position))
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no row is bound until a list is set.
        return list?.let{ return it.size } ?:0
    }
}
