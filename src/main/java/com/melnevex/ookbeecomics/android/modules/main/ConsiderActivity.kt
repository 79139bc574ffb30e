package com.melnevex.ookbeecomics.android.modules.main

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import app.misc.AppState
import app.util.setFullscreen
import com.melnevex.ookbeecomics.android.MVVM.View.SplashScreen.SplashScreenActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import geolocation.GeoLocationApi
import geolocation.GeoLocationModel2
import geolocation.GeoLocationRetrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import session.SessionManager

class ConsiderActivity : BaseActivity() {
    private lateinit var timer: CountDownTimer


    private val service: GeoLocationApi by lazy {
        GeoLocationRetrofit.createRetrofit().create(GeoLocationApi::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreen()
        setContentView(R.layout.activity_consider)
        AdsUnityManager().initialize()
        SessionManager(context = this).refreshGuestSessionIfNeeded(true)
        subscribeToDeviceCheck()

        // One-second single-shot delay before routing. The location request runs in parallel and
        // is not awaited, so AppState may still lack a country when the next screen opens.
        timer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                routeToNextScreen()
            }
        }
        timer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /**
     * Cancelling on pause means that if the user leaves within the first second, routing waits
     * until onResume restarts the timer.
     */
    override fun onPause() {
        super.onPause()
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        timer.cancel()
        timer.start()
    }

    /**
     * The result only fills AppState. Errors are logged in doOnError and then swallowed, so a
     * failed lookup never blocks startup.
     */
    private fun subscribeToDeviceCheck() {
        val disposable = service.fetchLocation()
            .doOnError { reportError(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onServiceResult,
                ::ignoreError
            )
        // Added to the base activity's disposables so that a late response does not outlive the
        // activity.
        disposables.add(disposable)
    }

    private fun reportError(e: Throwable) {
        e.logException()
    }

    private fun ignoreError(e: Throwable) {}
    private fun onServiceResult(response: GeoLocationModel2) {

        with(AppState) {
            countryCode = response.countryCode
            countryName = response.country
        }
    }

    // Deep links and "link" extras go to MainActivity, everything else to the splash screen.
    private fun routeToNextScreen() {
        // A deep-link URI wins over extras. It is forwarded to MainActivity as a "link" string
        // extra, the same key a push-style launch uses.
        if (intent.data != null) {
            Log.d("CheckDeepLink", "open from deeplink : " + intent.data)
            val bundle = Bundle()
            bundle.putString("link", intent.data.toString())
            val i = Intent(this@ConsiderActivity, MainActivity::class.java)
            i.putExtras(bundle)
            startActivity(i)
            finish()
        } else if (intent.extras != null) {
            // Extras without a non-empty "link" fall back to the splash screen. Otherwise all
            // extras are forwarded unchanged.
            val link = intent?.extras?.getString("link") ?: ""
            if (TextUtils.isEmpty(link)) {
                openSplashScreen()
            } else {
                val i = Intent(this@ConsiderActivity, MainActivity::class.java)
                i.putExtras(intent.extras!!)
                startActivity(i)
                finish()
            }
        } else {

            openSplashScreen()
        }
    }

    private fun openSplashScreen() {
        startActivity(
            Intent(this, SplashScreenActivity::class.java)
        )
        finish()
    }

    companion object {
        private val TAG by lazy { ConsiderActivity::class.java.simpleName }

    }
}
