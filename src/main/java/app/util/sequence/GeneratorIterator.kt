package app.util.sequence

class GeneratorIterator<T>(val generatorBuilder: GeneratorBuilder<T>) : Iterator<T> {
        var nextValue: T? = null
        // -2: initial value not computed yet
        var state = -2

        fun calculateNext() {
            nextValue =  if (state == -2)
                generatorBuilder.initial()
            else
                generatorBuilder.step(nextValue !!)

            // A null from the builder ends the sequence, so null can never be an element.
            state = if (nextValue == null)
                0  // done, no more elements
            else
                1  // next element is available
        }

        override fun hasNext(): Boolean {
            if (state < 0)
                calculateNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0)
                calculateNext()

            if (state == 0)
                throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextValue  as T
            state = - 1 // no value, need to go to next
            return result
        }
    }
