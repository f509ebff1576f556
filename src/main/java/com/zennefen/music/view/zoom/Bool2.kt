/*
 * Holds a mutable pair of booleans with vector-style access. r/g and s/t are aliases of x/y, and
 * xy/rg/st read or write both at once. Components can also be read or written by VectorComponent,
 * by 0-based index, or through invoke with a 1-based index.
 */
package com.zennefen.music.view.zoom

data class Bool2(var x: Boolean = false, var y: Boolean = false) {
    /**
     * Copy constructor: the new Bool2 shares no state with v.
     */
    constructor(v: Bool2) : this(v.x, v.y) {}

    public inline var r: Boolean
        get() = x
        set(value) {
            x = value
        }
    public inline var g: Boolean
        get() = y
        set(value) {
            y = value
        }
    public inline var s: Boolean
        get() = x
        set(value) {
            x = value
        }
    public inline var t: Boolean
        get() = y
        set(value) {
            y = value
        }

    /**
     * The getter returns a new Bool2, so changing the result leaves this one untouched; the setter
     * copies both fields in.
     */
    public var xy: Bool2
        get() = Bool2(x, y)
        set(value) {
            x = value.x
            y = value.y
        }
    public var rg: Bool2
        get() = Bool2(x, y)
        set(value) {
            x = value.x
            y = value.y
        }
    public var st: Bool2
        get() = Bool2(x, y)
        set(value) {
            x = value.x
            y = value.y
        }

    public operator fun get(index: VectorComponent): Boolean {
        return when (index) {
            // X, R and S all name x; any VectorComponent other than these six reaches else and
            // throws.
            VectorComponent.X, VectorComponent.R, VectorComponent.S -> x
            VectorComponent.Y, VectorComponent.G, VectorComponent.T -> y
            else -> throw IllegalArgumentException("index must be X, Y, R, G, S or T")
        }
    }

    public operator fun get(index1: VectorComponent, index2: VectorComponent): Bool2 {
        // Components may repeat or swap: for x = true, y = false, get(Y, X) is (false, true) and
        // get(X, X) is (true, true).
        return Bool2(get(index1), get(index2))
    }

    /**
     * Gets the value of the vector for the given [index] (0 or 1)
     *
     * @throws [IllegalArgumentException] if [index] is not in the 0..1 range
     */
    public operator fun get(index: Int): Boolean {
        return when (index) {
            0 -> x
            1 -> y
            else -> throw IllegalArgumentException("index must be in 0..1")
        }
    }

    /**
     * Gets a vector made of the values at the given [index1] and [index2] (0 or 1)
     *
     * @throws [IllegalArgumentException] if [index1] or [index2] is not in the 0..1 range
     */
    public operator fun get(index1: Int, index2: Int): Bool2 {
        return Bool2(get(index1), get(index2))
    }

    /**
     * Counts from 1: v(1) is x, v(2) is y, and v(0) becomes get(-1) and throws.
     */
    infix operator fun invoke(index: Int) = get(index - 1)

    public operator fun set(index: Int, v: Boolean) {
        when (index) {
            0 -> x = v
            1 -> y = v
            else -> throw IllegalArgumentException("index must be in 0..1")
        }
    }

    public operator fun set(index1: Int, index2: Int, v: Boolean) {
        // Both indices get the same value; passing one index twice sets it once.
        this[index1] = v
        this[index2] = v
    }

    public operator fun set(index: VectorComponent, v: Boolean) {
        when (index) {
            VectorComponent.X, VectorComponent.R, VectorComponent.S -> x = v
            VectorComponent.Y, VectorComponent.G, VectorComponent.T -> y = v
            else -> throw IllegalArgumentException("index must be X, Y, R, G, S or T")
        }
    }

    public operator fun set(index1: VectorComponent, index2: VectorComponent, v: Boolean) {
        this[index1] = v
        this[index2] = v
    }
}
