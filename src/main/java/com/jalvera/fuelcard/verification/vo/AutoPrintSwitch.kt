/*
 * Pairs a station UUID with whether automatic printing is enabled.
 */
package com.jalvera.fuelcard.verification.vo

data class AutoPrintSwitch (

    val stationUuid: String,

    val autoPrintEnable: Boolean,
)
