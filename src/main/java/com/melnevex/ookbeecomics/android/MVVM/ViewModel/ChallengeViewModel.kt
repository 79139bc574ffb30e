package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import app.challenge.ChallengeRepository
import app.model.BaseResponseModel
import app.model.ChallengeGroupItem
import app.model.ChallengeItem
import app.model.ReadingChallengeBodyModel
import io.reactivex.schedulers.Schedulers
import app.util.formatWithThousands
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.Challenges.ChallengeSubmitModel
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.json.JSONObject

class ChallengeViewModel(private val repo: ChallengeRepository) : BaseViewModel() {
    val bestChallenge = MutableLiveData<ChallengeItem?>()
    val challengesResult = MutableLiveData<ResponseData<ArrayList<ChallengeGroupItem>>>()
    val claimResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()

    fun clearBestChallenge() {
        bestChallenge.value = null
    }

    /**
     * Claim star
     */
    fun submitChallenge(
        userId: String,
        challenge: ChallengeItem,
        groupPosition: Int,
        itemPosition: Int
    ) {
        // The click is tracked before the request, so it is logged even when the claim fails.
        trackEvent(
            "challenge_activity",
            "challenge_click_claim",
            "android - " + challenge.id
        )
        // postValue is used, so observers get loading asynchronously, possibly after a fast result
        // has already been posted.
        claimResult.postValue(ResponseData.loading(null, ""))
        addDisposable(
            repo.submitChallenge(userId, ChallengeSubmitModel(challenge.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        claimResult.postValue(ResponseData.error(null, appContext.getString(R.string.sorry)))
                    },
                    onSuccess = { response ->
                        response.data.takeIf { it.isSucceeded }?.let {
                            // A response only counts as a success when data.isSucceeded is true;
                            // otherwise the server's own message is posted as an error.
                            claimResult.postValue(
                                ResponseData.success(
                                    response.data.apply {
                                        // The group and item positions are written onto the
                                        // response data, so the observer can find the claimed cell
                                        // without looking it up again.
                                        this.groupPosition = groupPosition
                                        this.itemPosition = itemPosition
                                    },
                                    appContext.getString(
                                        R.string.star_received,
                                        response.data.value?.toIntOrNull()?.formatWithThousands() ?: response.data.value
                                    )
                                )
                            )
                            trackEvent(
                                "challenge_activity",
                                "claim_reward",
                                "android - " + it.message
                            )
                            // Achievement tracking runs only after a successful claim, using the
                            // item passed in, not the response.
                            trackAchievement(challenge)
                        } ?: claimResult.postValue(ResponseData.error(null, response.data.message))
                    }
                )
        )
    }

    /**
     * Update challenge เมื่ออ่านการ์ตูนแล้ว
     */
    fun submitReadingChallenge(userId: String, comicId: String, chapterId: String) {
        // Errors are silently ignored here; only on success is the list of completed challenges
        // fetched again, with type "7".
        addDisposable(
            repo.updateChallenge(userId, ReadingChallengeBodyModel(chapterId, comicId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        //Challenge Update API ไม่ต้องแสดงข้อความ หรือ จัดการอะไร หากเป็น error
                    },
                    onSuccess = {
                        fetchChallengesAndCheckComplete(userId, "7")
                    })
        )
    }

    /**
     *   Request Trigger Social Media API
     */
    fun triggerSocialMedia(userId: String, typeSocialMedia: Int) {
        // This event is sent once on the click and again with the same arguments after the API
        // succeeds, so one successful follow gives two identical events.
        trackEvent(
            "challenge_activity",
            "follow_social_media",
            "android - " + typeSocialMedia
        )

        addDisposable(
            repo.claimChallenge(userId, ChallengeSubmitModel(typeSocialMedia))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        //ไม่ต้องแสดง escape Error
                    },
                    onSuccess = {
                        trackEvent(
                            "challenge_activity",
                            "follow_social_media",
                            "android - " + typeSocialMedia
                        )
                    })
        )
    }

    /**
     * Collects the challenge items with status 0 from every group
     * แล้วเลือกอันที่มี reward เยอะสุดขึ้นมา
     *
     * */
    private fun pickBestChallenge(
        challengeList: ArrayList<ChallengeGroupItem>
    ) {
        // Only items with status 0 from every group are candidates; groups with a null item list
        // are skipped.
        val challengeItemList: ArrayList<ChallengeItem> = ArrayList()
        for (groupChallengeItem in challengeList) {
            if (groupChallengeItem.challengeItems != null) {
                val challengeList2: List<ChallengeItem> = groupChallengeItem.challengeItems.filter {
                    it.status == 0
                }
                challengeItemList.addAll(
                    challengeList2
                )
            }
        }
        // maxByOrNull keeps the first item with the highest rewardAmount, so with equal rewards
        // the earlier group and position wins; it is null when there are no candidates.
        val finalBest: ChallengeItem? = challengeItemList.maxByOrNull {
            it.rewardAmount
        }
        // When nothing qualifies, bestChallenge keeps its old value instead of becoming null;
        // clearBestChallenge is the only reset.
        finalBest?.let { bestChallenge.postValue(it) }
    }


    /**
     * Fetch challenges and check if there is a recommended challenge
     */
    fun fetchChallengesAndCheckComplete(userId: String, challengeType: String) {
        // Errors and a missing group list both leave bestChallenge unchanged.
        addDisposable(
            repo.fetchChallengesByType(userId, challengeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                    },
                    onSuccess = {
                        it.data?.groupChallengeItems?.let { challengeList ->
                            // Get challenge has a reward is highest
                            pickBestChallenge(
                                challengeList
                            )
                        }
                    }
                )
        )
    }

    /**
     * When data is present but has no group list, error is posted; when data itself is null,
     * nothing is posted and observers stay in loading.
     */
    fun fetchAllChallenges(userId: String) {
        challengesResult.postValue(ResponseData.loading(null, ""))
        addDisposable(
            repo.fetchChallenges(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        challengesResult.postValue(ResponseData.error(null, ""))
                    },
                    onSuccess = {
                        it.data?.let { data ->
                            data.groupChallengeItems?.let { challengeList ->
                                challengesResult.postValue(ResponseData.success(challengeList, ""))
                            } ?: challengesResult.postValue(ResponseData.error(null, ""))
                        }
                    }
                )
        )
    }

    /*** Event Tracking ***/
    private fun trackAchievement(
        challengeItem: ChallengeItem
    ) {
        // The reward fields come from the local ChallengeItem, not from the claim response.
        val eventDetail: JSONObject = JSONObject()
        eventDetail.put("achievement_id", challengeItem.id)
        eventDetail.put("name", challengeItem.name)
        eventDetail.put("reward_type", challengeItem.rewardType)
        eventDetail.put("reward_amount", challengeItem.rewardAmount)
        SingularTracking.logEvent("sng_achievement_unlocked", eventDetail)
    }

}
