/*
 * Moshi-annotated plain class, not a data class, holding five nullable integers read from the JSON
 * keys next, previous, position, total and total_watched_per_serie.
 */
package com.garravan.bayyinah.model.videos

import com.squareup.moshi.Json

class VideoMetaResponse(
	@Json(name = "next")
	var next: Int? = null,

	@Json(name = "previous")
	var previous: Int? = null,

	@Json(name = "position")
	var position: Int? = null,

	@Json(name = "total")
	var total: Int? = null,

	@Json(name = "total_watched_per_serie")
	var total_watched_per_serie: Int? = null
)
