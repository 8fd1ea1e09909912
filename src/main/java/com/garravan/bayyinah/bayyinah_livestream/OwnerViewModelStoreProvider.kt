package com.garravan.bayyinah.bayyinah_livestream

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/*
Supplies the ViewModelStore of the owner returned by ownerProducer.
 */
class OwnerViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolves the owner on every call rather than caching it, so each lookup reads the
        // current owner's store.
        return ownerProducer().viewModelStore
    }
}
