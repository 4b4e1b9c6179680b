/*
 * Wraps a remote licence and sync service in suspend functions. Each function posts a URL-encoded
 * form to a path under the trimmed base URL and decodes the reply. The constructor picks one of
 * two JSON and HTTP client setups by variant. After that the instance keeps no per-call state, so
 * every method stands alone and callers must pass credentials or a token on each call. Several
 * form builders are separate objects cast to receiver function types, which is why unchecked-cast
 * warnings are suppressed for the file.
 */
@file:Suppress("UNCHECKED_CAST")

package app.license

import com.dormetec.kasir.license.LicenseAuthResponse
import com.dormetec.kasir.license.LicenseCheckResponse
import com.dormetec.kasir.license.StaffActionResponse
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.json.JsonBuilder
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Parameters
import io.ktor.http.parameters
import kotlinx.serialization.json.Json
import app.network.client.StoreQuery
import app.product.RecipeSuspendLambda
import app.sync.ClientPluginInstaller
import app.sync.SyncPullResponse
import app.sync.SyncPushResponse
import app.sync.SyncSessionResponse

/**
 * Any variant other than 1 takes the second setup, so 0, 2 or a negative value all behave alike.
 */
class LicenseApi(baseUrl: String, variant: Int) {
    val baseUrl: String
    @JvmField
    val json: Json
    /**
     * Built once in init and shared by every request method below.
     */
    val client: HttpClient

    init {
        // variant selects the JSON and client configuration
        when (variant) {
            1 -> {
                // Trailing slashes are stripped so path joins give a single slash, e.g. a base
                // ending in "shop//" becomes "shop", and register then resolves to
                // "shop/wp-json/kasir-license/v1/register".
                this.baseUrl = baseUrl.trimEnd('/')
                json = Json(builderAction = StoreQuery(22) as JsonBuilder.() -> Unit)
                // json is assigned before this line and the configuration receives this, so json
                // is already set if that configuration reads it while the client is built.
                client = HttpClient(ClientPluginInstaller(this, 0) as HttpClientConfig<*>.() -> Unit)
            }
            else -> {
                this.baseUrl = baseUrl.trimEnd('/')
                json = Json(builderAction = StoreQuery(19) as JsonBuilder.() -> Unit)
                // Every branch must assign all three vals, since Kotlin requires each val to be
                // set exactly once during init.
                client = HttpClient(HttpClientConfigurator(this, 0) as HttpClientConfig<*>.() -> Unit)
            }
        }
    }

    /**
     * A separate builder object, given all five arguments, supplies the form fields.
     */
    suspend fun registerLicense(username: String, password: String, customerName: String, deviceId: String, appId: String): LicenseAuthResponse {
        val url = "$baseUrl/wp-json/kasir-license/v1/register"
        return client.submitForm(url, parameters(ParamsLambda(0, username, password, customerName, deviceId, appId) as ParametersBuilder.() -> Unit))
            .body()
    }

    /**
     * Same arguments and builder as registerLicense, apart from the builder's first argument (1
     * instead of 0) and the endpoint.
     */
    suspend fun redeemLicense(username: String, password: String, customerName: String, deviceId: String, appId: String): LicenseAuthResponse {
        val url = "$baseUrl/wp-json/kasir-license/v1/redeem"
        return client.submitForm(url, parameters(ParamsLambda(1, username, password, customerName, deviceId, appId) as ParametersBuilder.() -> Unit))
            .body()
    }

    suspend fun login(username: String, password: String, deviceId: String, appId: String): LicenseAuthResponse {
        val url = "$baseUrl/wp-json/kasir-license/v1/login"
        return client.submitForm(url, Parameters.build { append("username", username); append("password", password); append("device_id", deviceId); append("app_id", appId) })
            .body()
    }

    /**
     * Authenticates by licence key plus device and app ids rather than by username and password.
     */
    suspend fun checkLicense(licenseKey: String, deviceId: String, appId: String): LicenseCheckResponse {
        val url = "$baseUrl/wp-json/kasir-license/v1/check"
        return client.submitForm(url, Parameters.build { append("license_key", licenseKey); append("device_id", deviceId); append("app_id", appId) })
            .body()
    }

    /**
     * Sends only username and password, with no device or app id, unlike login.
     */
    suspend fun syncSession(username: String, password: String): SyncSessionResponse {
        val url = "$baseUrl/wp-json/kasir-sync/v1/session"
        return client.submitForm(url, Parameters.build { append("username", username); append("password", password) })
            .body()
    }

    /**
     * Each staff action re-sends the owner's username and password, because the class holds no
     * session between calls.
     */
    suspend fun createStaff(ownerUsername: String, ownerPassword: String, staffUsername: String, staffPassword: String): StaffActionResponse {
        val url = "$baseUrl/wp-json/kasir-license/v1/staff/create"
        return client.submitForm(url, Parameters.build { append("owner_username", ownerUsername); append("owner_password", ownerPassword); append("staff_username", staffUsername); append("staff_password", staffPassword) })
            .body()
    }

    suspend fun deleteStaff(ownerUsername: String, ownerPassword: String, staffUsername: String): StaffActionResponse {
        val url = "$baseUrl/wp-json/kasir-license/v1/staff/delete"
        return client.submitForm(url, Parameters.build { append("owner_username", ownerUsername); append("owner_password", ownerPassword); append("staff_username", staffUsername) })
            .body()
    }

    suspend fun toggleStaff(ownerUsername: String, ownerPassword: String, staffUsername: String, newStatus: String): StaffActionResponse {
        val url = "$baseUrl/wp-json/kasir-license/v1/staff/toggle"
        return client.submitForm(url, Parameters.build { append("owner_username", ownerUsername); append("owner_password", ownerPassword); append("staff_username", staffUsername); append("new_status", newStatus) })
            .body()
    }

    /**
     * Unlike the other calls, the reply is returned as raw text decoded as UTF-8 rather than
     * deserialized, so the caller must parse it.
     */
    suspend fun listStaff(ownerUsername: String, ownerPassword: String): String {
        val url = "$baseUrl/wp-json/kasir-license/v1/staff/list"
        return client.submitForm(url, Parameters.build { append("owner_username", ownerUsername); append("owner_password", ownerPassword) }).bodyAsText(Charsets.UTF_8)
    }

    suspend fun pushSync(token: String, items: List<*>): SyncPushResponse {
        val url = "$baseUrl/wp-json/kasir-sync/v1/push"
        // The builder receives the token, this instance and the untyped item list.
        return client.submitForm(url, parameters(RecipeSuspendLambda(token, this, items, 1) as ParametersBuilder.() -> Unit))
            .body()
    }

    suspend fun pullSync(token: String, since: Long): SyncPullResponse {
        val url = "$baseUrl/wp-json/kasir-sync/v1/pull"
        // since is sent as its decimal string, e.g. 42L becomes "42".
        return client.submitForm(url, Parameters.build { append("token", token); append("since", since.toString()) })
            .body()
    }
}
