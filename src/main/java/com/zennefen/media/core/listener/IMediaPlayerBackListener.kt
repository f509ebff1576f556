/*
 * Combines the control, init, video-size, progress, surface-binding and repeat-mode callbacks into
 * one interface.
 */
package com.zennefen.media.core.listener

interface IMediaPlayerBackListener : IMediaControlListener, IPlayerInitSuccessListener,
    OnVideoSizeChangedListener, IMediaProgressListener, IMediaBindSurfaceChangedListener, IMediaRepeatModeChangedListener
