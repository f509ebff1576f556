/*
 * Holds a show flag with nullable url and text, both defaulting to empty; @Parcelize lets it
 * travel in a Bundle.
 */
package com.example.sadas.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewUserWelfareApiData(
    val isShow: Boolean,
    val url: String? = "",
    val text: String? = ""
) : Parcelable
