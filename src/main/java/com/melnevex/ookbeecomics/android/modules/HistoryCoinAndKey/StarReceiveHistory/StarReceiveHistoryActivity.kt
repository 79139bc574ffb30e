package com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.StarReceiveHistory

import android.os.Bundle
import app.ui.binding.StarReceiveHistoryBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class StarReceiveHistoryActivity : BaseActivity() {

    private lateinit var binding: StarReceiveHistoryBinding

    /**
     * A missing extra gives 0, the same default the fragment uses.
     */
    private val balanceId by lazy { intent?.getIntExtra("BALANCE_ID", 0) ?: 0 }

    private val balanceType by lazy { intent?.getIntExtra("BALANCE_TYPE", 0) ?: 0 }

    /**
     * A missing title becomes an empty string, so the fragment's resource fallback never applies.
     */
    private val title by lazy { intent?.getStringExtra("TITLE") ?: "" }

    private fun showStarReceiveFragment() {
        supportFragmentManager.beginTransaction().replace(binding.contentFrame.id, StarReceiveFragment.newInstance(balanceId, balanceType, title)).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StarReceiveHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs on every onCreate, so after recreation the restored fragment is replaced by a
        // new one.
        showStarReceiveFragment()
    }

}
