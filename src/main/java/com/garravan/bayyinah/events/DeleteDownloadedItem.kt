/*
 * Holds nothing; which item is affected is not carried here.
 */
package com.garravan.bayyinah.events

class DeleteDownloadedItem
