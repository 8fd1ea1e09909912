/*
 * Empty marker class with no fields; its type alone carries meaning.
 */
package com.garravan.bayyinah.events

class RetryApiCallEvent()
