package app.tutorial2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class AllTutorialsFragmentDirections {
  data class ActionAllTutorialsFragmentToTutorialPageFragment(
    public val title: String,
    public val tutorialId: Int
  ) : NavDirections {
    /**
     * This id has to match the action defined in the navigation graph, or navigating will fail.
     */
    public override fun getActionId(): Int = R.id.action_allTutorialsFragment_to_tutorialPageFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // These keys must match the ones TutorialPageFragmentArgs.fromBundle reads: "tutorialId"
        // and "title".
        result.putInt("tutorialId", this.tutorialId)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun actionToTutorialPageFragment(title: String, tutorialId: Int): NavDirections =
        ActionAllTutorialsFragmentToTutorialPageFragment(title, tutorialId)
  }
}
