// The views of layout fragment_comic_collections as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.fragment_comic_collections.*` (no served plugin works here):
// each property finds its view by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_comic_collections

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.R

val Fragment.progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
