package app.faq2

import android.os.Bundle
import androidx.navigation.NavArgs

class FaqPageFragmentArgs(
  public val faqId: Int = 0
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FaqPageFragmentArgs

    if (faqId != other.faqId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = faqId
    return result
  }

  public override fun toString(): String {
    return "FaqPageFragmentArgs(faqId=$faqId)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FaqPageFragmentArgs {
      // The class loader is set before the bundle is read.
      bundle.classLoader = FaqPageFragmentArgs::class.java.classLoader
      val _faqId : Int
      // A missing key yields 0, the same default the directions use.
      if (bundle.containsKey("faqId")) {
        _faqId = bundle.getInt("faqId")
      } else {
        _faqId = 0
      }
      return FaqPageFragmentArgs(_faqId)
    }
  }
}
