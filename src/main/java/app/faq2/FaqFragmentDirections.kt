package app.faq2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

/**
 * Navigation directions from the FAQ list to a single FAQ page.
 */
class FaqFragmentDirections private constructor() {
  class ActionFaqFragmentToFaqPageFragment(
    public val faqId: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_faqFragment_to_faqPageFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "faqId" must match the one FaqPageFragmentArgs reads.
      result.putInt("faqId", this.faqId)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionFaqFragmentToFaqPageFragment

      if (faqId != other.faqId) return false

      return true
    }

    /**
     * The hash is the id itself, consistent with equality on faqId alone.
     */
    public override fun hashCode(): Int {
      var result = faqId
      return result
    }

    public override fun toString(): String {
      return "ActionFaqFragmentToFaqPageFragment(faqId=$faqId)"
    }
  }

  public companion object {
    /**
     * Omitting faqId passes 0.
     */
    public fun actionToFaqPage(faqId: Int = 0): NavDirections =
        ActionFaqFragmentToFaqPageFragment(faqId)
  }
}
