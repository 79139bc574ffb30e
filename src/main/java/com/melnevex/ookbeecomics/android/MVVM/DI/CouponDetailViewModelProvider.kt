package com.melnevex.ookbeecomics.android.MVVM.DI

import app.purchase.CouponDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both constructor arguments are resolved by type from the scope, so each type must be registered
 * or resolution fails.
 */
internal class CouponDetailViewModelProvider : Function2<Scope, DefinitionParameters, CouponDetailViewModel> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters
  ): CouponDetailViewModel =
    CouponDetailViewModel(p1.get(), p1.get())

  companion object {
    val instance = CouponDetailViewModelProvider()
  }
}
