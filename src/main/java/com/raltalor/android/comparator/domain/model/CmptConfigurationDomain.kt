/*
 * Groups the sports, categories and competitions of a comparator configuration, holding each list
 * in its remote model type rather than in a domain type.
 */
package com.raltalor.android.comparator.domain.model

import com.raltalor.android.comparator.remote.model.CmptCategoryRemote
import com.raltalor.android.comparator.remote.model.CmptCompetitionRemote
import com.raltalor.android.comparator.remote.model.CmptSportRemote

class CmptConfigurationDomain(
    val sports: List<CmptSportRemote>,
    val categoriesCompetitions: List<CmptCategoryRemote>,
    val competitions: List<CmptCompetitionRemote>,
)
