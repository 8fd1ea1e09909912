/*
 * Holds an optional block_commenting_until string, left null when not provided.
 */
package com.garravan.bayyinah.model.livestream

data class PostAllowToComment(
	val block_commenting_until: String? = null
)
