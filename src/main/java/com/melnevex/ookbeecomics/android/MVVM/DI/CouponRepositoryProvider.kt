package com.melnevex.ookbeecomics.android.MVVM.DI

import coupon.CouponRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the repository's only dependency from the scope; definition parameters are ignored, so
 * callers cannot pass one in.
 */
internal class CouponRepositoryProvider : Function2<Scope, DefinitionParameters, CouponRepository> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters
  ): CouponRepository =
    // Built from the registered CouponDataSource
    CouponRepository(p1.get())

  companion object {
    val instance = CouponRepositoryProvider()
  }
}
