/*
 * Checks that the shared Moshi adapter maps RefundOrder to and from the backend's snake_case JSON,
 * reads an RFC 3339 time with an offset, leaves absent fields null and rejects JSON without
 * refund_uuid.
 */
package com.jalvera.fuelcard.verification.vo

import app.util.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RefundOrderJsonTest {

    private val adapter = MoshiProvider.moshi.adapter(RefundOrder::class.java)

    @Test
    fun readsTheBackendFieldNamesAndWritesThemBack() {
        val json = """{"refund_uuid":"rf-1","refuel_uuid":"ro-9","type_name":"全额退款","amount":1250,
            |"reason":"加错油","status_name":"审核中","create_time":"2026-12-01T08:30:00+08:00","can_audit":true}""".trimMargin()

        val order = adapter.fromJson(json)!!

        assertEquals("rf-1", order.refundUuid)
        assertEquals("ro-9", order.refuelUuid)
        assertEquals(1250, order.amount)
        assertEquals(true, order.canAudit)
        assertEquals(null, order.remark)
        // 08:30 at +08:00 is 00:30 UTC, and 2026-12-01 is 20788 days after the epoch, so (20788 ×
        // 86400 + 1800) × 1000 = 1796085000000.
        assertEquals(1796085000000L, order.createTime!!.time)
        // Dropping the time keeps the round-trip check below independent of how the adapter writes
        // dates.
        val undated = order.copy(createTime = null)
        val back = adapter.toJson(undated)
        assertTrue(back, back.contains("\"refund_uuid\":\"rf-1\"") && back.contains("\"amount\":1250"))
        assertEquals(undated, adapter.fromJson(back))
    }

    @Test(expected = com.squareup.moshi.JsonDataException::class)
    fun refusesAnOrderWithoutItsId() {
        adapter.fromJson("""{"refuel_uuid":"ro-9"}""")
    }
}
