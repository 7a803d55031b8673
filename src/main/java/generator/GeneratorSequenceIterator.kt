/*
 * Lazily pulls values from a GeneratorSequence one at a time. Both hasNext and next call
 * computeNext only when the state is negative, so each value is computed once and kept in
 * nextValue until next hands it out. The first null result ends the iteration for good, because
 * state 0 is never recomputed.
 */
package generator

/**
 * Iterator over a [GeneratorSequence]: the first value comes from its initial value function,
 * every further one from its next value function applied to the previous value.
 * The initial state is -2.
 * State -1 means the next value still has to be computed.
 * hasNext changes the state to 0 or 1.
 * next changes the state to -1.
 */
internal class GeneratorSequenceIterator<T>(private val generator: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null
    private var state = -2 // -2 for initial, -1 for next value not yet computed, 1 for has next, 0 for no next

    private fun computeNext() {
        val lastValue = nextValue
        val resultValue = if (state == -2) {
            generator.getInitialValue()
        } else {
            // lastValue cannot be null here: state -1 is only set by next after a non-null value
            // was returned.
            generator.getNextValue(lastValue!!)
        }
        nextValue = resultValue
        state = if (resultValue != null) 1 else 0
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }

        if (state == 0) throw NoSuchElementException()

        val result = nextValue
        state = -1
        return result!!
    }
}
