/*
 * Example: Symbol("x") prints as <x>, yet two Symbol("x") instances are unequal.
 */
package symbols

/**
 * A named marker object, compared by identity; its text form is the name in angle brackets.
 */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
