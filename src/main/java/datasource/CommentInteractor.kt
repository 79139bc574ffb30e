/*
 * Returns the same injected CommentSource from every create call; setUserId writes straight into
 * that source, so it affects the loads that follow.
 */
package datasource

import androidx.paging.DataSource
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem

/**
 * Hands the paged list its one CommentSource; the user id set here is the one that source loads.
 */
class CommentInteractor(private val dataSource: CommentSource) : DataSource.Factory<Int, ContentItem>() {

    override fun create(): DataSource<Int, ContentItem> {
        return dataSource
    }

    fun setUserId(userId: String) {
        dataSource.userId = userId
    }
}
