package app.checkin

import android.os.Bundle

import androidx.navigation.NavArgs

data class CheckInHistoryFragmentArgs(val imageUrl: String):
        NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInHistoryFragmentArgs {
            // The class loader is set before reading so the bundle can unpack its values with this
            // app's classes.
            bundle.setClassLoader(CheckInHistoryFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null are reported as separate errors; neither yields
            // a default.
            if (!bundle.containsKey("imageUrl")) {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            } else {
                val _arg_imageUrl: String? = bundle.getString("imageUrl")
                if (_arg_imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                } else {
                    return CheckInHistoryFragmentArgs(_arg_imageUrl)
                }
            }
        }
    }
}
