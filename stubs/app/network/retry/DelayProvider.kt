// Stand-in: the retry delay of the retry plugin body merged into the tree's StoreQuery.
package app.network.retry

fun interface DelayProvider {
    fun delayMillis(retry: Int): Long
}
