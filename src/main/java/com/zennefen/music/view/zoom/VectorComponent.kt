package com.zennefen.music.view.zoom

/** Names of vector components (x/y/z/w, r/g/b/a, s/t/p/q) that Bool2 is indexed by. */
enum class VectorComponent { X, Y, Z, W, R, G, B, A, S, T, P, Q }
