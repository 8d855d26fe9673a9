package app.tasks

import kotlinx.coroutines.CoroutineDispatcher

abstract class TaskLoop : CoroutineDispatcher() {

    /** Circular buffer of tasks waiting for [runNextTask]. */
    @JvmField
    var queue: ArrayQueue<DispatchedTask<*>>? = null

    /** Reference counter. */
    @JvmField
    var refCount: Long = 0

    /** Set by [acquire] without delta; [release] then calls [shutdown] once the counter drops to zero. */
    @JvmField
    var shuttingDown = false

    /** Called by [release] once the counter drops to zero after [acquire] without delta. */
    open fun shutdown() {}

    /** Whether current [refCount] has reached the delta used for `true`. */
    fun isThresholdReached(): Boolean = refCount >= delta(useDelta = true)

    /** Runs next queued task. Returns `true` if there was a task, `false` if queue is empty. */
    fun runNextTask(): Boolean {
        val queue = this.queue ?: return false
        val head = queue.head
        var task: DispatchedTask<*>? = null
        // Head equal to tail means the buffer is empty.
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clearing the slot stops the buffer from holding a reference to a task that already
            // ran.
            elements[head] = null
            // Masking with size - 1 wraps the index, which needs the buffer length to be a power
            // of two.
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    /** Decrements the counter by the delta for [useDelta]. */
    fun release(useDelta: Boolean) {
        refCount -= delta(useDelta)
        // shutdown runs on every release that leaves the counter at zero or below, but only after
        // acquire(false) has set shuttingDown.
        if (refCount > 0) return
        if (shuttingDown) shutdown()
    }

    /**
     * Appends a [task] to the queue.
     *
     * The [task] is only executed when [runNextTask] is invoked.
     */
    fun enqueue(task: DispatchedTask<*>) {
        val queue = this.queue ?: ArrayQueue<DispatchedTask<*>>().also { this.queue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (elements.size - 1) and (tail + 1)
        val head = queue.head
        // Tail meeting head after an insert means the buffer is full. It grows right away so that
        // head == tail keeps meaning empty.
        if (queue.tail == head) {
            // Buffer is full: double it and move the contents so they start at index 0.
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Example with size 8 and head 3: slots 3..7 move to 0..4 and slots 0..2 move to 5..7,
            // so tail becomes 8.
            elements.copyInto(newElements, 0, head)
            queue.elements.copyInto(newElements, queue.elements.size - queue.head, 0, queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    /** Increments the counter by the delta for [useDelta]. */
    fun acquire(useDelta: Boolean) {
        refCount += delta(useDelta)
        if (!useDelta) shuttingDown = true
    }

    /**
     * true adds 2^32, so those holds count in the high 32 bits. false adds 1 and counts in the low
     * bits.
     */
    fun delta(useDelta: Boolean): Long = if (useDelta) 1L shl Int.SIZE_BITS else 1L
}
