/*
 * Holds nothing but the PurchaseCategory enum; the class has no state or behaviour of its own.
 */
package com.melnevex.ookbeecomics.android.modules.purchase.dialog

/**
 * What the comic screen's buy-all buttons ask to purchase: every chapter (coins or stars) or every
 * chapter for coins only.
 */
class PurchaseChapterDialog {

    enum class PurchaseCategory { BUY_ALL_CHAPTER, BUY_ALL_COIN_ONLY }
}
