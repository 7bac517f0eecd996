// Replacement for the runtime's time package: only what this library and its example call.
package aws.smithy.kotlin.runtime.time

enum class TimestampFormat { ISO_8601 }

/** A point in time, to the second. */
class Instant private constructor(private val epochSeconds: Long) {
    /** The time in UTC, as 2026-12-16T10:00:00Z. */
    fun format(format: TimestampFormat): String = java.time.Instant.ofEpochSecond(epochSeconds).toString()

    companion object {
        fun fromEpochSeconds(seconds: Long) = Instant(seconds)
    }
}
