package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import belrevio.LuckyDrawDataSourceFactory
import app.model.BaseResponseModel
import app.model.SubmitLuckyDrawBodyModel
import app.luckydraw.LuckyDrawRepository
import retrofit2.HttpException

class LuckyDrawViewModel(
  private val factory: LuckyDrawDataSourceFactory,
  private val repo: LuckyDrawRepository
) : ViewModel() {

  /**
   * Assigned only by loadLuckyDrawItems; reading it before that call throws.
   */
  lateinit var luckyDrawData: LiveData<PagedList<LuckyDrawItem>>
  val luckyDrawStatus = MutableLiveData<ResponseData<String>>()
  val luckyDrawResult = MutableLiveData<ResponseData<BaseResponseModel.Data?>>()
  val exchangeResult = MutableLiveData<ResponseData<BaseResponseModel.Data?>>()

  /**
   * Nulls both results so an observer that re-attaches does not replay a stale outcome.
   */
  fun clearResults() {
    luckyDrawResult.value = null
    exchangeResult.value = null
  }

  fun loadLuckyDrawItems(eventType: String) {
    // Loading is posted first; the boundary callback later replaces it with empty or success.
    luckyDrawStatus.value = ResponseData.loading(null, "")
    // The filter is set before the builder runs, so the first page is loaded with this event type.
    factory.setEventType(eventType)
    val config = PagedList.Config.Builder()
      .setPageSize(10)
      .setInitialLoadSizeHint(10)
      .setEnablePlaceholders(false)
      .build()
    // A new LiveData is built on every call, so observers attached to the previous one see no
    // further updates and must re-subscribe through luckyDrawData.
    luckyDrawData = LivePagedListBuilder(factory, config)
      .setBoundaryCallback(createBoundaryCallback(luckyDrawStatus))
      .build()
  }

  private fun createBoundaryCallback(status: MutableLiveData<ResponseData<String>>) =
    LuckyDrawBoundaryCallback(status)

  class LuckyDrawBoundaryCallback(private val status: MutableLiveData<ResponseData<String>>) :
    PagedList.BoundaryCallback<LuckyDrawItem>() {

    // Fires only when the first load returns no rows, so an empty list reports empty rather than
    // staying in loading.
    override fun onZeroItemsLoaded() {
      super.onZeroItemsLoaded()
      status.value = ResponseData.empty(null, "")
    }

    // The front and end callbacks both report success because any loaded item means data exists.
    override fun onItemAtFrontLoaded(itemAtFront: LuckyDrawItem) {
      super.onItemAtFrontLoaded(itemAtFront)
      status.value = ResponseData.success(null, "")
    }

    override fun onItemAtEndLoaded(itemAtEnd: LuckyDrawItem) {
      super.onItemAtEndLoaded(itemAtEnd)
      status.value = ResponseData.success(null, "")
    }
  }

  fun submitExchange(userId: String, activityId: String) {
    exchangeResult.value = ResponseData.loading(null, "")
    BaseActivity.appDisposables.add(repo.getActivity(userId, activityId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onError = {
        when (it) {
          is HttpException -> {
            // A failure while reading or parsing the error body falls back to the exception's own
            // message.
            try {
              val responseBody = it.response()?.errorBody()
              when {
                // With no error body nothing is posted, so the result stays in loading.
                responseBody != null -> {
                  val apiError = Gson().fromJson(
                    responseBody.string(),
                    BaseResponseModel::class.java
                  )
                  // The server's data and message are kept so the screen can show its reason.
                  exchangeResult.value = ResponseData.error(apiError.data, apiError.data.message)
                }
              }
            } catch (e: Exception) {
              exchangeResult.value = ResponseData.error(null, it.message)
            }
          }
          else -> exchangeResult.value = ResponseData.error(null, it.message)
        }
      }, onSuccess = {
        it?.data?.let { result ->
          when (result.isResult) {
            true -> exchangeResult.value = ResponseData.success(result, result.message)
            // A reply with isResult false is treated as an error while keeping the payload.
            false -> exchangeResult.value = ResponseData.error(result, result.message)
          }
        }
      }))
  }

  fun submitLuckyDraw(userId: String, activityId: String, body: SubmitLuckyDrawBodyModel) {
    luckyDrawResult.value = ResponseData.loading(null, "")
    // The subscription lives in the activity-wide disposable, not in this view model, so clearing
    // the view model does not cancel it.
    BaseActivity.appDisposables.add(repo.submitActivity(userId, activityId, body)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onError = {
        when (it) {
          is HttpException -> {
            try {
              val responseBody = it.response()?.errorBody()
              when {
                responseBody != null -> {
                  val apiError = Gson().fromJson(
                    responseBody.string(),
                    BaseResponseModel::class.java
                  )
                  luckyDrawResult.value = ResponseData.error(apiError.data, apiError.data.message)
                }
              }
            } catch (e: Exception) {
              luckyDrawResult.value = ResponseData.error(null, it.message)
            }
          }
          else -> luckyDrawResult.value = ResponseData.error(null, it.message)
        }
      }, onSuccess = {
        it?.data?.let { result ->
          when (result.isResult) {
            true -> luckyDrawResult.value = ResponseData.success(result, result.message)
            false -> luckyDrawResult.value = ResponseData.error(result, result.message)
          }
        }
      }))
  }
}
