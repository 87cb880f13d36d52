/*
 * Keeps delayed tasks in an array-backed binary min-heap, where a node's parent sits at (i - 1) /
 * 2 and each node's stored index tracks its slot. addImpl appends a node and sifts it up.
 * removeAtImpl moves the last node into the hole and sifts it up or down. swap keeps both nodes'
 * indexes in step with their slots.
 */
package app.coroutines

internal open class ThreadSafeHeap<T> where T : ThreadSafeHeapNode, T : Comparable<@UnsafeVariance T> {
    @Volatile private var _size: Int = 0
    var heap: Array<T?>? = null

    @PublishedApi
    internal fun addImpl(node: EventLoopImplBase.DelayedTask) {
        node.setHeap(this as EventLoopImplBase.DelayedTaskQueue)
        var heap = heap
        if (heap == null) {
            heap = arrayOfNulls<ThreadSafeHeapNode?>(4) as Array<T?>
            this.heap = heap
        } else if (_size >= heap.size) {
            // Capacity starts at 4 and doubles when full; adding a fifth node grows the array to
            // 8.
            heap = heap.copyOf(2 * _size)
            this.heap = heap
        }
        val i = _size++
        heap[i] = node as T
        node.index = i
        siftUpFrom(i)
    }

    @PublishedApi
    internal fun removeAtImpl(index: Int): T {
        var i = index
        val h = heap!!
        _size--
        if (i < _size) {
            swap(i, _size)
            val j = (i - 1) / 2
            // The moved-in node may be smaller than its parent (at i = 5 the parent is slot 2), so
            // it rises; otherwise it sinks toward its smaller child.
            if (i > 0 && h[i]!! < h[j]!!) {
                swap(i, j)
                siftUpFrom(j)
            } else while (true) {
                val left = 2 * i + 1
                if (left >= _size) break
                val right = left + 1
                val minChild = if (right < _size && h[right]!! < h[left]!!) right else left
                if (h[i]!! <= h[minChild]!!) break
                swap(i, minChild)
                i = minChild
            }
        }
        // The removed node now sits in the old last slot and is detached by clearing its heap and
        // setting index -1.
        val result = h[_size]!!
        result.setHeap(null)
        result.setIndex(-1)
        h[_size] = null
        return result
    }

    fun siftUpFrom(start: Int) {
        var i = start
        while (i > 0) {
            val h = heap!!
            val j = (i - 1) / 2
            if (h[j]!! <= h[i]!!) return
            swap(i, j)
            i = j
        }
    }

    private fun swap(i: Int, j: Int) {
        val h = heap!!
        val a = h[j]!!
        val b = h[i]!!
        h[i] = a
        h[j] = b
        a.setIndex(i)
        b.setIndex(j)
    }
}
