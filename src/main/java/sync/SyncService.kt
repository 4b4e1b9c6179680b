package sync

import app.license.PrefsStore
import app.sync.SyncRepository
import auth.AuthSession
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.data.AppDatabase

/** The sync repository under the name the service container builds it by. */
class SyncService(database: AppDatabase, prefs: PrefsStore, session: AuthSession, app: KasirApplication) :
    SyncRepository(database, prefs, session, app)
