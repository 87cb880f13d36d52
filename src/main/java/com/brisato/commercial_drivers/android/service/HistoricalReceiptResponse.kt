/*
 * Describes one past receipt transaction; every field is a required String except totalAmount,
 * which is a Double.
 */
package com.brisato.commercial_drivers.android.service

data class HistoricalReceiptResponse(
    val cardNumber: String,
    val transactionNumber: String,
    val pumpNumber: String,
    val product: String,
    val quantityInLiters: String,
    val totalAmount: Double,
    val transactionDate: String,
    val transactionTime: String,
    val stationLocation: String,
)
