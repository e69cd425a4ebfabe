/*
 * Inflates fm_game and fills its func_list as a two-column grid whose adapter is a GameAdapter
 * over home_data.
 */
package com.brinelia.gu.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.brinelia.gu.R
import kotlinx.android.synthetic.main.fm_game.*

class GameFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fm_game, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        func_list.apply {
            // Stops the list from running nested scrolling with a parent view.
            this.isNestedScrollingEnabled=false
            // Uses two columns per row.
            this.layoutManager= GridLayoutManager(activity, 2)
            this.adapter = GameAdapter(home_data)
        }
    }
}
