package app.illustration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class ActionIllustrationItemFragmentDirections private constructor() {
  /**
   * Both arguments default to empty strings, so the full image screen can be opened with no URL or
   * title.
   */
  private data class ActionIllustrationItemFragmentToFullImageFragment(
    val imageUrl: String = "",
    val imageTitle: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_illustrationItemFragment_to_fullImageFragment

    /**
     * Keys must match those read by FullImageFragmentArgs.fromBundle, or the target falls back to
     * its defaults.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        result.putString("imageTitle", this.imageTitle)
        return result
      }
  }

  companion object {
    fun actionToFullImageFragment(imageUrl: String = "", imageTitle: String = ""): NavDirections =
        ActionIllustrationItemFragmentToFullImageFragment(imageUrl, imageTitle)
  }
}
