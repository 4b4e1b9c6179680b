/*
 * Static helpers that Java code calls to build hash codes and strings one step at a time.
 * hashCombine does the hash arithmetic, and the other two hash helpers forward to it unchanged.
 * The string helpers either concatenate their arguments or fill a StringBuilder, and they print
 * any null part as "null".
 */
package app.fragment

/**
 * The string and hash steps that the models' toString and hashCode and the screens' labels share.
 */
object FragmentUtils {
    /** One step of a generated hashCode: adds the value's hash (0 for null), then multiplies. */
    @JvmStatic
    fun hashCombine(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    /**
     * Gives the same result as hashCombine. For example, hash 1, multiplier 31 and value null give
     * (1 + 0) * 31 = 31.
     */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, value: Any?): Int = hashCombine(hash, multiplier, value)

    @JvmStatic
    fun hashAppend(hash: Int, multiplier: Int, value: Any?): Int = hashCombine(hash, multiplier, value)

    /**
     * Kotlin's String?.plus prints a null receiver or argument as "null", so concat(null, "x")
     * gives "nullx".
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun concatStrings(first: String?, second: String?): String = first + second

    @JvmStatic
    fun joinStrings(first: String?, second: String?): String = first + second

    /**
     * The middle part goes through its toString, so an Int 7 between "a" and "b" gives "a7b".
     */
    @JvmStatic
    fun concatThree(first: String?, second: Any?, third: String?): String = first + second + third

    /**
     * The value is appended as decimal digits between prefix and suffix. For example, 5 with "("
     * and ")" gives "(5)".
     */
    @JvmStatic
    fun newBuilderWithLong(value: Long, prefix: String?, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)

    @JvmStatic
    fun newBuilderWithFive(first: String?, second: Any?, third: String?, fourth: Any?, fifth: String?): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

    @JvmStatic
    fun newBuilder(first: String?, second: Any?, third: String?, fourth: Any?, fifth: String?): StringBuilder =
        newBuilderWithFive(first, second, third, fourth, fifth)

    /**
     * Both values are appended to the given builder itself, so the caller's builder keeps them
     * after the returned string is made.
     */
    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: Any?, second: String?): String =
        builder.append(first).append(second).toString()

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, value: Int, last: Char): String =
        builder.append(value).append(last).toString()
}
