package com.zennefen.music.view.zoom

/** Two-component float vector (a point or offset) used by EventUtil and Float2Evaluator, beside Bool2. */
data class Float2(var x: Float = 0f, var y: Float = 0f)
