/*
 * Plain holder for one download list entry's title, size and date strings.
 */
package com.garravan.bayyinah.model.downloads

class Downloads(var downloadsItemTitle: String, var downloadsItemSize: String, var downloadsItemDate: String)
