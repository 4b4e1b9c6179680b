package com.dormetec.kasir

import androidx.core.content.FileProvider

/**
 * FileProvider keeps each authority's roots in a static cache, while every Robolectric test gets
 * its own external files directory; tests that share files start by forgetting the old roots.
 */
fun forgetFileProviderRoots() {
    val cache = FileProvider::class.java.getDeclaredField("sCache")
    cache.isAccessible = true
    (cache.get(null) as HashMap<*, *>).clear()
}
