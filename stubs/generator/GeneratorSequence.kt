// Stand-in for kotlin-stdlib's private kotlin.sequences.GeneratorSequence (walked by
// GeneratorSequenceIterator): a first-value function and a next-value function.
package generator

internal class GeneratorSequence<T>(
    val getInitialValue: () -> T?,
    val getNextValue: (T) -> T?
)
