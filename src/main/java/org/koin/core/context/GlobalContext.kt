package org.koin.core.context

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * These helpers act on the instance that startKoin registered in GlobalContext.
 */
fun unloadKoinModules(modules: List<Module>) {
    GlobalContext.get().unloadModules(modules)
}

fun loadKoinModules(modules: List<Module>) {
    GlobalContext.get().modules(modules)
}

/**
 * Start a Koin Application as StandAlone
 */
fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
    val koinApplication = KoinApplication.create()
    GlobalContext.start(koinApplication)
    appDeclaration(koinApplication)
    // Runs only after appDeclaration, so eager instances can come from any module declared there.
    koinApplication.createEagerInstances()
    return koinApplication
}

/**
 * stop **Koin** instance
 */
fun stopKoin() = GlobalContext.stop()

fun loadKoinModules(module: Module) {
    GlobalContext.get().modules(listOf(module))
}

fun unloadKoinModules(module: Module){
    GlobalContext.get().unloadModules(listOf(module))
}
