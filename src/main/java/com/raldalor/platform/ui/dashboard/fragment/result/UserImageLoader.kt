/*
 * Loads a profile picture from a URL into a result row's image view with Glide, applying the
 * request options built by sendGlideRequestForProfile from that view's context.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import com.bumptech.glide.Glide
import com.raldalor.platform.databinding.ResultlistadapterBinding
import com.raldalor.platform.util.sendGlideRequestForProfile

internal class UserImageLoader(
    private val binding: ResultlistadapterBinding,
    private val url: String
) {

    fun load() {
        Glide
            .with(binding.userImage.context)
            .load(url)
            .apply(sendGlideRequestForProfile(binding.userImage.context))
            .into(binding.userImage)
    }
}
