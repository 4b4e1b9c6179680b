package auth

import session.SessionStorage

/**
 * The session the sync service works under; it ends the stored session when the server no longer
 * accepts it.
 */
class AuthSession(private val storage: SessionStorage) {
    fun invalidate() = storage.clear()
}
