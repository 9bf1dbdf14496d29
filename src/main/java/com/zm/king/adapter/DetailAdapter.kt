/*
 * Displays a list in a RecyclerView through a nested Builder that fills one adapter with items, a
 * row layout and a bind callback. Each bind passes the position, row view and item to the
 * callback, which can also read the public answer and result fields.
 */
package com.zm.king.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DetailAdapter<T> private constructor()
    :RecyclerView.Adapter<DetailAdapter<T>.MyViewHolder>() {
    var lists: List<T>? = null
    private var layoutId: Int? = null
    private var itemBind: ((Int, View, T) -> Unit)? = null
    var answer=""
    var result = false
    override fun getItemCount(): Int {
        return lists?.size ?: -1
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        itemBind?.invoke(position, holder.itemView, lists?.get(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // layoutId must be set through the Builder before any row is created, because the !!
        // throws on null.
        val view = inflater.inflate(layoutId!!, parent, false)
        return MyViewHolder(view)
    }
    /**
     * Omitting result sets it to false, and the full refresh rebinds every row so callbacks see
     * the new pair.
     */
    fun setAnswerResult(answer:String,result:Boolean=false){
        this.answer=answer
        this.result=result
        notifyDataSetChanged()
    }
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class Builder<B> {
        /**
         * Each Builder creates one adapter up front, so every build call returns this same
         * instance.
         */
        private var adapter = DetailAdapter<B>()

        fun setItemBind(itemBind: (Int, View, B) -> Unit): Builder<B> {
            adapter.itemBind = itemBind
            return this
        }

        fun build(): DetailAdapter<B> =adapter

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
