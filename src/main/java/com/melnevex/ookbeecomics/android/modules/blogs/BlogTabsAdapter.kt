/*
 * Builds pages by position: position 0 is always BlogRecommendFragment and every other position a
 * BlogCategoryFragment, so the page count follows titles while only the first two positions
 * differ. Off-screen pages may be destroyed with their state saved, and only the current page is
 * resumed.
 */
package com.melnevex.ookbeecomics.android.modules.blogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import blog.BlogRecommendFragment

/**
 * The blog tab's pages, in the order of the titles: recommended posts, then the blog categories.
 */
class BlogTabsAdapter(fragmentManager: FragmentManager, private val titles: ArrayList<String>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> BlogRecommendFragment.newInstance()
        else -> BlogCategoryFragment.newInstance()
    }
}
