/*
 * Shows a panel of eight image tiles inflated from fm_words, and tapping any tile opens AnsAct.
 * The click listeners are attached in onViewCreated, once the inflated view exists, so every
 * lookup by id resolves against the layout returned from onCreateView.
 */
package com.brinelia.gu.game

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.brinelia.gu.R

class WordsFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fm_words, container, false)
    }

    /**
     * requireView() here returns the view that onCreateView just produced, so it is the same
     * object as the view parameter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All eight tiles start AnsAct with an identical Intent and no extras, so the started
        // screen cannot tell which tile was tapped.
        requireView().findViewById<ImageView>(R.id.iv_f1).setOnClickListener {
            startActivity(Intent(activity, AnsAct::class.java))
        }
        requireView().findViewById<ImageView>(R.id.iv_f2).setOnClickListener {
            startActivity(Intent(activity, AnsAct::class.java))

        }
        requireView().findViewById<ImageView>(R.id.iv_f3).setOnClickListener {
            startActivity(Intent(activity, AnsAct::class.java))

        }
        requireView().findViewById<ImageView>(R.id.iv_f4).setOnClickListener {
            startActivity(Intent(activity, AnsAct::class.java))

        }
        requireView().findViewById<ImageView>(R.id.iv_f5).setOnClickListener {
            startActivity(Intent(activity, AnsAct::class.java))

        }
        requireView().findViewById<ImageView>(R.id.iv_f6).setOnClickListener {
            startActivity(Intent(activity, AnsAct::class.java))

        }
        requireView().findViewById<ImageView>(R.id.iv_f7).setOnClickListener {
            startActivity(Intent(activity, AnsAct::class.java))

        }
        requireView().findViewById<ImageView>(R.id.iv_f8).setOnClickListener {
            startActivity(Intent(activity, AnsAct::class.java))
        }
    }
}
