/*
 * Bundles a handler that runs items as callbacks, a factory that forwards to a container, shared
 * singleton instances and two collection-to-array copiers. Both copiers treat the collection's
 * size only as a first guess. They fill from the iterator, grow by about half when more elements
 * arrive, and trim or null-terminate when fewer do, so the result holds exactly the elements the
 * iterator yielded.
 */
package app.collections

import app.factory.Container
import app.factory.Factory
import java.util.Arrays

class ArrayUtils : ItemHandler, Factory {

    /**
     * Any item that is not a Callback makes the cast throw ClassCastException.
     */
    override fun handle(item: Any?) {
        (item as Callback).call()
    }

    override fun create(container: Container): Any? = container.provide()

    companion object {

        @JvmField
        var current: ArrayUtils? = null

        @JvmField
        val HANDLER = ArrayUtils()

        @JvmField
        val MARKER = Marker()

        @JvmField
        val SELECTOR = Selector(0)

        @JvmField
        val COUNTER = Counter(0)

        @JvmField
        val FACTORY = ArrayUtils()

        // Both empty paths of the one-argument toArray return this same zero-length instance.
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        /**
         * Copies the elements of [collection] into a new array. The array grows when the
         * iterator yields more elements than the reported size and is trimmed when it yields fewer.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            } else {
                val iterator = collection.iterator()
                // The reported size can be stale, so an iterator that is already exhausted also
                // yields the shared empty array.
                if (!iterator.hasNext())
                    return EMPTY_ARRAY
                else {
                    var i = 0
                    var result = arrayOfNulls<Any>(size)
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext())
                                return result
                            // Grows by roughly half: with i = 10 the new size is 31 ushr 1 = 15. A
                            // reported size of 4 with six elements grows to 6 after the fourth
                            // element and returns when the sixth fills it.
                            val grownSize = (i * 3 + 1) ushr 1
                            var newSize = grownSize
                            // A new size not above i means the arithmetic wrapped, so the size is
                            // capped at Int.MAX_VALUE - 2. If i has already reached that cap,
                            // OutOfMemoryError is thrown.
                            if (grownSize <= i) {
                                if (i >= Int.MAX_VALUE - 2)
                                    throw OutOfMemoryError()
                                newSize = Int.MAX_VALUE - 2
                            }
                            val copied = Arrays.copyOf(result, newSize)
                            result = copied
                        } else {
                            // This handles fewer elements than reported: with size 5 and three
                            // elements, the array is cut to length 3.
                            if (!iterator.hasNext()) {
                                val trimmed = Arrays.copyOf(result, i)
                                return trimmed
                            }
                        }
                    }
                }
            }
        }

        /**
         * Copies the elements of [collection] into [array] when it is large enough, otherwise into a
         * new array of the same component type. When [array] itself is filled only partly, the slot
         * after the last element is set to null.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            if (size == 0) {
                if (array.size > 0)
                    array[0] = null
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var target: Array<Any?>
                    // The caller's array is reused only when the reported size fits. Otherwise a
                    // new array keeps the runtime component type of array, so a String array
                    // argument yields a String array.
                    if (size <= array.size) {
                        target = array
                    } else {
                        target = java.lang.reflect.Array
                            .newInstance(
                                array.javaClass.componentType,
                                size
                            )
                            as Array<Any?>
                    }
                    while (true) {
                        target[i++] = iterator.next()
                        if (i >= target.size) {
                            if (!iterator.hasNext())
                                return target
                            val grownSize = (i * 3 + 1) ushr 1
                            var newSize = grownSize
                            if (grownSize <= i) {
                                if (i >= Int.MAX_VALUE - 2)
                                    throw OutOfMemoryError()
                                newSize = Int.MAX_VALUE - 2
                            }
                            val copied = Arrays.copyOf(target, newSize)
                            target = copied
                        } else {
                            if (!iterator.hasNext()) {
                                // Only the caller's array gets null after the last element; a
                                // freshly made array is trimmed to length i instead.
                                if (target === array) {
                                    array[i] = null
                                    return array
                                }
                                return Arrays.copyOf(target, i)
                            }
                        }
                    }
                }
                if (array.size > 0)
                    array[0] = null
            }
            return array
        }
    }
}
