/*
 * Empty reply type for a password change.
 */
package com.brisato.commercial_drivers.android.service

/**
 * It has no properties, so no JSON fields are mapped into it.
 */
class ChangePasswordResponse
