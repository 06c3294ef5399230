package app.passbook.sort

import app.passbook.PassbookEvent

// Orders events by start time, latest first.
class PassbookEventComparator : Comparator<PassbookEvent?> {

    /**
     * A timeline's start time wins over an alert's. Events without a timestamp sort after those
     * with one.
     */
    override fun compare(a: PassbookEvent?, b: PassbookEvent?): Int {
        val timestampA: Int? = when {
            a?.timeline != null -> a.timeline?.startedTs
            // An alert start time that does not fit in an Int keeps only its low 32 bits.
            a?.alert != null -> a.alert?.startedTS?.toBigInteger()?.toInt()
            else -> null
        }
        val timestampB: Int? = when {
            b?.timeline != null -> b.timeline?.startedTs
            b?.alert != null -> b.alert?.startedTS?.toBigInteger()?.toInt()
            else -> null
        }

        if (timestampA != null) {
            // Compares b to a for descending order, e.g. a=100, b=200 gives 1, so b goes first.
            return (timestampB?.compareTo(timestampA))
                ?.takeIf { it != 0 } ?: timestampB?.minus(timestampA) ?: -1
        }
        return if (timestampB != null) 1 else 0
    }

}
