/*
 * Extends the refresh library's bottom view contract with one extra call, onPullUpFinish.
 */
package app.ui.callback

import com.lcodecore.tkrefreshlayout.IBottomView

/**
 * A footer of the reader's pull-up: told while it is pulled and when the pull has finished.
 */
interface PullUpCallback : IBottomView {
    fun onPullUpFinish()
}
