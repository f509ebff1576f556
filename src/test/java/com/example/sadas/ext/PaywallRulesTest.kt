/*
 * Checks the paywall rules in the ext package against fixed inputs. These cover which lock codes
 * allow an ad or a VIP purchase, which viewModes charge, and when a chapter is locked or an ad
 * award is offered.
 */
package com.example.sadas.ext

import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's lock codes (40001 ad or VIP, 40002 VIP or purchase) and viewMode 0/1/2 decide every gate. */
class PaywallRulesTest {
    @Test
    fun lockCodesAndViewModes() {
        assertEquals(listOf(true, false, false), listOf(40001, 40002, 401).map { canLookAdv(it) })
        assertEquals(listOf(false, true, false), listOf(40001, 40002, 401).map { it.takeVip() })
        // null and any other code, such as 200, need no VIP.
        assertEquals(listOf(true, true, false, false), listOf(40001, 40002, 200, null).map { isNeedVip(it) })
        assertEquals(listOf(false, true, true), listOf(0, 1, 2).map { it.isCharge() })
        // A charged chapter stays locked until bought; only viewMode 1 offers the ad.
        assertEquals(listOf(false, true, true, false), listOf(0 to false, 1 to false, 2 to null, 2 to true).map { novelIsLock(it.first, it.second) })
        // The award shows only for viewMode 1 with the second flag false; mode 2 never shows it.
        assertEquals(listOf(false, true, false, false), listOf(0 to false, 1 to false, 2 to false, 1 to true).map { isShowAdvAward(it.first, it.second) })
    }
}
