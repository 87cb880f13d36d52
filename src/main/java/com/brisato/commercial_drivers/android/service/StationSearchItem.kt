package com.brisato.commercial_drivers.android.service

import app.filter.Station

// Search item for a station with its address and distance
data class StationSearchItem(
    val address : String,
    val distance : String,
    val station : Station
)
