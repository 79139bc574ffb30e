package app.widget.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.minimaldetail.MinimalDetailFragment
import app.ui.adapter.BaseRecyclerAdapter

abstract class BaseWidgetFragment: MinimalDetailFragment() {

    override fun createAdapter(list: ArrayList<WidgetModel>?): BaseRecyclerAdapter<*> {
        // list may be null and is passed unchanged to WidgetAdapter, along with a possibly null
        // context.
        return WidgetAdapter(context, list)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    override fun isNestedScrollEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Only delegates to super; nothing extra is released here.
        super.onDestroyView()
    }
}
