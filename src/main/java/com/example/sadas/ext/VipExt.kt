/*
 * Checks over server codes and item view modes that decide whether content is locked, unlockable
 * by an ad, or needs VIP. Also builds the label for a VIP package.
 */
package com.example.sadas.ext

import com.example.sadas.R

/*
 * Paywall rules. The server answers a locked episode with code 40001 (a reward ad or VIP unlocks
 * it) or 40002 (only VIP or a purchase unlocks it). An item's viewMode is 0 when free, 1 when an ad
 * or VIP unlocks it and 2 when only VIP or a purchase does; isBuy says the user may open it.
 */
const val CODE_LOOK_ADV_OR_VIP = 40001
const val CODE_TAKE_VIP = 40002

fun canLookAdv(code: Int?): Boolean = code == CODE_LOOK_ADV_OR_VIP

@JvmName("canLookAdvOf")
fun Int?.canLookAdv(): Boolean = canLookAdv(this)

fun takeVip(code: Int?): Boolean = code == CODE_TAKE_VIP

@JvmName("takeVipOf")
fun Int?.takeVip(): Boolean = takeVip(this)

/**
 * True for either paywall code. Any other code, null included, gives false.
 */
fun isNeedVip(code: Int?): Boolean = canLookAdv(code) || takeVip(code)

/**
 * A viewMode of 0, null or any value other than 1 and 2 counts as free.
 */
fun isCharge(viewMode: Int?): Boolean = viewMode == 1 || viewMode == 2

@JvmName("isChargeOf")
fun Int?.isCharge(): Boolean = isCharge(this)

val Int?.isCharge: Boolean @JvmName("getIsChargeOf") get() = isCharge(this)

/** A charged chapter the user has not bought is locked. */
fun novelIsLock(viewMode: Int?, isBuy: Boolean?): Boolean = isCharge(viewMode) && isBuy != true

@JvmName("novelIsLockOf")
fun Int?.novelIsLock(isBuy: Boolean?): Boolean = novelIsLock(this, isBuy)

/** The "free read by ad" offer is shown only on a locked chapter that an ad may unlock. */
fun isShowAdvAward(viewMode: Int?, isBuy: Boolean?): Boolean = viewMode == 1 && isBuy != true

/**
 * Fills the day count into the how_much_day_text string, which is read through the application
 * context because null is passed.
 */
fun getVipPackageType(type: Int?, buyVipDayCount: Int): String =
    String.format(getStringCompat(null, R.string.how_much_day_text), buyVipDayCount.toString())
