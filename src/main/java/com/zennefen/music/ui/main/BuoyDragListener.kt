package com.zennefen.music.ui.main

import com.zennefen.music.util.PushUtils
import com.lanbetix.common.zennefen.net.bean.BuoyConfig
import com.lanbetix.common.zennefen.view.DraggableImageView

/**
 * Drag listener for the floating buoy: forwards drag state to the activity
 * and handles a click with the buoy's configured type and value.
 * */
class BuoyDragListener(
    private val activity: MainMusicActivity,
    private val config: BuoyConfig,
) : DraggableImageView.DragListener {
    override fun onDragStarted(isDragging: Boolean) {
        // The drag flag is passed through unchanged, so the activity sees both drag start and end.
        activity.handleDrag(isDragging)
    }

    override fun onImageClick() {
        // The click action comes entirely from the config captured at construction, not from
        // current buoy state.
        PushUtils.handleData(
            activity,
            config.type,
            config.type_value,
        )
    }
}
