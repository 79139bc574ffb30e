package bookshelf

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity

class BookShelfNoLoginFragment : BaseFragment() {

    companion object {
        fun create(): BookShelfNoLoginFragment {
            return BookShelfNoLoginFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_book_shelf_no_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The icon is hidden with INVISIBLE rather than GONE, so it still takes up its layout
        // space.
        requireView().findViewById<ImageView>(R.id.iconImage).visibility = View.INVISIBLE
        // The header title is looked up inside the header view, so the title view must be a
        // descendant of R.id.header.
        requireView().findViewById<View>(R.id.header).findViewById<TextView>(R.id.headerTitle).text = getString(R.string.bookshelf_des_menu)
        requireView().findViewById<TextView>(R.id.loginButton).setOnClickListener {
            openLoginActivity()
        }
    }

    fun openLoginActivity() {
        // context is nullable; this relies on being called only while the fragment is attached, as
        // the click listener is.
        val intent = Intent(context, MainLoginActivity::class.java)
        // IS_BACK tells MainLoginActivity it was opened from here; how that activity uses the flag
        // is not shown in this file.
        intent.putExtra("IS_BACK", true)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
