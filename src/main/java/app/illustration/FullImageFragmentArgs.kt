package app.illustration

import android.os.Bundle
import androidx.navigation.NavArgs

data class FullImageFragmentArgs(
  val imageUrl: String = "",
  val imageTitle: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FullImageFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(FullImageFragmentArgs::class.java.classLoader)
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        __imageUrl = ""
      }
      val __imageTitle : String?
      if (bundle.containsKey("imageTitle")) {
        __imageTitle = bundle.getString("imageTitle")
        if (__imageTitle == null) {
          throw IllegalArgumentException("Argument \"imageTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __imageTitle = ""
      }
      return FullImageFragmentArgs(__imageUrl, __imageTitle)
    }
  }
}
