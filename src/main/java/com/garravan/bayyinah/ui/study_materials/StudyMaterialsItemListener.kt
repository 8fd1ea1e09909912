package com.garravan.bayyinah.ui.study_materials

import com.garravan.bayyinah.model.study_materials.StudyMaterials

/**
 * Passed into each row binding so a tap reports that row's material.
 */
class StudyMaterialsItemListener(val clickListener: (studyMaterial: StudyMaterials) -> Unit) {
    /**
     * Receives the item bound to the tapped row and hands it to the lambda.
     */
    fun onClick(item: StudyMaterials) = clickListener(item)
}
