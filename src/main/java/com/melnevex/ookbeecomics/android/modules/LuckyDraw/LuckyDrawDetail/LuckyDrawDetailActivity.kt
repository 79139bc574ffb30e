package com.melnevex.ookbeecomics.android.modules.LuckyDraw.LuckyDrawDetail

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.api2.ApiClient
import app.comics.core.shared.data.util.ApiUtils
import app.comics.core.shared.data.util.ImageLoader
import app.comics.core.shared.data.util.ImageUrls
import app.comics.core.shared.feature.coin.key.CoinKeyManager
import app.comics.core.shared.feature.luckydraw.LuckyDrawApi
import app.comics.core.shared.feature.luckydraw.dialog.ConfirmDialog
import app.comics.core.shared.feature.luckydraw.dialog.ResultDialog
import app.comics.core.shared.feature.luckydraw.dialog.TermsDialog
import app.comics.core.shared.tracking.analytics.Analytics
import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.BaseResponseModel
import com.melnevex.ookbeecomics.android.models.LuckyDraw.LuckyDrawItem
import com.melnevex.ookbeecomics.android.models.LuckyDraw.UserDetailModel
import com.melnevex.ookbeecomics.android.utils.CustomView.DraweeRatioView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LuckyDrawDetailActivity : BaseActivity() {

    var checked = false
    /**
     * Read once, on first access; null when the intent carries no "DETAIL" extra, and every later
     * item!! depends on that extra being present.
     */
    val item: LuckyDrawItem? by lazy { intent.getParcelableExtra<LuckyDrawItem>("DETAIL") }

    /**
     * Called back from TermsDialog, so accepting the terms there mirrors the checkbox state here
     * and keeps tvSubmit enabled only while checked.
     */
    private val checkChangedListener: (Boolean) -> Unit = {
        checked = it
        findViewById<TextView>(R.id.tvSubmit).isEnabled = checked
        if (checked) {
            findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.ic_checked)
        } else {
            findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.ic_uncheck)
        }
    }

    /**
     * Invoked by ConfirmDialog after the balance check; the loading indicator shown here is hidden
     * in both the failure and the response paths.
     */
    private val submitListener: (UserDetailModel) -> Unit = {
        showLoading()
        ApiClient.getInstance().createService(LuckyDrawApi::class.java, ApiUtils.getToken(this))
            .submitLuckyDraw(ApiUtils.getUserId(this), item!!.id.toString(), it)
            .enqueue(object : Callback<BaseResponseModel> {
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    hideLoading()
                    ResultDialog(this@LuckyDrawDetailActivity, false, getString(R.string.sorry)).show()
                }

                override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                    hideLoading()
                    if (response.isSuccessful) {
                        response.body()?.let {
                            ResultDialog(this@LuckyDrawDetailActivity, it.data.succeeded, it.data.message).show()
                            // A new key listener is registered on every completed submit, so
                            // repeated submits stack listeners on the shared manager that keep
                            // pointing at this activity.
                            CoinKeyManager.getInstance().addListener(object : CoinKeyManager.OnKeyChangedListener {
                                override fun onKeyChanged(key: String) {
                                    setKeyText(key)
                                }

                            })

                            // Tracked only for successful responses with a body; error responses
                            // show a result but send no event.
                            Analytics.getInstance().trackEvent("luckydraw", "submit", item!!.title)
                        }
                    } else {
                        // Error responses carry the same model in their body
                        val json = response.errorBody()?.string()
                        json?.let {
                            // Any payload that is not BaseResponseModel with non-null data shows
                            // the generic failure result instead.
                            val model = try {
                                Gson().fromJson(json, BaseResponseModel::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            val data = model?.data
                            if (data == null) {
                                ResultDialog(this@LuckyDrawDetailActivity, false, getString(R.string.sorry)).show()
                                return@let
                            }
                            ResultDialog(this@LuckyDrawDetailActivity, data.succeeded, data.message).show()
                            CoinKeyManager.getInstance().addListener(object : CoinKeyManager.OnKeyChangedListener {
                                override fun onKeyChanged(key: String) {
                                    setKeyText(key)
                                }

                            })
                        }
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_draw_detail)
        bindDetails()
        setupListeners()
    }

    private fun bindDetails() {
        item?.let {
            // Any type other than "Announce" is treated as a drawable event and shows the submit
            // bar; announcements hide it.
            if (it.type != "Announce") {
                findViewById<TextView>(R.id.tvTitle).text = getString(R.string.draw)
                findViewById<ConstraintLayout>(R.id.bottomBar).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvTitle).text = getString(R.string.announcement)
                findViewById<ConstraintLayout>(R.id.bottomBar).visibility = View.GONE
            }

            // Seeds the key text once; later changes only arrive through the listeners added after
            // a submit.
            findViewById<TextView>(R.id.tvKey).text = CoinKeyManager.getInstance().getKeyText()

            ImageLoader.load(findViewById<DraweeRatioView>(R.id.ivCover), ImageUrls.fullUrl(it.detailImageUrl))

            findViewById<TextView>(R.id.tvEventName).apply {
                typeface = ResourcesCompat.getFont(context, R.font.heavent_rounded_bold)
                text = it.eventName
            }

            findViewById<TextView>(R.id.tvDetail).text =
                HtmlCompat.fromHtml(it.detail, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Submit starts disabled and stays so until the terms checkbox is ticked.
            findViewById<TextView>(R.id.tvSubmit).apply {
                isEnabled = false
                // The label shows the cost in keys, e.g. a key of 5 renders "5" into use_key.
                text = context.getString(R.string.use_key, item?.key.toString())
            }
        }
    }

    private fun setKeyText(text: String) {
        findViewById<TextView>(R.id.tvKey).text = text
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tvTerms).setOnClickListener {
            TermsDialog(this, item!!.termsAndConditions, checked, checkChangedListener).show()
        }

        // Mirrors checkChangedListener so the icon, the checked flag and the submit state stay in
        // step whichever way they are toggled.
        findViewById<ImageView>(R.id.ivCheck).setOnClickListener {
            if (checked) {
                findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.ic_uncheck)
                checked = false
                findViewById<TextView>(R.id.tvSubmit).isEnabled = checked
            } else {
                findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.ic_checked)
                checked = true
                findViewById<TextView>(R.id.tvSubmit).isEnabled = checked
            }
        }

        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // The balance comes without thousands separators because toInt() cannot parse "1,200";
            // an empty or non-numeric value still throws here.
            val starBalance = CoinKeyManager.getInstance().getStarBalanceNoComma()
            // The draw's key cost is compared against the star balance, e.g. 1200 >= 50 opens the
            // confirmation, while 30 < 50 shows the not-enough dialog.
            if (starBalance.toInt() >= item!!.key) {
                ConfirmDialog(this, submitListener).show()
            } else {
                showNotEnoughStarDialog()
            }
        }
    }

    private fun showNotEnoughStarDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_not_have_money, null)
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .create()

        // Cleared so the inflated layout's own background and corners show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.not_enough_star)
        // The shared layout is reused with only the title and cancel button visible.
        view.findViewById<TextView>(R.id.tvDes).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvSubmit).visibility = View.GONE

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
