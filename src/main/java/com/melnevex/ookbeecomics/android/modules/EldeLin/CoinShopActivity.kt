/*
 * Chooses, once per onCreate, which shop fragment fills flEldeLin. It is the platform shop when
 * the coin system is on or the role check passes, and CoinShopUnavailableFragment otherwise. On
 * the platform path, a device with Huawei services gets HMSFragment under the tag "HMS", and
 * onActivityResult later uses that tag to find it and pass on results of request 7979; other
 * devices get CoinsShopFragment. Every choice goes through replace, so the container holds one
 * shop fragment at a time.
 */
package com.melnevex.ookbeecomics.android.modules.EldeLin

import android.content.Intent
import android.os.Bundle
import app.eldelin.CoinShopUnavailableFragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.View.EldeLin.CoinsShopFragment
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.modules.EldeLin.EldeLinFragments.HMSFragment
import app.misc.AppPreferences
import app.misc.UserSession
import app.util.isHuaweiServicesAvailable

class CoinShopActivity : BaseActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the purchase result to the HMS fragment
        if (requestCode == 7979) {
            // The tag "HMS" matches the one given when HMSFragment is added, so it is found only
            // on the Huawei path; otherwise the result is dropped.
            val hmsFragment = supportFragmentManager.findFragmentByTag("HMS")
            if (hmsFragment != null)
                hmsFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin_shop)
        loadShopFragment()
    }

    private fun loadShopFragment() {
        // The coin-system flag is read only here, so a change to it takes effect the next time
        // this screen is created.
        val useCoinSystem = AppPreferences.instance.isCoinSystemAvailable(activityContext)

        // Role value 1 gets the platform shop even when the coin system is off.
        if (useCoinSystem || UserSession.instance.getRole2(activityContext) == 1)
            addPlatformFragment()
        else
            addFallbackFragment()
    }

    private fun addPlatformFragment() {
        // Huawei services take priority; any other device gets CoinsShopFragment, added without a
        // tag.
        if (isHuaweiServicesAvailable(this)) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.flEldeLin, HMSFragment(), "HMS")
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.flEldeLin, CoinsShopFragment())
                .commit()
        }
    }

    /**
     * Reached when the coin system is off and the role is anything other than 1.
     */
    private fun addFallbackFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flEldeLin, CoinShopUnavailableFragment())
            .commit()
    }

    override fun onResume() {
        super.onResume()
    }
}
