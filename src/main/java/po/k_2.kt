package po

/**
 * Declaration container for a Java class, used when Kotlin reflection is not available.
 */
class k_2(jClass: Class<out Any>, moduleName: String) : c_2 {
	val a: Class<out Any> = jClass
	val b: String = moduleName

	override fun b(): Class<out Any> {
		return a
	}

	override fun equals(other: Any?): Boolean {
		// moduleName is ignored, so containers for the same class are equal.
		return other is k_2 && b() == other.b();
	}

	override fun hashCode(): Int {
		return b().hashCode();
	}

	override fun toString(): String {
		return b().toString() + " (Kotlin reflection is not available)";
	}
}
