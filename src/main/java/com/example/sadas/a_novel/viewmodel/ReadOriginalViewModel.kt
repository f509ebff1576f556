/*
 * Adds no members and inherits all of PlayViewModel's behavior unchanged.
 */
package com.example.sadas.a_novel.viewmodel

import com.example.sadas.a_audio_book.viewmodel.PlayViewModel

class ReadOriginalViewModel : PlayViewModel()
