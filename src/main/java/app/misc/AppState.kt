package app.misc

class AppState {

    /**
     * Process-wide mutable state; values reset to these defaults when the process restarts.
     */
    companion object StateHolder {
        @JvmStatic
        var countryCode: String? = "TH"
        @JvmStatic
        var countryName: String? = "Thailand"

        @JvmStatic
        var userNote = ""

        @JvmStatic
        var enabled = false
    }
}
