/*
 * Collects Fresco memory-trimmable caches and passes each trim notification to every registered
 * one in registration order. Registering and notifying are both synchronized on the registry.
 */
package com.raltalor.android

import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import java.util.LinkedList

class MemoryTrimRegistry : MemoryTrimmableRegistry {
    private val trimmables = LinkedList<MemoryTrimmable>()

    @Synchronized
    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.add(trimmable)
    }

    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) = Unit

    @Synchronized
    fun notifyTrim(trimType: MemoryTrimType?) {
        // A null trim type is passed to each trimmable unchanged.
        for (trimmable in trimmables) {
            trimmable.trim(trimType)
        }
    }
}
