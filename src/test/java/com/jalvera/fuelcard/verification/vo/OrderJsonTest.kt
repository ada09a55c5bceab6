/*
 * Parses a full order JSON through the app's shared Moshi instance, including the nested station,
 * fuel cards, oil guns, refunds and e-card. It checks fields taken from those nested objects. It
 * then writes the order to a Parcel and reads it back, requiring an equal object. A plain
 * Application is configured so the app's own startup does not run in this test.
 */
package com.jalvera.fuelcard.verification.vo

import android.app.Application
import android.os.Parcel
import app.util.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderJsonTest {

    private val adapter = MoshiProvider.moshi.adapter(Order::class.java)

    @Test
    fun orderReadWithItsStationCardsAndRefundsSurvivesAParcel() {
        // trimMargin strips each line up to its '|'. The same card object serves as both the
        // order's card and the station's only card.
        val card = """{"card_number":"100","supplier_type_key":"cnpc","supplier_type_name":"中石油","balance":5000,
            |"earmark_balance":0,"reward_balance":0,"reward_earmark_balance":0,"can_use":true}""".trimMargin()
        val json = """{"refuel_uuid":"ro-9","gas_station_uuid":"st-1","fuel_card":$card,
            |"gas_station":{"gas_station_uuid":"st-1","name":"东门加油站","fuel_cards":[$card],
            |"oil_guns":[{"oil_gun_no":3,"oil_type":92,"oil_type_name":"92#"}]},
            |"refund_orders":[{"refund_uuid":"rf-1","refuel_uuid":"ro-9","amount":1250,"can_audit":true}],
            |"e_card":{"e_card_uuid":"ec-1","driver_phone":"13800000000","balance_cash":300},
            |"amount":1250,"status_name":"已支付","is_succeed":true,"is_canceled":false,"should_refresh":false,
            |"can_patch_amount":false,"can_pay":false,"can_cancel":false,"can_confirm":true,"is_confirmed":false,
            |"can_show_channel_token":false,"is_refund_auditing":true,"is_refunded":false,
            |"can_recharge_fuel_card":false,"create_time":"2026-12-01T08:30:00+08:00"}""".trimMargin()

        val order = adapter.fromJson(json)!!

        assertEquals("中石油", order.station!!.fuelCards!!.single().supplierName)
        // Gun number and oil type name are joined as "3号枪  92#" with two spaces between.
        assertEquals("3号枪  92#", order.station!!.oilGuns!!.single().getOilGunTypeGroupStr())
        // For this JSON, with a refund marked can_audit and the order marked is_refund_auditing,
        // getCanAudit must be true.
        assertEquals(true, order.getCanAudit())
        // driverPhone is taken from the nested e_card object.
        assertEquals("13800000000", order.driverPhone)
        val parcel = Parcel.obtain()
        order.writeToParcel(parcel, 0)
        // The position is reset to 0 after writing, otherwise createFromParcel would start reading
        // past the written data.
        parcel.setDataPosition(0)
        assertEquals(order, Order.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
