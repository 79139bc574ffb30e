package app.tutorial2

import android.os.Bundle
import androidx.navigation.NavArgs

data class TutorialPageFragmentArgs(
  public val title: String,
  public val tutorialId: Int
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TutorialPageFragmentArgs {
      // The class loader is set before any reads so that values in the bundle can be unparcelled
      // with this app's classes.
      bundle.classLoader = TutorialPageFragmentArgs::class.java.classLoader
      val __tutorialId : Int
      // When "tutorialId" is missing it falls back to 0, but "title" has no default and must be
      // present.
      if (bundle.containsKey("tutorialId")) {
        __tutorialId = bundle.getInt("tutorialId")
      } else {
        __tutorialId = 0
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present with a null value is rejected, just like a missing key, because
        // title is non-null.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return TutorialPageFragmentArgs(__title, __tutorialId)
    }
  }
}
