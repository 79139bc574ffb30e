package favorites

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.AccountProfile.WriterIllustrationFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnBlogFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnBookshelfFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnComicFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnCommentFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnIllustrationFragment

class ProfilePagerAdapter(
    private val targetUserId: String,
    private val userId: String,
    private val mPageTitle: ArrayList<String>,
    fragmentManager: FragmentManager, lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        // Page count follows the title list, but pages are picked by fixed position. Titles must
        // therefore follow the order comments, comics, illustrations, blog, bookshelf.
        return mPageTitle.count()
    }

    override fun createFragment(position: Int): Fragment {
        // Every position from 4 up gets the bookshelf.
        return when (position) {
            0 -> OwnCommentFragment.newInstance(targetUserId)
            1 -> OwnComicFragment.newInstance(targetUserId)
            2 -> {
                // On one's own profile, the writer illustration screen replaces the public one.
                if (targetUserId == userId) {
                    WriterIllustrationFragment.create()
                } else {
                    OwnIllustrationFragment.newInstance(targetUserId)
                }
            }
            3 -> OwnBlogFragment.newInstance(targetUserId)
            else -> OwnBookshelfFragment.newInstance(targetUserId)
        }
    }
}
