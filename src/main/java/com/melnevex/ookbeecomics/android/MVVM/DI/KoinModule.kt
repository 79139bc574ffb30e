package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds the Koin module that wires these definitions; each entry supplies one type resolved by
 * constructor type elsewhere in the graph.
 */
object KoinModule {
	/**
	 * The app's whole graph: the module of getModule() (KoinModuleGetModule.kt), then the big module
	 * of KoinModuleGetModule1, which declares again some types of the first and so is loaded with
	 * override on.
	 */
	fun getModules(): List<Module> {
		return listOf(getModule(), module(override = true, moduleDeclaration = KoinModuleGetModule1))
	}
}
