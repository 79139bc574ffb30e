package net.welvavan

import java.lang.reflect.Method

/**
 * All three methods are null when the CloseGuard lookup failed, and both calls then do nothing.
 */
class CloseGuardReporter(val getMethod: Method?, val openMethod: Method?, val warnIfOpenMethod: Method?) {

    fun open(closer: String): Any? {
        return if (getMethod != null) {
            try {
                val closeGuard = getMethod.invoke(null)
                // createReporter sets all three methods or none, so openMethod is non-null
                // whenever getMethod is.
                openMethod!!.invoke(closeGuard, closer)
                closeGuard
            } catch (e: Exception) {
                // Any reflection failure yields null, which warnIfOpen treats as nothing to
                // report.
                null
            }
        }
        else null
    }

    fun warnIfOpen(closeGuard: Any?): Boolean {
        var reported = false
        if (closeGuard != null) {
            try {
                warnIfOpenMethod!!.invoke(closeGuard)
                reported = true
            } catch (ignored: Exception) {
            }
        }

        // This is true only when the warning call completed without throwing.
        return reported
    }

    companion object CloseGuardReporterFactory {

        fun createReporter(): CloseGuardReporter {
            var getMethod: Method? = null
            var openMethod: Method? = null
            var warnIfOpenMethod: Method? = null
            try {
                val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
                getMethod = closeGuardClass.getMethod("get")
                openMethod = closeGuardClass.getMethod("open", String::class.java)
                warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
            } catch (ignored: Exception) {
                // All three are reset so a partial lookup never leaves some methods set and others
                // missing.
                getMethod = null
                openMethod = null
                warnIfOpenMethod = null
            }

            return CloseGuardReporter(getMethod, openMethod, warnIfOpenMethod)
        }

    }
}
