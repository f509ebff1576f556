package com.example.sadas;

/** The build's settings the code reads (Gradle would generate this class). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.sadas";
    /** The server encrypts its answers; DecryptResponseInterceptor decodes them. */
    public static final boolean NEED_DECRYPT_SERVER_RESPONSE = true;
}
