/*
 * Holds optional request, connect and socket timeouts in milliseconds, where null means the value
 * is not set; the object is compared and hashed as a value. validateTimeout is a separate static
 * check that accepts null or a positive value.
 */
package app.network.client;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class TimeoutConfig {
    public Long connectTimeoutMs;
    public Long requestTimeoutMs;
    public Long socketTimeoutMs;

    static {
        Reflection.getOrCreateKotlinClass(TimeoutConfig.class);
        try {
            Reflection.typeOf(TimeoutConfig.class);
        } catch (Throwable ignored) {
        }
        if (StringsKt.isBlank("TimeoutConfiguration")) {
            throw new IllegalArgumentException("Name can't be blank");
        }
    }

    /**
     * All three fields end up null, so a new config has no timeouts set.
     */
    public TimeoutConfig() {
        this.requestTimeoutMs = 0L;
        this.connectTimeoutMs = 0L;
        this.socketTimeoutMs = 0L;
        this.requestTimeoutMs = null;
        this.connectTimeoutMs = null;
        this.socketTimeoutMs = null;
    }

    /**
     * Null passes as unset and any positive value passes, while 0 or a negative value such as -1
     * throws IllegalArgumentException.
     */
    public static void validateTimeout(Long timeout) {
        if (timeout == null || timeout.longValue() > 0) {
            return;
        }
        throw new IllegalArgumentException("Only positive timeout values are allowed, for infinite timeout use HttpTimeoutConfig.INFINITE_TIMEOUT_MS");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> ownClass = getClass();
            // Requires exactly the same runtime class, then compares the three fields with
            // null-aware areEqual in request, connect, socket order.
            if (ownClass == cls) {
                TimeoutConfig timeoutConfiguration = (TimeoutConfig) obj;
                if (!Intrinsics.areEqual(this.requestTimeoutMs, timeoutConfiguration.requestTimeoutMs)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.connectTimeoutMs, timeoutConfiguration.connectTimeoutMs)) {
                    return false;
                }
                return Intrinsics.areEqual(this.socketTimeoutMs, timeoutConfiguration.socketTimeoutMs);
            }
        }
        return false;
    }

    /**
     * Each Long folds its high and low 32 bits by XOR, and null counts as 0; the parts are
     * combined with multiplier 31. For example, requestTimeoutMs 1000 with the rest null gives
     * (1000*31 + 0)*31 + 0 = 961000.
     */
    public final int hashCode() {
        Long requestTimeout = this.requestTimeoutMs;
        int socketHash = 0;
        int requestPart = (requestTimeout != null ? (int) (requestTimeout.longValue() ^ (requestTimeout.longValue() >>> 32)) : 0) * 31;
        Long connectTimeout = this.connectTimeoutMs;
        int connectPart = (requestPart + (connectTimeout != null ? (int) (connectTimeout.longValue() ^ (connectTimeout.longValue() >>> 32)) : 0)) * 31;
        Long socketTimeout = this.socketTimeoutMs;
        if (socketTimeout != null) {
            socketHash = (int) (socketTimeout.longValue() ^ (socketTimeout.longValue() >>> 32));
        }
        return connectPart + socketHash;
    }
}
