/*
 * Lists the saved history records and shows an empty-state image when there are none.
 * onViewCreated loads every record through CacheFileDao into a HistoryAdapter and registers with
 * EventBus. Each RefreshEvent then re-queries the DAO on the main thread, replaces the adapter's
 * list and sets the empty image again. The subscription ends in onDestroyView, so events arrive
 * only while the view exists.
 */
package com.brinelia.gu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.brinelia.gu.dao.CacheFileDao
import com.brinelia.gu.dao.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryFragment : Fragment(){

    var cacheFileDao : CacheFileDao? = null
    var adapter : HistoryAdapter? = null


    /**
     * onMessageEvent calls requireView, which needs a live view, so events must stop when the view
     * is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent?) {
        adapter?.let{
            it.refreshData(cacheFileDao?.queryForAll())
        }

        // The image is hidden only when the list holds at least one record; a null adapter, null
        // list or empty list all show it.
        requireView().findViewById<ImageView>(R.id.iv_empty).visibility = (adapter?.getData()?.let{
            if(it.size >0){
                 View.GONE
            }else View.VISIBLE
        } ?:View.VISIBLE)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.activity_history,container,false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("历史记录")
        requireView().findViewById<RecyclerView>(R.id.history_list).layoutManager = LinearLayoutManager(activity)
        cacheFileDao = CacheFileDao(context)
        adapter = HistoryAdapter(cacheFileDao?.queryForAll())
        requireView().findViewById<RecyclerView>(R.id.history_list).adapter = adapter
        // Subscribes so that a deletion made from a list row reloads this list, for as long as the
        // view lives; onDestroyView unsubscribes.
        EventBus.getDefault().register(this)
        // The same rule as in onMessageEvent, applied to the first load.
        requireView().findViewById<ImageView>(R.id.iv_empty).visibility = (adapter?.getData()?.let{
            if(it.size >0){
                View.GONE
            }else View.VISIBLE
        } ?:View.VISIBLE)
    }

}
