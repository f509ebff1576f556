package com.zennefen.music.multi_load

interface ProviderWeight {
    /**
     * Index used to order providers
     */
    val sortIndex: Int
}
