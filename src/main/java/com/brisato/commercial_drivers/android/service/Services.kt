/*
 * Groups the fuel, shower, parking, lounge and weigh scale service data into one value, none of
 * them nullable.
 */
package com.brisato.commercial_drivers.android.service

data class Services(
    val fuelService : FuelService,
    val showerService : ShowerService,
    val parkingService : ParkingService,
    val loungeService : LoungeService,
    val weighScale : WeighScale
)
