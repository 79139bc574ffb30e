package extensions

import android.widget.Toast
import com.melnevex.ookbeecomics.android.OBComicApplication

/** Shows this error message as a short toast of the application. */
fun String.showError() {
    Toast.makeText(OBComicApplication.appContext, this, Toast.LENGTH_SHORT).show()
}
