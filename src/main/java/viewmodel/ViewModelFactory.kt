package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(vararg initializer: Initializer<*>): ViewModelProvider.Factory {
    private val initializers = initializer

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: Extras): T {
        // The last initializer registered for the class wins
        var viewModel: T? = null
        initializers.forEach {
            // Class equality is exact, so a subclass or superclass of a registered class does not
            // match.
            if (it.clazz == modelClass) {
                // Every matching initializer is still invoked, but only the last result is kept.
                viewModel = it.initializer(extras) as? T
            }
        }

        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
