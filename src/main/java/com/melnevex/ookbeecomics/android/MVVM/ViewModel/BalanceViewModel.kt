package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.schedulers.Schedulers
import app.model.CoinBalanceModel
import app.model.StarBalanceModel
import app.repository.remote.CoinUserRepository
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class BalanceViewModel(private val repo: CoinUserRepository) : BaseViewModel() {

    val coinBalance = MutableLiveData<CoinBalanceModel.Data>()
    val starBalance = MutableLiveData<StarBalanceModel.Data>()
    val starGain = MutableLiveData<Int>()

    /**
     * Starts at 0, so the first fetch never publishes a gain; a later balance of 0 also suppresses
     * the next gain.
     */
    private var lastStarBalance = 0

    fun clearStarGain() {
        starGain.postValue(null)
    }

    // Publishes the increase only when asked to and a previous balance is known
    private fun updateStarBalance(newStarBalance: Int, showGain: Boolean) {
        // Every fetch updates the stored balance, even when showGain is false, so a silent refresh
        // resets the baseline. Example: 10 then 15 with showGain publishes 5.
        if (lastStarBalance > 0 && showGain) {
            val gain = newStarBalance - lastStarBalance
            // Drops and unchanged balances publish nothing.
            if (gain > 0) {
                starGain.postValue(gain)
            }
        }
        lastStarBalance = newStarBalance
    }

    fun fetchCoinBalance(userId: String) {
        val disposable = repo.fetchCoins(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}) {
                    // Errors and null data are ignored, leaving the previous balance in place.
                    it?.data?.let { data ->
                        coinBalance.postValue(data)
                    }
                }
        addDisposable(disposable)
    }

    fun fetchStarBalance(userId: String, showGain: Boolean = false) {
        addDisposable(repo.fetchUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}, onNext = {
                    it?.data?.let { data ->
                        starBalance.postValue(data)
                        // Uses remaining as the baseline for the next gain calculation.
                        updateStarBalance(data.remaining, showGain)
                    }
                })
        )
    }
}
