package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.model.GiftItemModel
import app.model.SendingGiftModel
import app.model2.GiftsModel

import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.NotEnoughMoneyDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog

import app.repository4.GiftRepository

import app.util.formatWithThousands
import app.util.getUserIdOrZero

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import dialog.DonationSubmitDialog
import dialog.SuccessDialog

class DonationSendingGiftViewModel(private val repository: GiftRepository) : BaseViewModel() {
    val giftData = MutableLiveData<ResponseData<GiftsModel.GiftsData>>()
    val giftItems = MutableLiveData<ArrayList<GiftItemModel>>()

    val selectedGiftId = MutableLiveData<Int>()
    val selectedGift = MutableLiveData<GiftItemModel>()

    val quantity = MutableLiveData<Int>()
    val totalPrice = MutableLiveData<Int>()

    var coinBalance = 0

    val insufficientCoins = MutableLiveData<Boolean>(false)
    val isQuantityOne = MutableLiveData<Boolean>(false)

    val sendResult = MutableLiveData<ResponseData<Boolean>>()

    fun isGiftListEmpty(): Boolean {
        return giftItems.value.isNullOrEmpty()
    }

    /**
     * Switches the visible gift list to one category and resets the selection, quantity and total
     * to zero. Does nothing until gift data has loaded.
     */
    fun selectCategory(categoryId: Int) {
        val gData = giftData.value?.data ?: return

        // ถ้า categoryId ยังเหมือนเดิม ไม่ต้องทำอะไร
        if (selectedGiftId.value == categoryId) return

        // Only the first matching category is used. An unknown id leaves every value unchanged.
        val selectedList = gData.items?.filter { it.giftCategoryId == categoryId }
            ?: return

        if (selectedList.isNotEmpty()) {
            selectedGiftId.value = selectedList[0].giftCategoryId
            giftItems.value = selectedList[0].gifts
            selectedGift.value = null
            quantity.value = 0
            totalPrice.value = 0
        }
    }
    /**
     * Picking a new gift starts the quantity at 1: it is reset to 0 and then incremented, which
     * also recomputes the total and affordability. Re-selecting the current gift keeps its
     * quantity.
     */
    fun selectGift(giftId: Int) {
        val gItems = giftItems.value ?: return
        if (selectedGift.value?.giftId == giftId) return
        val selectedList = gItems.filter { it.giftId == giftId }
        if (selectedList.isNotEmpty()) {
            selectedGift.value = selectedList[0]
            quantity.value = 0
            incrementQuantity()
        }
    }
    /**
     * Does nothing to the quantity while it is null. That means before a category or gift has set
     * it to 0.
     */
    fun incrementQuantity() {
        quantity.value = quantity.value?.plus(1)
        updateTotalPrice()
        updateAffordability()
    }

    fun decrementQuantity() {
        quantity.value = quantity.value?.minus(1)
        updateTotalPrice()
        updateAffordability()
    }

    /**
     * Sets the largest whole quantity the balance covers. For example, a balance of 250 and a gift
     * costing 30 coins gives 8.
     */
    fun setMaxQuantity() {
        selectedGift.value?.let { gift ->
            quantity.value = coinBalance /gift.coin
            updateTotalPrice()
            updateAffordability()
        }
    }
    fun updateTotalPrice() {
        selectedGift.value?.let { selectedGift  ->
            quantity.value?.let {
                totalPrice.value = it * selectedGift.coin
            }
        }
    }
    /**
     * The flag asks whether one more gift could be afforded, not the current total. With a total
     * of 240, a gift cost of 30 and a balance of 250, 240 + 30 > 250 is true. Callers must update
     * totalPrice before calling this.
     */
    fun updateAffordability(){
        selectedGift.value?.let {
            totalPrice.value?.let { totalValue ->
                insufficientCoins.value = totalValue + it.coin > coinBalance
            }
        }
        isQuantityOne.value = quantity.value != null && quantity.value == 1
    }

    /**
     * Emits loading first, then exactly one success or error. A response without data is treated
     * as an error. Success carries the server's isSuccess flag, which may itself be false.
     */
    fun sendGifts(userId: String, sendingGift: SendingGiftModel) {
        sendResult.value = ResponseData.loading(null,"")
        val subscription = repository.submitGift(userId, sendingGift)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    response.data?.let { data ->
                        sendResult.value = ResponseData.success(data.isSuccess, "")
                    }?: kotlin.run {
                        sendResult.value = ResponseData.error(null,"")
                    }
                },
                onError = {
                    sendResult.value = ResponseData.error(null,"")
                }
            )
        // Registered so the request is disposed with the view model.
        addDisposable(subscription)
    }

    fun showSuccessDialog(context: Context) {
        // Closing the dialog leaves the screen. The context must be an Activity.
        SuccessDialog.show(context) {
            (context as Activity).onBackPressed()
        }
    }

    fun showFailureDialog(context: Context) {
        FailureDialog.show(context, context.getString(R.string.sry), context.getString(R.string.sorry))
    }

    fun showSummaryDialog(
        context: Context,
        comicId: Int?,
        episodeId: Int?,
        contentType: Int?,
        message: String?
    ) {
        // Checks the full total against the balance before anything is sent. If it falls short,
        // the user is offered the coin shop instead.
        val tp = totalPrice.value?: return
        if (coinBalance < tp) {
            NotEnoughMoneyDialog.show(context, NotEnoughMoneyDialog.CurrencyType.COIN) {
                context?.let {
                    it.startActivity(android.content.Intent(context, CoinShopActivity::class.java))
                }
            }
            return
        } else {
            // Any missing gift detail or quantity aborts silently, with no dialog.
            val imageUrl = selectedGift.value?.imageUrl?: return
            val data = selectedGift.value?.description?: return
            val msg = message
            val chapterId = episodeId
            val contentTypeId = contentType
            val q = quantity.value?: return
            // The request is deferred until the user confirms in the summary dialog. The gift id
            // is read again at that point, so it reflects the selection at confirmation time.
            val action = {
                val giftId = selectedGift.value?.giftId
                val sendingGift = SendingGiftModel(
                    chapterId,
                    comicId,
                    contentTypeId,
                    q,
                    giftId,
                    msg,
                    null,
                    null
                )
                sendGifts(context.getUserIdOrZero(), sendingGift)
            }
            DonationSubmitDialog.show(
                context,
                imageUrl,
                data,
                q.formatWithThousands(),
                tp.formatWithThousands(),
                action
            )
        }
    }

    /**
     * Only a GiftsModel with data updates giftData. An emission without data leaves the state at
     * loading.
     */
    fun fetchGiftData(userId: String) {
        this@DonationSendingGiftViewModel.giftData.value = ResponseData.loading(null, "")
        addDisposable(repository.getRemoteGifts(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<GiftsModel>() {
                override fun onNext(it: GiftsModel) {
                    it.data?.let { data ->
                        this@DonationSendingGiftViewModel.giftData.value =
                            ResponseData.success(data, "")
                    }
                }

                override fun onError(e: Throwable) {
                    this@DonationSendingGiftViewModel.giftData.value =
                        ResponseData.error(null, e.message)
                }

                override fun onComplete() {
                    // No-op
                }
            })
        )
    }
}
