package app.collections

import java.util.Arrays

private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

/**
 * Copies the elements of [thisCollection] into a new array that is exactly as long as the
 * number of elements its iterator yields.
 */
fun toArray(thisCollection: Collection<*>): Array<Any?> {
    var size = thisCollection.size
    val result = if (size != 0) {
        val iter = thisCollection.iterator()
        // The size can disagree with what the iterator yields, so a non-zero size with no elements
        // still gives the shared empty array.
        if (!iter.hasNext()) {
            return EMPTY_ARRAY
        }
        var objectResult = arrayOfNulls<Any?>(size)
        var index = 0
        while (true) {
            objectResult[index++] = iter.next()
            if (index >= objectResult.size) {
                if (!iter.hasNext()) return objectResult
                // Grows by about half: index 6 gives (19 ushr 1) = 9. ushr keeps an overflowed
                // product non-negative, and the check below then caps it.
                var newCapacity: Int = (index * 3 + 1).ushr(1)
                //check for constraints
                if (newCapacity <= index) {
                    if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }
                objectResult = Arrays.copyOf(objectResult, newCapacity)
            } else if (!iter.hasNext()) {
                size = index
                break
            }
        }
        // Trims to the count actually read, which may be below the starting size.
        Arrays.copyOf(objectResult, size)
    } else {
        EMPTY_ARRAY
    }
    return result
}

/**
 * Copies the elements of [thisCollection] into [array] when they fit, otherwise into a new array
 * of the same component type. When [array] itself is filled, the slot after the last element is set to null.
 */
@Suppress("UNCHECKED_CAST")
fun toArray(thisCollection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = thisCollection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val iter = thisCollection.iterator()
    if (!iter.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    var objectResult: Array<Any?> = if (size <= array.size) array
    else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        objectResult[index++] = iter.next()
        if (index >= objectResult.size) {
            if (!iter.hasNext()) return objectResult
            var newCapacity: Int = (index * 3 + 1).ushr(1)
            //check for constraints
            if (newCapacity <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newCapacity = Int.MAX_VALUE - 2
            }
            objectResult = Arrays.copyOf(objectResult, newCapacity)
        } else if (!iter.hasNext()) {
            if (objectResult === array) {
                // Null marks where the copied elements end in the caller's larger array.
                array[index] = null
                return array
            }
            return Arrays.copyOf(objectResult, index)
        }
    }
}
