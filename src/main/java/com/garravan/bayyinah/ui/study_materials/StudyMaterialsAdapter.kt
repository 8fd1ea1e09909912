/*
 * Turns a list of StudyMaterials into rows. ListAdapter compares submitted lists using
 * StudyMaterialsDiffCallback. onCreateViewHolder inflates a row binding through the holder's from
 * factory. onBindViewHolder hands the row's item and the one shared listener to bind, which sets
 * both binding variables.
 */
package com.garravan.bayyinah.ui.study_materials

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.databinding.ViewSharedMaterialsItemBinding
import com.garravan.bayyinah.model.study_materials.StudyMaterials

/**
 * The materials shared during a livestream; a tap on a row goes to itemListener.
 */
class StudyMaterialsAdapter(
    private val itemListener: StudyMaterialsItemListener
) :
    ListAdapter<StudyMaterials, StudyMaterialsAdapter.StudyMaterialsViewHolder>(
        StudyMaterialsDiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyMaterialsViewHolder {
        return StudyMaterialsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: StudyMaterialsViewHolder, position: Int) {
        holder.bind(getItem(position), itemListener)
    }

    class StudyMaterialsViewHolder private constructor(private val binding: ViewSharedMaterialsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: StudyMaterials, itemListener: StudyMaterialsItemListener) {
            binding.data = data
            binding.itemClick = itemListener
            // Applies data and itemClick now rather than at the next frame, so a recycled row does
            // not keep showing its previous material until then.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): StudyMaterialsViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view itself; parent
                // still supplies the layout params.
                val binding = ViewSharedMaterialsItemBinding.inflate(inflater, parent, false)
                return StudyMaterialsViewHolder(binding)
            }
        }
    }
}
