package com.melnevex.ookbeecomics.android.modules.DiscountCoupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivityDiscountCouponBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Hosts the coupon picker and returns the chosen coupon to the caller as an activity result.
 */
class DiscountCouponActivity : BaseActivity(), DiscountCouponFragment.DiscountCouponListener {

    lateinit var viewBinding: ActivityDiscountCouponBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDiscountCouponBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        addFragment()
    }

    override fun onDiscountCouponSelected(
        id: String, code: String, type: String, percentage: Double,
        title: String, description: String
    ) {
        // These extra keys are what the calling screen reads, so renaming one breaks the result
        // silently.
        val intent = Intent()
        intent.putExtra("DISCOUNT_COUPON_ID", id)
        intent.putExtra("DISCOUNT_COUPON_CODE", code)
        intent.putExtra("DISCOUNT_TYPE", type)
        intent.putExtra("DISCOUNT_PERCENTAGE", percentage)
        intent.putExtra("DISCOUNT_COUPON_TITLE", title)
        intent.putExtra("DISCOUNT_COUPON_DESCRIPTION", description)
        // Returning RESULT_OK with the extras and finishing means one selection ends this screen.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun addFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                viewBinding.rootView.id,
                DiscountCouponFragment.newInstance(intent.extras)
            )
            .commit()
    }
}
