/*
 * Setup screen view model reusing VersionUpdateViewModel without adding members.
 */
package com.zennefen.music.ui.setup

class SetUpModel: VersionUpdateViewModel()
