package com.melnevex.ookbeecomics.android.MVVM.View.Inbox

import android.os.Bundle
import app.ui.binding.ActivityDiscountCouponDetailBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class DiscountCouponDetailActivity : BaseActivity() {

    lateinit var viewBinding: ActivityDiscountCouponDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDiscountCouponDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        showDetailFragment()
    }

    /**
     * The fragment receives the activity's intent extras unchanged as its arguments, so the keys
     * it reads must be put on the launching intent.
     */
    fun showDetailFragment() {
        supportFragmentManager.beginTransaction()
                .replace(viewBinding.content.id, DiscountCouponDetailFragment.newInstance(intent?.extras))
                .commit()
    }
}
