/*
 * Field-less class whose type alone is the information it conveys.
 */
package com.garravan.bayyinah.events

class CloseActivityEvent
