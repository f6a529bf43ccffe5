/*
 * ProfileEvent that carries the config for creating a post for a competition.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig

class CreatePostForCompetition(
        val config: CreatePostForCompetitionConfig) : ProfileEvent()
