package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.BaseResponseModel
import app.model.TutorialMarkReadModel
import app.model.TutorialPageModel
import app.model.TutorialSubmitRewardModel
import app.model2.TutorialListModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.Repositories.Tutorials.TutorialRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds tutorial list, page list and paging state; currentIndex is valid only for the page list
 * last read by navigate.
 */
class TutorialViewModel(private val repo: TutorialRepo) : BaseViewModel() {
    enum class STEP {
        NEXT, PREVIOUS, INIT
    }

    val tutorialsResponse = MutableLiveData<ResponseData<TutorialListModel>>()
    val pagesResponse = MutableLiveData<ResponseData<ArrayList<TutorialPageModel>>>()
    private var currentIndex = 0
    val currentPage = MutableLiveData<TutorialPageModel>()
    val pageIndicator = MutableLiveData<String>()
    val isLastPage = MutableLiveData(false)
    val isFirstPage = MutableLiveData(false)

    val rewardResponse = MutableLiveData<ResponseData<BaseResponseModel.Data>>()

    fun fetchTutorials(userId: String) {
        tutorialsResponse.postValue(ResponseData.loading(null, ""))
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Tutorials List")) {
            // Null emissions are dropped, so the last posted state stays visible.
            repo.fetchTutorials(userId).collect {
                if (it != null) {
                    tutorialsResponse.postValue(it)
                }
            }
        }
    }

    fun fetchTutorialPage(userId: String, pageId: Int) {
        pagesResponse.postValue(ResponseData.loading(null, ""))
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Tutorials Page")) {
            val data = repo.fetchTutorialPage(userId, pageId)
            withContext(Dispatchers.Main) {
                pagesResponse.postValue(data)
            }
        }
    }

    fun navigate(step: STEP) {
        // Reads pagesResponse.value, so navigation does nothing until a posted page list has
        // reached the main thread; with no data every step is ignored.
        pagesResponse.value?.data?.let { items ->
            when (step) {
                STEP.INIT -> {
                    currentIndex = 0
                }
                STEP.NEXT -> {
                    val maxIndex = items.size
                    val setIndex = currentIndex + 1
                    // Out-of-range steps return before any LiveData is posted, so pressing next on
                    // the last page leaves page, indicator and flags unchanged.
                    if (setIndex < 0 || setIndex >= maxIndex) return
                    currentIndex = setIndex
                }
                STEP.PREVIOUS -> {
                    val maxIndex = items.size
                    val setIndex = currentIndex - 1
                    if (setIndex < 0 || setIndex >= maxIndex) return
                    currentIndex = setIndex
                }
            }
            // With an empty list INIT reaches here with lastIndex -1 and items[0] below would
            // throw; callers should only navigate after a non-empty list arrives.
            updateNavigationState(currentIndex, items.size - 1)
            currentPage.postValue(items[currentIndex])
            // One-based display, for example index 2 of 5 pages shows "3/5".
            pageIndicator.postValue("${currentIndex + 1}/${items.size}")
        }
    }

    fun markReadTutorial(userId: String, tutorialId: Int) {
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Mark Read Tutorial")) {
            repo.requestRemoteResource(userId, TutorialMarkReadModel(tutorialId))
        }
    }

    fun submitReward(userId: String, tutorialId: Int, pageId: Int, tutorialFormId: Int, title: String) {
        rewardResponse.postValue(ResponseData.loading(null, ""))
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Tutorial Reward")) {
            val data = repo.submitTutorialReward(userId, tutorialId, TutorialSubmitRewardModel(pageId, tutorialFormId))
            withContext(Dispatchers.Main) {
                rewardResponse.postValue(data)
                // The current page object is changed in place and reposted so observers redraw it;
                // status 1 is set only on a successful claim, but the page is reposted and the
                // event tracked either way.
                currentPage.value?.let {
                    if (data.status == ResponseData.Status.SUCCESS) it.status = 1
                    currentPage.postValue(it)
                    trackEvent("tutorial", "claim", "android - $title - $tutorialFormId")
                }
            }
        }
    }

    /**
     * The single-page check must come first, since index 0 would otherwise report not-last.
     */
    private fun updateNavigationState(index: Int, lastIndex: Int) {
        // A single page is both the first and the last one
        if (lastIndex == 0) {
            isFirstPage.postValue(true)
            isLastPage.postValue(true)
            return
        }
        when (index) {
            0 -> {
                isFirstPage.postValue(true)
                isLastPage.postValue(false)
            }
            lastIndex -> {
                isFirstPage.postValue(false)
                isLastPage.postValue(true)
            }
            else -> {
                isFirstPage.postValue(false)
                isLastPage.postValue(false)
            }
        }
    }
}
