package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.model.CategoryItem
import app.data.remote.UserRepository

class ComicCategoryViewModel(private val repo: UserRepository) : BaseViewModel() {
    private val mainCategories = MutableLiveData<ArrayList<CategoryItem>>()
    private val subCategories = MutableLiveData<ArrayList<CategoryItem>>()
    private val categories = MutableLiveData<ArrayList<CategoryItem>>()
    private val userPreferences: ArrayList<CategoryItem> = arrayListOf()
    private val updateStatus = MutableLiveData<ResponseData<String>>()

    fun getUpdateStatus(): MutableLiveData<ResponseData<String>> = updateStatus

    fun getMainCategories(): MutableLiveData<ArrayList<CategoryItem>> = mainCategories

    fun getSubCategories(): MutableLiveData<ArrayList<CategoryItem>> = subCategories

    fun getCategories(): MutableLiveData<ArrayList<CategoryItem>> = categories

    /**
     * The selected flag is the state after the tap (the adapter passes the new state): true adds the
     * category to the user's preferences, false removes it. Results are ignored apart from logging
     * errors.
     */
    fun togglePreference(userId: String, categoryId: Int, selected: Boolean, categoryName: String) {
        if (selected) {
            trackEvent("edit_preference", "unselect_preference", "android - $categoryId - $categoryName")
            // This subscription is tied to the activity-wide composite, not this view model, so it
            // outlives the view model.
            BaseActivity.appDisposables.add(
                repo.loadUserStatus(userId, categoryId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        logException(it, "Submit Edit Preferences")
                    }, onSuccess = {
                    })
            )
        } else {
            trackEvent("edit_preference", "edit_preference", "android - $categoryId - $categoryName")
            BaseActivity.appDisposables.add(
                repo.loadUserProfile(userId, categoryId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        logException(it, "Delete Edit Preferences")
                    }, onSuccess = {
                    })
            )
        }
    }

    /**
     * Mutates the items in place and returns the same list, so the posted list is the one whose
     * flags were set.
     */
    private fun markSelected(list: ArrayList<CategoryItem>): ArrayList<CategoryItem> {
        for (category in list) {
            category.isSelected = isSelected(category)
        }
        return list
    }

    /**
     * Matches a preference's id against the category's itemId; with no preferences nothing is
     * selected.
     */
    private fun isSelected(category: CategoryItem): Boolean {
        if (userPreferences.isNotEmpty()) {
            for (item in userPreferences) {
                if (item.id == category.itemId) {
                    return true
                }
            }
        }
        return false
    }

    fun fetchCategories(userId: String) {
        // Status is set with setValue rather than postValue, unlike the category lists.
        updateStatus.setValue(ResponseData.loading(null, ""))
        // The four requests run in sequence: user preferences first, so every later list can be
        // marked against them.
        BaseActivity.appDisposables.add(
            repo.loadUserList(userId).flatMap { userPreferences ->
                val userList = userPreferences.data
                if (userList != null) {
                    val items = userList.items
                    if (items != null) {
                        // Preferences are appended, not replaced, so calling fetchCategories twice
                        // duplicates them.
                        this.userPreferences.addAll(items)
                    }
                }
                repo.loadMongoUserList()
            }
                .flatMap { mainCategories ->
                val mainData = mainCategories.data
                if (mainData != null) {
                    val mainList = mainData.items
                    if (mainList != null) {
                        // Skip the leading items whose itemId is 0, keep everything after
                        val newList = ArrayList<CategoryItem>()
                        // Once the first nonzero itemId is seen, later items with itemId 0 are
                        // kept. Example: ids 0, 0, 5, 0, 7 give 5, 0, 7.
                        var isNewListPopulated = false
                        for (categoryItem in mainList) {
                            if (isNewListPopulated) {
                                newList.add(categoryItem)
                            } else {
                                if (categoryItem.itemId != 0) {
                                    newList.add(categoryItem)
                                    isNewListPopulated = true
                                }
                            }
                        }
                        // A null main list just skips posting; the chain still goes on to the sub
                        // categories.
                        this.mainCategories.postValue(markSelected(newList))
                    }
                }
                repo.loadMongoUserPage()
            }
                .flatMap { subCategories ->
                    val subData = subCategories.data
                    if (subData != null) {
                        val subList = subData.items
                        if (subList != null) {
                            this.subCategories.postValue(markSelected(subList))
                        }
                    }
                    repo.loadMongoUserSummary()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    logException(it, "Main Categories")
                    updateStatus.setValue(ResponseData.error(null, ""))
                }, onSuccess = {
                    val categoriesData = it.data
                    if (categoriesData != null) {
                        val categoriesList = categoriesData.items
                        if (categoriesList != null) {
                            // Any failure in the chain lands in onError, which reports error
                            // status but leaves lists already posted in place.
                            categories.postValue(markSelected(categoriesList))
                        }
                    }
                    updateStatus.setValue(ResponseData.success(null, ""))
                })
        )
    }
}
