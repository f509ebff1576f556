// Stand-in for Rangers AppLog (com.bytedance.applog, not served): reports nothing.
package com.bytedance.applog.game;

/**
 * Empty; the real helper reports these events.
 */
public final class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {}
    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {}
}
