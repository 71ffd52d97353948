package c.e.b.q.r.g

import android.os.LocaleList
import android.text.style.LocaleSpan

object b_2 {

    /**
     * Creates a LocaleSpan instance for the given [localeList].
     */
    fun a(localeList: androidx.compose.ui.text.intl.LocaleList): Any {
        // Order is kept, and LocaleList treats its entries in that order as preference order.
        val locales = localeList.map { a.a(it) }.toTypedArray()
        return LocaleSpan(LocaleList(*locales))
    }

    // Builds the platform locale list for [localeList], then always throws.
    fun b(textPaint: c.e.b.q.r.b_2, localeList: androidx.compose.ui.text.intl.LocaleList) {
        val locales = localeList.map { a.a(it) }.toTypedArray()
        LocaleList(*locales)
        throw NullPointerException()
    }
}
