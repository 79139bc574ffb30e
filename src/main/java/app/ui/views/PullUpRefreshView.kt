package app.ui.views

import android.content.Context
import android.util.Log
import android.view.View
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView
import app.ui.callback.PullUpCallback

class PullUpRefreshView(context: Context?, val v: View) : SinaRefreshView(context), PullUpCallback {

    override fun onPullUpFinish() {
       Log.d("CheckPullUp", "pull up finish")
    }

    /**
     * Only logs; fraction and both heights are ignored.
     */
    override fun onPullingUp(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        Log.d("CheckPullUp", "pull up")
    }

    /**
     * Returns the view passed in, so the layout shows v.
     */
    override fun getView(): View {
        return v
    }

}
