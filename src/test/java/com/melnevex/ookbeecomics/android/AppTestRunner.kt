/*
 * A JUnit runner for the app's screen tests, used as @RunWith(AppTestRunner::class). Its one
 * override runs before each test inside Robolectric's sandbox. Every reflective call goes through
 * the sandbox's class loader, so it reaches the same classes the app under test uses, not the
 * runner's own copies.
 */
package com.melnevex.ookbeecomics.android

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Starts the app as Android starts a new process for each test: the content providers of the
 * manifest are created before the Application's onCreate (Robolectric leaves them out by default;
 * the Facebook SDK starts from its provider, and OBComicApplication.onCreate relies on that), and
 * Koin, which the Application starts once per process, is stopped before the next test's start.
 * The animation clock's last reading is taken anew: Robolectric restarts the clock for each test but keeps
 * the main thread, whose AnimationUtils state kept the previous test's later time, so a pager's slide started
 * in a frame took that time as its start and stopped on the old page when the clock read true again.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Only an AndroidSandbox has a test environment, and the setter is found by name on the
        // environment's runtime class.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass
            .getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // stopKoin is a top-level function compiled into the static class GlobalContextKt, so it
        // is invoked with a null receiver. It runs before super.beforeTest, which starts the
        // Application and, with it, Koin.
        Class.forName("org.koin.core.context.GlobalContextKt", true, sandbox.robolectricClassLoader)
            .getMethod("stopKoin")
            .invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Called after super.beforeTest has restarted the clock, so the recorded last reading is
        // the new test's time.
        Class.forName("android.view.animation.AnimationUtils", true, sandbox.robolectricClassLoader)
            .getMethod("currentAnimationTimeMillis")
            .invoke(null)
    }
}
