package app.illustration

import android.os.Bundle
import androidx.navigation.NavArgs

data class IllustrationItemFragmentArgs(
  val illustrationId: String = "0",
  val status: Int = 0,
  val position: Int = 0
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IllustrationItemFragmentArgs {
      bundle.setClassLoader(IllustrationItemFragmentArgs::class.java.classLoader)
      val __illustrationId : String?
      if (bundle.containsKey("illustrationId")) {
        __illustrationId = bundle.getString("illustrationId")
        if (__illustrationId == null) {
          throw IllegalArgumentException("Argument \"illustrationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __illustrationId = "0"
      }
      val __status : Int
      // getInt returns 0 for a missing key anyway; the explicit check only keeps the default in
      // one visible place.
      if (bundle.containsKey("status")) {
        __status = bundle.getInt("status")
      } else {
        __status = 0
      }
      val __position : Int
      // A present position is taken as is, so negative values are not rejected here.
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        __position = 0
      }
      return IllustrationItemFragmentArgs(__illustrationId, __status, __position)
    }
  }
}
