/*
 * Fills the profile tab from the stored session and keeps it current. onViewCreated picks the
 * guest or signed-in layout, wires the rows, registers the two balance listeners, observes the
 * badge counts and starts a profile fetch. onDestroyView takes the listeners off again and drops
 * the binding. The binding is the state everything shares: the listeners and callbacks reach the
 * views only through it, and they return quietly once it is null, so answers that arrive after the
 * view is gone change nothing.
 */
package com.melnevex.ookbeecomics.android.modules.moreprofile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account2.ProfileRequest
import app.misc.UserSession
import app.misc.UserSessionManager
import app.ui.binding.MeFragmentBinding
import app.util.copyToClipboard
import app.util.getUserIdOrZero
import balance.BalanceManager
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BadgeCountViewModel
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.EditProfile.EditProfileActivity
import com.melnevex.ookbeecomics.android.modules.FeedNews.FeedActivity
import com.melnevex.ookbeecomics.android.modules.setting.NewSettingsActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The main screen's profile tab (fragment_me): the signed-in user's name, account id, picture,
 * coins and stars, the inbox, tutorial and FAQ badges of the main screen's badge count, and rows
 * to the screens that the app's links open. A guest gets the sign-in button instead.
 */
class MoreProfileFragment : BaseFragment() {

    private var binding: MeFragmentBinding? = null
    private val badgeCountViewModel: BadgeCountViewModel by sharedViewModel()
    /**
     * These listeners are fields so that the same instances given to BalanceManager can be removed
     * in onDestroyView. BalanceManager passes the balance without grouping separators, so a coin
     * balance of 12500 shows as "12500".
     */
    private val coinListener = BalanceManager.CoinBalanceListener { coins -> binding?.coinAmountText?.text = coins }
    private val starListener = BalanceManager.StarBalanceListener { stars -> binding?.starAmountText?.text = stars }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MeFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Any id other than "0" counts as signed in. A guest sees only the sign-in button, and the
        // profile scroll view is gone.
        val signedIn = getUserIdOrZero(context) != "0"
        b.toolbarBinding.loginButton.visibility = if (signedIn) View.GONE else View.VISIBLE
        b.profileScrollView.visibility = if (signedIn) View.VISIBLE else View.GONE
        b.toolbarBinding.loginButton.setOnClickListener { startActivity(Intent(context, MainLoginActivity::class.java)) }
        b.toolbarBinding.settingsButton.setOnClickListener { openSettings() }
        // Guests stop here and add no balance listeners. The removals in onDestroyView then find
        // nothing to take out of BalanceManager's lists.
        if (!signedIn) return

        showProfile(UserSessionManager.getInstance().getUserInfo(context).userProfileModel)
        b.idText.text = UserSession.getAccountIdString(context)
        b.copyText.setOnClickListener { copyToClipboard(context, b.idText.text) }
        b.editProfileImage.setOnClickListener { startActivity(Intent(context, EditProfileActivity::class.java)) }
        b.portfolioLayout.setOnClickListener { ActivityNavigate.instance.openProfile(requireContext(), UserSession.getAccountIdString(context)) }
        b.settingLayout.setOnClickListener { openSettings() }
        b.menuFeedLayout.setOnClickListener { startActivity(Intent(context, FeedActivity::class.java)) }
        mapOf(
            b.coinsLayout to "topup", b.starLayout to "starUsageHistory", b.historyLayout to "coinHistory",
            b.changeFrameLayout to "yourframe", b.couponLayout to "coupon", b.menuInboxLayout to "message",
            b.tutorialLayout to "tutorial", b.questionLayout to "faq"
        ).forEach { (row, link) -> row.setOnClickListener { ActivityNavigate.instance.navigateByScheme(context, "obcom://$link") } }

        // Adding a listener also makes BalanceManager read that balance again. So each time the
        // view is created, the coin and star texts fill in once the apis answer.
        BalanceManager.getInstance().addCoinListener(coinListener)
        BalanceManager.getInstance().addStarListener(starListener)
        // The observer is tied to viewLifecycleOwner, so updates stop with the view. The inbox
        // badge shows the sum of the message, inventory and notification counts, so 2 + 0 + 3
        // shows 5. A count of zero hides its badge.
        badgeCountViewModel.getBadgeCountLiveData().observe(viewLifecycleOwner) { count ->
            showBadge(b.inboxRedDotText, count.message + count.inventory + count.notification)
            showBadge(b.tutorialRedDotText, count.tutorial)
            showBadge(b.questionRedDotText, count.faq)
        }
        // The stored profile is shown at once and replaced by the server's when it answers.
        ProfileRequest({ response ->
            response.body()?.data?.takeIf { response.isSuccessful }?.let { profile ->
                val info = UserSessionManager.getInstance().getUserInfo(context)
                // The server's profile replaces and overwrites the stored one before it is drawn,
                // so the next view creation starts from it. An unsuccessful response or missing
                // data leaves the stored profile as it was, and the error callback does nothing.
                info.userProfileModel = profile
                UserSessionManager.getInstance().saveUserInfo(context, info)
                showProfile(profile)
            }
        }, { }).fetchProfile(UserSession.getAccessToken2(context), UserSession.getAccountIdString(context))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this tab, and only when the main screen's listener is set.
        MainListener.instance.listener?.refreshProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // BalanceManager is one instance for the whole app. Removing the listeners here stops it
        // from keeping this fragment's listeners, and through them the old binding, after the view
        // is gone.
        BalanceManager.getInstance().removeCoinListener(coinListener)
        BalanceManager.getInstance().removeStarListener(starListener)
        binding = null
    }

    private fun showProfile(profile: UserProfileModel?) {
        val b = binding ?: return
        if (profile == null) return
        b.userNameText.text = profile.displayName
        b.descriptionText.text = profile.description
        // An empty image URL starts no load, so the view keeps the picture it already had.
        if (profile.imageUrl.isNotEmpty()) Glide.with(this).load(profile.imageUrl).into(b.profileImage)
    }

    private fun showBadge(badge: android.widget.TextView, count: Int) {
        badge.text = count.toString()
        // A negative count also hides the badge, because only counts above zero show it.
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun openSettings() = startActivity(Intent(context, NewSettingsActivity::class.java))

    companion object {
        fun newInstance() = MoreProfileFragment()
    }
}
