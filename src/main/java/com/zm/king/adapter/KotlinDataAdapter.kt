/*
 * Shows a list in a RecyclerView that can only be set up through the nested Builder, since the
 * constructor and fields are private. The Builder stores the items, row layout and bind callback
 * on one adapter, and build returns it. Rows are inflated from that layout, and each bind hands
 * the position, row view and item to the callback.
 */
package com.zm.king.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class KotlinDataAdapter<T> private constructor() : RecyclerView.Adapter<KotlinDataAdapter<T>.MyViewHolder>() {
    private var lists: List<T>? = null
    private var layoutId: Int? = null
    private var itemBind: ((Int, View, T) -> Unit)? = null

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        itemBind?.invoke(position, holder.itemView, lists?.get(position)!!)
    }

    override fun getItemCount(): Int {
        return lists?.size ?: -1

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId!!, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class Builder<B> {
        /**
         * Created once per Builder, so repeated build calls share this instance.
         */
        private var adapter: KotlinDataAdapter<B> =
            KotlinDataAdapter<B>()

        fun setItemBind(itemBind: (Int, View, B) -> Unit): Builder<B> {
            adapter.itemBind = itemBind
            return this
        }

        fun build(): KotlinDataAdapter<B> {
            return adapter
        }

        fun setLists(lists: List<B>): Builder<B> {
            adapter.lists = lists
            return this
        }

        fun setLayoutId(layoutId: Int): Builder<B> {
            adapter.layoutId = layoutId
            return this
        }

    }
}
