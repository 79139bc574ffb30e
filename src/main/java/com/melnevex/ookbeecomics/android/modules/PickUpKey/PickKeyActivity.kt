package com.melnevex.ookbeecomics.android.modules.PickUpKey

import android.os.Bundle

import app.api.keyactivity.PickupKeyApi
import app.api2.UserApiClient
import app.misc.AppPreferences
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.showToast

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog

import balance.BalanceManager

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_pick_key.*

class PickKeyActivity : BaseActivity() {

	private val userId: String by lazy {
		getUserIdOrZero(activityContext)
	}
	private val token: String by lazy {
		getAccountKey(activityContext)
	}
	private val appCode: String by lazy {
		"COMICS_102"
	}
	private val service: PickupKeyApi by lazy {
		UserApiClient.getInstance().createService(PickupKeyApi::class.java, token)
	}
	// If the intent has no such extra, this is false and the pick button starts disabled.
	private val isActive: Boolean by lazy {
		intent.getBooleanExtra(getString(R.string.IS_ACTIVE), false)
	}


	// Balance
	private fun showBalance(starQty: String) {
		textKeyAmount.text = getString(R.string.balance_key, starQty)
	}

	private fun disablePickButton() {
		textPickKeyButton.apply {
			text = getString(R.string.not_time)
			isEnabled = false
			setBackgroundResource(R.drawable.bg_black_button_pressed)
		}
	}

	private fun pickKey() {
		// The button is disabled before the request so repeated taps can't submit twice. Only the
		// error branch turns it back on.
		textPickKeyButton.isEnabled = false
		showLoadingDialogNotCancelable()
		disposables.add(
			service.submitPickupKey(userId, appCode)
				.doOnError {
					// This logs the error before it reaches the subscriber's error handler.
					it.logException()
				}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ result ->
						dismissLoadingDialog()
						if (result.data.isSucceeded) {
							// This subscribes to balance updates so the shown amount follows the
							// newly received key.
							observeKey()
							val key = getString(R.string.receive_qty_star, result.data.key)
							StarReceivedDialog
								.show(this, getString(R.string.congrat), key)
							disablePickButton()
						} else {
							FailureDialog
								.show(
									this,
									getString(R.string.wheel_desc_sorry),
									getString(R.string.pick_key_time_out)
								)
							// A refused pick also leaves the button disabled, the same as a
							// successful one.
							disablePickButton()
						}
					},
					{
						dismissLoadingDialog()
						textPickKeyButton.isEnabled = true
						showToast(this, "ขออภัย การเชื่อมต่อมีปัญหา กรุณาลองใหม่อีกครั้ง")

					}
				)
		)
	}

	private val keyListener = BalanceManager.StarBalanceListener { key ->
		showBalance(key)
	}

	private fun observeKey() {
		BalanceManager.getInstance().observe(keyListener)
	}

	private fun loadStarBalance() {
		val starQty = BalanceManager.getInstance().getStarBalance()
		showBalance(starQty)
		textPickKeyTime1.text = AppPreferences.getPickKeyTime1(this)
		textPickKeyTime2.text = AppPreferences.getPickKeyTime2(this)
		// Listeners are set last, after the balance and pick times are filled in.
		setupListeners()
	}

	private fun setupListeners() {
		layoutBackButton.setOnClickListener {
			onBackPressed()
		}
		if (isActive) {
			textPickKeyButton.setOnClickListener { pickKey() }
		} else {
			disablePickButton()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_pick_key)
		loadStarBalance()
	}

	override fun onDestroy() {
		BalanceManager.getInstance().removeStarListener(keyListener)
		super.onDestroy()
	}
}
