/*
 * Decodes a pull response of two sync rows with kotlinx.serialization and checks the fields read
 * from it, including a default for the missing message. It then encodes the result and decodes it
 * again, expecting an equal value.
 */
package app.sync

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncDtoSerializationTest {
    /**
     * ignoreUnknownKeys lets the response carry keys that the classes do not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun pullResponseWithTwoRowsRoundTripsThroughItsSerializer() {
        val serializer = serializer(SyncPullResponse::class.java)
        val text = """{"success":true,"status":"ok","rows":[
            {"entityType":"product","syncId":"p-1","updatedAt":10,"isDeleted":false,"payload":{"sku":"A1"}},
            {"entityType":"customer","syncId":"c-1","updatedAt":11,"isDeleted":true,"payload":null}],"hasMore":false}"""
        val decoded = json.decodeFromString(serializer, text) as SyncPullResponse
        assertEquals(2, decoded.rows.size)
        val first = decoded.rows[0] as SyncRowDto
        assertEquals("p-1", first.syncId)
        assertEquals(buildJsonObject { put("sku", JsonPrimitive("A1")) }, first.payload)
        assertTrue((decoded.rows[1] as SyncRowDto).isDeleted)
        // message is absent from the text, so it takes its empty default.
        assertEquals("", decoded.message)

        val again = json.decodeFromString(serializer, json.encodeToString(serializer, decoded))
        // Equality after the round trip relies on the response and its rows comparing by value.
        assertEquals(decoded, again)
    }
}
