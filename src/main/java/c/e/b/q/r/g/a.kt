package c.e.b.q.r.g

import androidx.compose.ui.text.intl.Locale

/**
 * Locale conversion for [b_2]: the platform locale with the same language tag
 * (the text module's own conversion is internal to that library).
 */
object a {
    fun a(locale: Locale): java.util.Locale = java.util.Locale.forLanguageTag(locale.toLanguageTag())
}
