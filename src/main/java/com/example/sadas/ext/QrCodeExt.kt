/*
 * Encodes the string into a ZXing bit matrix of the requested size, then copies it into an ARGB
 * bitmap. Any encoding failure gives null.
 */
package com.example.sadas.ext

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** The text as a black-on-white QR code of the given size; [margin] is the quiet zone in modules. */
fun String.makeQrCodeBitmap(width: Int, height: Int, margin: Int): Bitmap? = runCatching {
    val matrix = QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to margin))
    // Index it maps to column it % width and row it / width, the row-major order that createBitmap
    // expects.
    val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
    Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}.getOrNull()
