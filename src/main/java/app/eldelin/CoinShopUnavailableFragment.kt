/*
 * Shows a coin shop screen that has only a toolbar and a description. onCreateView inflates the
 * layout. onViewCreated then calls setupViews, which sets the toolbar title, sends the back arrow
 * to the activity's back handling, and shows an underlined description read from AppPreferences.
 * The fragment keeps no state of its own, so all of this is read again each time its view is made.
 */
package app.eldelin

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.R

class CoinShopUnavailableFragment : Fragment() {

    /**
     * Called from onViewCreated, so view is set at that point; every lookup is null-safe, so a
     * layout without these ids leaves that part unset.
     */
    private fun setupViews() {
        view?.let {
            view?.findViewById<ConstraintLayout>(R.id.toolbar)
                ?.findViewById<TextView>(R.id.toolbarTitle)
                ?.text = context?.getString(R.string.coin_shop)
            // The toolbar is looked up a second time to reach the back button. A back tap goes to
            // the hosting activity and does nothing once the fragment has no activity.
            view?.findViewById<ConstraintLayout>(R.id.toolbar)
                ?.findViewById<ImageView>(R.id.backButton)
                ?.setOnClickListener { activity?.onBackPressed() }
            // The underline flag is added to the current paint flags, so the existing flags stay
            // set.
            val showDescription = view?.findViewById<TextView>(R.id.descriptionText)?.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // AppPreferences is read through the text view's own context each time the view is
            // made, so the description always comes from the preferences as they stand at that
            // moment.
            showDescription?.let {
                // The description text comes from AppPreferences, not from a string resource.
                it.text = AppPreferences.getCoinSystemDescription(it.context)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the fragment_uavailable layout, so the toolbar and description ids
        // are looked up inside that layout.
        return inflater.inflate(
            R.layout.fragment_uavailable,
            container,
            false
        )
    }

    /**
     * setupViews runs here rather than in onCreateView because getView() only returns the inflated
     * layout after onCreateView has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}
