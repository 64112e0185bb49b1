/*
 * An empty open base class for repositories, with no behavior.
 */
package com.lordefen.lib_base.base

open class BaseRepository
