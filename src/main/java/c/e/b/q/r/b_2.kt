package c.e.b.q.r

import android.text.TextPaint

/**
 * The text paint that [c.e.b.q.r.g.b_2.b] is given; the platform paint of the text module
 * (its own is internal to that library).
 */
class b_2(flags: Int) : TextPaint(flags)
