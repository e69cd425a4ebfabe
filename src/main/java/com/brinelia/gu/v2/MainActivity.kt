/*
 * Hosts four tab screens under a bottom navigation bar, keeping all four fragments added at once
 * and switching between them by hiding one and showing another. onCreate restores the selected
 * index, drops any fragments the system restored, builds fresh instances, adds them with only the
 * selected one visible, then wires the navigation bar. The index selectPos is the shared state:
 * initFragment, switchTab, initNav and selectTab read it, and onSaveInstanceState writes it out. A
 * new intent can jump straight to the third tab, and the back key shows an interstitial ad and an
 * exit prompt.
 */
package com.brinelia.gu.v2

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.commonsdk.UMConfigure
import com.brinelia.gu.HistoryFragment
import com.brinelia.gu.R
import com.brinelia.gu.ad.AdSdk
import com.brinelia.gu.game.GameFragment
import com.brinelia.gu.game.MineFragment
import com.brinelia.gu.game.WordsFragment
import com.brinelia.gu.model.db.ResultHistoryDao
import java.text.SimpleDateFormat
import java.util.Date

class MainActivity : QMUIFragmentActivity() {
    var resultDao: ResultHistoryDao? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // On a first launch there is no saved bundle, so the first tab (index 0) is selected.
        selectPos = savedInstanceState?.getInt(SAVE_POS) ?: 0
        resultDao = ResultHistoryDao(this)
        // The order matters: initFragment walks the list that clearFragmentAndAdd fills, and
        // initNav sets the selected menu item, which fires the listener that indexes that list.
        clearFragmentAndAdd()
        initFragment()
        initNav()
        AdSdk.getInstance().showNewInter(this)

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "huawei疯狂猜成语" , UMConfigure.DEVICE_TYPE_PHONE,
                null)

    }

    /**
     * Formats the current moment with the device's default locale and time zone as year-month-day
     * hour:minute:second.
     */
    fun getTime(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return formatter.format(Date())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        resetPos(intent)
    }




    private fun clearFragmentAndAdd() {
        // Drops the fragments that the fragment manager restored after a recreation.
        supportFragmentManager.fragments.forEach {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        // List positions match menu item positions, so 0 is GameFragment, 1 WordsFragment, 2
        // HistoryFragment and 3 MineFragment.
        fragments.clear()
        fragments.add(GameFragment())
        fragments.add(WordsFragment())
        fragments.add(HistoryFragment())
        fragments.add(MineFragment())

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SAVE_POS, selectPos)
    }


    override fun getContextViewId(): Int {
        return R.id.zjz
    }

    private val fragments = mutableListOf<Fragment>()


    private fun initFragment() {
        val ft = supportFragmentManager.beginTransaction()
        // Each fragment is tagged with its index as a string, e.g. "0" through "3".
        fragments.forEachIndexed { index, fragment ->
            ft.add(R.id.fragment_container, fragment, index.toString())
            // If selectPos was restored as 1, WordsFragment is shown and the other three are added
            // hidden.
            if (index == selectPos) {
                ft.show(fragment)
            } else {
                ft.hide(fragment)
            }
        }
        ft.commit()
    }

    private var selectPos = 0


    private fun switchTab(pos: Int) {
        // Switching to the tab that is already selected makes no transaction; pos must lie in
        // 0..3, or the list lookup throws.
        if (selectPos != pos) {
            supportFragmentManager.beginTransaction().hide(fragments[selectPos])
                    .show(fragments[pos]).commit()
        }
        selectPos = pos
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showInterstitialAdWhenExit()
        }
        return false
    }

    private fun showInterstitialAdWhenExit() {
        AdSdk.getInstance().showInterAd(this)

        val builder = AlertDialog.Builder(this)
        builder.setTitle("温馨提示")
        builder.setMessage("确定要退出么？")
        builder.setCancelable(true)
        // "Yes" finishes the activity after any shared-element transition; "Cancel" or tapping
        // outside only closes the dialog.
        builder.setPositiveButton("是的") { dialogInterface, i -> ActivityCompat.finishAfterTransition(this) }
        builder.setNegativeButton("取消") { dialogInterface, i -> dialogInterface.dismiss() }
        builder.show()
    }


    private fun initNav() {
        findViewById<BottomNavigationView>(R.id.bottom_nav).setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.tab1 -> {
                    switchTab(0)
                }
                R.id.tab2 -> {
                    switchTab(1)

                }
                R.id.tab3 -> {
                    switchTab(2)
                }
                R.id.tab4 -> {
                    switchTab(3)
                }
            }
            // Returning true lets the bar highlight the tapped item.
            true
        }
        // Setting selectedItemId fires the listener above with the current index, so switchTab
        // sees no change and only the bar's highlight is synced to selectPos.
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = findViewById<BottomNavigationView>(R.id.bottom_nav).menu.getItem(selectPos).itemId
    }


    private fun resetPos(intent: Intent?) {
        if (intent != null) {
            // A missing extra counts as false; true selects menu item 2, whose listener then
            // switches to HistoryFragment.
            val resetPos = intent.getBooleanExtra(RESET_POS, false)
            if (resetPos) {
                findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = findViewById<BottomNavigationView>(R.id.bottom_nav).menu.getItem(2).itemId
            }
        }
    }

    fun selectTab(i: Int) {
        // The selectedItemId assignment below fires the listener with the same index, and that
        // second switchTab call finds selectPos already equal and does nothing.
        switchTab(i)
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = findViewById<BottomNavigationView>(R.id.bottom_nav).menu.getItem(i).itemId
    }

    companion object {
        const val SAVE_POS = "save_pos"
        const val RESET_POS = "reset_pos"
        const val REQUEST_CODE_CHOOSE = 23
        val TITLE_LIST = mutableListOf("银行卡", "身份证", "拍照识字", "二维码", "手写字")
    }
}
