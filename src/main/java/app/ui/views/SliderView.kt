package app.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.melnevex.ookbeecomics.android.R
import s4.a_2

class SliderView(context: Context?) : a_2(context) {

    override fun i(): View {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied.
        val view = LayoutInflater.from(e()).inflate(R.layout.spotlight_item_view, null)
        val ivSpotlight = view.findViewById<ImageView>(R.id.ivSpotlight)
        b(view, ivSpotlight)
        return view;
    }

}
