/*
 * Shows a team's name and logo; assigning team rebinds both, and assigning null leaves the
 * previous name and logo in place.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.binding.TeamAvatarBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.comparator.presentation.model.CTeamPresentation

class TeamAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: TeamAvatarBinding =
        TeamAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    var team: CTeamPresentation? = null
        set(value) {
            field = value
            bindTeam()
        }

    private fun bindTeam() {
        team?.let { team ->
            binding.tavName.text = team.name
            // A null logo passes null to loadUrl; otherwise the URL for the BIG avatar size is
            // requested.
            binding.waAvatar.loadUrl(team.logo?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
        }
    }
}
