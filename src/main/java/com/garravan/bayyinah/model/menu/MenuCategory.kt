/*
 * Menu entry holding a name, two Int values and three optional child lists that default to null,
 * one of AllTopics and two of MenuChild.
 */
package com.garravan.bayyinah.model.menu

import com.garravan.bayyinah.model.all_topics.AllTopics

data class    MenuCategory(     // Main parent model
    var menuOptionName: String?,
    var menuOptionImage:Int?,
    var menuOptionDropdown:Int?,
    var menuOptionChildList: List<AllTopics>? = null,
    var secondMenuOptionsChild: List<MenuChild>? = null,
    var thirdMenuOptionsChild: List<MenuChild>? = null
)
