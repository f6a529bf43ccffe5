package util.collections

import java.util.Collections

/**
 * A read-only view of this list: callers holding it cannot add or remove items.
 */
fun <T> List<T>.readOnlyList(): List<T> = Collections.unmodifiableList(this)
