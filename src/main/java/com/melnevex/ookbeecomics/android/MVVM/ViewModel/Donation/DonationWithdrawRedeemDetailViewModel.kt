package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.model.BaseResponseModel
import app.model.DonationWithdrawRedeemDetailModel

import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

import app.repository4.ComicRepository2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Requests are added to the shared disposable in BaseActivity, not one owned by this view model.
 * Their lifetime follows that container.
 */
class DonationWithdrawRedeemDetailViewModel(private val repository: ComicRepository2) : ViewModel() {

    val redeemDetailState = MutableLiveData<ResponseData<DonationWithdrawRedeemDetailModel.Data>>()
    val submitState = MutableLiveData<ResponseData<BaseResponseModel.Data>>()

    fun fetchRedeemDetail(userId: String) {
        redeemDetailState.value =ResponseData.loading(null, "")
        BaseActivity.appDisposables.add(repository.fetchWriterInfo(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    it.data?.let { data ->
                        val list1 = data.monthlyItems
                        val list2 = data.feeItems
                        val list3 = data.taxItems

                        // The detail counts as empty only when the monthly, fee and tax lists are
                        // all null or empty. One non-empty list is enough to report success.
                        if ((list1.isNullOrEmpty()) && (list2.isNullOrEmpty()) && (list3.isNullOrEmpty())) {
                            redeemDetailState.value = ResponseData.empty(null, "")
                        } else {
                            redeemDetailState.value = ResponseData.success(data, "")
                        }
                    }
                        ?: run {
                            // A response without data is an error with an empty message.
                            redeemDetailState.value = ResponseData.error(null, "")
                        }

                },
                onError = {
                    redeemDetailState.value = ResponseData.error(null, it.message)
                }
            ))
    }

    /**
     * Only loading and success are ever posted to submitState. Every failure, including
     * isSucceeded being false, is posted to redeemDetailState. Observers of the submit flow must
     * therefore watch both.
     */
    fun submitRedeem(userId: String) {
        submitState.value = ResponseData.loading(null, "")
        BaseActivity.appDisposables.add(repository.fetchWriterSettings(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    response.data?.let { data ->
                        if (data.isSucceeded) {
                            submitState.value = ResponseData.success(data, "")
                        } else {
                            // Carries the server's own message so it can be shown to the user.
                            redeemDetailState.value = ResponseData.error(null, data.message)
                        }
                    } ?: kotlin.run {
                        redeemDetailState.value =
                            ResponseData.error(null, "no value for error")
                    }
                },
                onError = {
                    redeemDetailState.value = ResponseData.error(null, it.message)
                }
            ))
    }
}
