package app.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.melnevex.ookbeecomics.android.R
import com.daimajia.slider.library.SliderTypes.BaseSliderView

class SliderView(context: Context?) : BaseSliderView(context) {

    override fun getView(): View {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.spotlight_item_view, null)
        val ivSpotlight = view.findViewById<ImageView>(R.id.ivSpotlight)
        bindEventAndShow(view, ivSpotlight)
        return view;
    }

}
