package app.core.chart

import app.format.DateFormats
import java.util.concurrent.TimeUnit

class TimeAxisFormatter : f.g.b.a.f.d_2 {

    override fun a(
        value: Float,
        axis: f.g.b.a.d.a?
    ): String {

        // The value is read as milliseconds and converted to microseconds before formatting, so
        // 1000 becomes 1000000 as passed to the formatter.
        val millis = TimeUnit.MILLISECONDS
            .toMicros(value.toLong())

        return DateFormats.dateTimeAmPmFormat
            .format(millis)
    }
}
