package po

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1

/**
 * Reflection factory used when kotlin-reflect is not available.
 */
open class m_2 {

	open fun b(c: Class<out Any>): wo.b_2 {
		return d_2(c);
	}

	open fun c(c: Class<out Any>, moduleName: String): wo.c_2 {
		return k_2(c, moduleName);
	}

	open fun g(lambda: Lambda<out Any?>): String {
		val name = lambda.javaClass.genericInterfaces[0].toString()
		return if (name.startsWith("kotlin.jvm.functions.")) name.substring("kotlin.jvm.functions.".length) else name
	}

	/**
	 * Renders the first generic interface of [h], without the kotlin.jvm.functions. prefix.
	 */
	open fun h(h: h_2<out Any?>): String {
		// Index 0 is read unchecked; a class with no generic interface throws
		// ArrayIndexOutOfBoundsException.
		var name = h.javaClass.genericInterfaces[0].toString()
		// Example: kotlin.jvm.functions.Function1<A, B> becomes Function1<A, B>; other names are
		// returned whole.
		return if (name.startsWith("kotlin.jvm.functions.")) name.substring("kotlin.jvm.functions.".length) else name;
	}

	open fun a(reference: FunctionReference): wo.d_2 {
		// The reference is returned as is, since it already satisfies the return type.
		return reference;
	}

	open fun d(reference: MutablePropertyReference1): wo.e_2 {
		return reference;
	}

	open fun e(reference: PropertyReference0): wo.f_2 {
		return reference;
	}

	open fun f(reference: PropertyReference1): wo.g_2 {
		return reference;
	}

}
