package com.example.sadas.brvah.decoration

/** The equal gaps of [GridItemAverageSpaceDecoration] for the staggered lists. */
class StaggeredItemAverageSpaceDecoration(spaceDp: Float = 10f) : GridItemAverageSpaceDecoration(spaceDp)
