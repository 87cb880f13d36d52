/*
 * Lists the steps of a sale flow, and each constant's value string is exactly its own name.
 */
package com.brisato.commercial_drivers.android.service

enum class FlowStep(val value: String) {
    ERROR("ERROR"),
    NOT_FOUND("NOT_FOUND"),
    NEW_SALE("NEW_SALE"),
    PUMP_PROMPT("PUMP_PROMPT"),
    AUTHORIZATION("AUTHORIZATION"),
    COMPLETED("COMPLETED");
}
