/*
 * Data binding adapters that layouts call through their attributes. They load rounded thumbnails
 * with a spinner placeholder, switch a card's look between expanded and collapsed, build playlist
 * subtitles, and hide views without removing their space.
 */
@file:JvmName("BindingUtilsKt")

package com.garravan.bayyinah.utils

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.garravan.bayyinah.R

@BindingAdapter("bindVideoImage")
fun AppCompatImageView.bindVideoImage(url: String?) {
    // A null url loads nothing and leaves the current image in place.
    url?.let {
        val circularProgressDrawable = CircularProgressDrawable(this.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        // The corner radius is 8dp converted to pixels for the view's density.
        val px = convertDpToPixel(8f, this.context).toInt()

        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // bitmap.
        Glide.with(this.context)
            .load(it)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .apply(RequestOptions().placeholder(circularProgressDrawable))
            .transform(CenterCrop(), RoundedCorners(px))
            .into(this)
    }
}

@BindingAdapter("isExpanded")
fun MaterialCardView.isExpanded(value: Boolean) {
    isActivated = value   // the title's colour state list reads it
    // Expanded cards lie flat on the dark primary colour, and collapsed cards get elevation 2
    // (pixels) and the child background.
    if(value) {
        cardElevation = 0f
        setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorPrimaryDark))
    }
    else {
        cardElevation = 2f
        setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorBackgroundChild))
    }
}

/**
 * requireAll means this runs only when a layout sets both attributes. For example, "Tafsir" and 1
 * give "Tafsir • 1 video", while an empty description and 3 give "3 videos".
 */
@BindingAdapter(value = ["description", "videoCount"], requireAll = true)
fun TextView.bindPlaylistDescription(description: String?, videoCount: Int?) {
    if(!description.isNullOrEmpty()) {
        if(videoCount == 1)
            this.text = "$description • $videoCount video"
        else
            this.text = "$description • $videoCount videos"
    }
    else {
        if(videoCount == 1)
            this.text = "$videoCount video"
        else
            this.text = "$videoCount videos"
    }
}

/**
 * INVISIBLE keeps the view's layout space, unlike GONE.
 */
@BindingAdapter("app:invisibility")
fun setInvisibility(view: View, value: Boolean) {
    view.visibility = if(value) View.INVISIBLE else View.VISIBLE
}
