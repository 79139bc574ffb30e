package author.profile

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnComicFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnCommentFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnIllustrationFragment
import com.melnevex.ookbeecomics.android.modules.authors.AuthorFavoriteFragment

/**
 * Page count comes from the title list, but getItem only builds four distinct pages, so any
 * position from 3 up falls through to the favourites fragment.
 */
class AuthorPagerAdapter(val mContext: Context, val mUserId: String, fragmentManager: FragmentManager, val mPageTitle: ArrayList<String>) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Always returns null, so the titles in mPageTitle set only the page count and are never shown
     * by this adapter.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    /**
     * Positions map to fixed fragments; reordering mPageTitle without changing this mapping shows
     * the wrong page.
     */
    override fun getItem(position: Int) = when (position) {
        // The profile screen's tabs: the author's comics, illustrations and chat board.
        0 -> OwnComicFragment.newInstance(mUserId)
        1 -> OwnIllustrationFragment.newInstance(mUserId)
        2 -> OwnCommentFragment.newInstance(mUserId)
        else -> AuthorFavoriteFragment.newInstance(mUserId)
    }

    override fun getCount(): Int {
        return mPageTitle.size
    }

}
