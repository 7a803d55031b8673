/*
 * Stand-in for an AndroidX DataStore class (the initializer scope handed to a block; readable
 * name): the source list it works on and the cleaners the block registers, run afterwards by the
 * caller.
 */
package app.storage

class CollectingBlock(
    val source: List<*>,
    val cleaners: MutableList<suspend () -> Unit>,
)
