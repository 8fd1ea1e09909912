package com.garravan.bayyinah.ui.study_materials

import androidx.recyclerview.widget.DiffUtil
import com.garravan.bayyinah.model.study_materials.StudyMaterials

/**
 * Rows are the same material when they point at the same file.
 */
object StudyMaterialsDiffCallback : DiffUtil.ItemCallback<StudyMaterials>() {
    /**
     * Two entries with the same file count as one row even if other fields differ; those
     * differences are caught by areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: StudyMaterials, newItem: StudyMaterials): Boolean =
        oldItem.file == newItem.file

    /**
     * Relies on StudyMaterials equality to decide whether the row is rebound.
     */
    override fun areContentsTheSame(oldItem: StudyMaterials, newItem: StudyMaterials): Boolean =
        oldItem == newItem
}
