package c.e.b.q.r.g

import android.os.LocaleList
import android.text.style.LocaleSpan
import c.e.b.q.q.f_2

object b_2 {

    /**
     * Creates a LocaleSpan instance for the given [localeList].
     */
    fun a(localeList: f_2): Any {
        // Order is kept, and LocaleList treats its entries in that order as preference order.
        val locales = localeList.map { a.a(it) }.toTypedArray()
        return LocaleSpan(LocaleList(*locales))
    }

    // Builds the platform locale list for [localeList], then always throws.
    fun b(textPaint: c.e.b.q.r.b_2, localeList: f_2) {
        val locales = localeList.map { a.a(it) }.toTypedArray()
        LocaleList(*locales)
        throw NullPointerException()
    }
}
