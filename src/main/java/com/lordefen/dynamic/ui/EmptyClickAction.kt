/*
 * A no-argument action that does nothing when it is invoked.
 */
package com.lordefen.dynamic.ui

object EmptyClickAction:()->Unit{
    override fun invoke() {

    }
}
