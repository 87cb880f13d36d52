/*
 * Holds a fixed lookup table that turns string error codes from server responses into the app's
 * ErrorCode values. The keys fall into PAYAPI_WPOS, PAYAPI, BACAPI and COM families, each with a
 * status number and a sequence number. The table is many-to-one: most PAYAPI_WPOS keys share
 * Forbidden, while a few single keys map to their own value, such as PAYAPI_WPOS_403_023 to
 * FuelFieldTypePin.
 */
package com.brisato.commercial_drivers.android.service.errors

import apierrors.ErrorCode

/**
 * As a Kotlin object this is a single instance, built the first time it is used. Every caller then
 * reads the same read-only map, so there is no setup step or call order to follow.
 */
object ApiErrorMap {
    /**
     * Lookup is an exact, case-sensitive match on the whole key, and a key not in the table gives
     * null from get or the index operator. The value comes from this table alone, not from the
     * status number inside the key: PAYAPI_404_001 gives Forbidden and COM_502_001 gives
     * Unprocessable. No key appears twice. mapOf keeps insertion order, so iterating follows the
     * order written here.
     */
    val errorMap: Map<String, ErrorCode> = mapOf<String, ErrorCode>(
        // 403
        "PAYAPI_WPOS_403_001" to ErrorCode.FuelFieldTypeOdometer,
        "PAYAPI_WPOS_403_002" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_003" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_004" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_005" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_006" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_007" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_008" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_009" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_010" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_011" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_012" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_013" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_014" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_015" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_016" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_017" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_018" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_019" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_020" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_021" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_022" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_023" to ErrorCode.FuelFieldTypePin,
        "PAYAPI_WPOS_403_024" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_025" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_026" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_027" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_028" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_029" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_030" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_031" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_032" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_033" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_034" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_035" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_036" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_037" to ErrorCode.Forbidden,
        "PAYAPI_WPOS_403_038" to ErrorCode.ForbiddenDetail,
        "PAYAPI_WPOS_403_039" to ErrorCode.Forbidden,
        // 403
        "PAYAPI_403_001" to ErrorCode.Forbidden,
        "PAYAPI_403_002" to ErrorCode.ForbiddenAlt,
        "PAYAPI_403_003" to ErrorCode.ForbiddenDetail,
        // 404
        "PAYAPI_404_001" to ErrorCode.Forbidden,
        "PAYAPI_404_002" to ErrorCode.NotFoundError,
        // 502
        "PAYAPI_502_001" to ErrorCode.Unavailable,
        "BACAPI_401_001" to ErrorCode.Unauthorized,
        "BACAPI_401_002" to ErrorCode.Unauthenticated,
        "BACAPI_401_003" to ErrorCode.Conflict,
        "BACAPI_404_001" to ErrorCode.Unauthorized,
        "BACAPI_CCS_401_001" to ErrorCode.Unauthenticated,
        "BACAPI_SIGNUP_401_001" to ErrorCode.Unauthenticated,
        "BACAPI_SIGNUP_409_001" to ErrorCode.Conflict,
        "BACAPI_SIGNUP_409_002" to ErrorCode.ConflictDetail,
        "BACAPI_400_001" to ErrorCode.BadRequest,
        "BACAPI_400_002" to ErrorCode.BadRequestDetail,
        "BACAPI_STATION_400_002" to ErrorCode.GenericError,
        "BACAPI_STATION_400_001" to ErrorCode.GenericError,
        "BACAPI_403_001" to ErrorCode.GenericError,
        "BACAPI_DFS_404_001" to ErrorCode.GenericError,

        // 401
        "COM_401_001" to ErrorCode.FuelFieldTypeCard,
        "COM_401_002" to ErrorCode.FuelFieldTypeCard,
        "COM_401_003" to ErrorCode.Unauthorized,
        "COM_401_004" to ErrorCode.NotAllowed,
        "COM_401_005" to ErrorCode.NotAllowed,
        // 400
        "COM_400_001" to ErrorCode.Generic,
        "COM_400_002" to ErrorCode.Gone,
        "COM_400_003" to ErrorCode.BadRequestOther,
        // 404
        "COM_404_001" to ErrorCode.NotFoundOther,
        "COM_404_002" to ErrorCode.Gone,
        "COM_404_003" to ErrorCode.GenericError,
        "COM_404_004" to ErrorCode.GenericError,
        // 502
        "COM_502_001" to ErrorCode.Unprocessable,
        // 503
        "COM_503_001" to ErrorCode.GenericError,

    )
}
