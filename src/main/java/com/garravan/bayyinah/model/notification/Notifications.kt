/*
 * Plain mutable pair of an Int image value and a name string.
 */
package com.garravan.bayyinah.model.notification

class Notifications(var itemImage: Int, var itemName:String)
