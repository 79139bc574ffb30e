package po

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1

/**
 * Delegates to the reflection factory of kotlin-reflect when it can be loaded, else to a plain [m_2].
 */
object l_2 {

	@JvmField
	val a: m_2 = try {
		// Loaded by name so kotlin-reflect stays optional; if absent or of another type, a plain
		// m_2 is used.
		Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as m_2
	} catch (e: ClassCastException) {
		m_2()
	} catch (e: ClassNotFoundException) {
		m_2()
	} catch (e: InstantiationException) {
		m_2()
	} catch (e: IllegalAccessException) {
		// Any other exception from the lookup propagates and fails initialization of this object.
		m_2()
	}

	@JvmField
	val b: Array<wo.b_2> = emptyArray()

	@JvmStatic
	fun a(reference: FunctionReference) = a.a(reference)

	@JvmStatic
	fun b(c: Class<out Any>) = a.b(c)

	@JvmStatic
	fun c(c: Class<out Any>) = a.c(c, "")

	@JvmStatic
	fun d(reference: MutablePropertyReference1) = a.d(reference)

	@JvmStatic
	fun e(reference: PropertyReference0) = a.e(reference)

	@JvmStatic
	fun f(reference: PropertyReference1) = a.f(reference)

	@JvmStatic
	fun g(lambda: Lambda<out Any?>) = a.g(lambda)

	@JvmStatic
	fun h(h: h_2<out Any?>) = a.h(h)
}
