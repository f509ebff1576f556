/*
 * Key and secret that PushHelper passes to the push SDK setup calls.
 */
package com.example.sadas.push;

public class PushConstants {
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
}
