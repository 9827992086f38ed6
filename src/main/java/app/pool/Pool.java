/*
 * A fixed-size stack of reusable instances. put pushes onto the top and take pops the newest
 * instance, so the last one stored is the first handed out.
 */
package app.pool;

/**
 * Holds up to maxPoolSize instances for reuse. Not thread-safe; SynchronizedPool adds the locking.
 */
public class Pool<T> {
    private final Object[] instances;
    private int size;

    public Pool(int maxPoolSize) {
        instances = new Object[maxPoolSize];
    }

    /** Removes and returns a held instance, or null when the pool holds none. */
    @SuppressWarnings("unchecked")
    public T take() {
        if (size == 0)
            return null;
        // The slot is read after the pre-decrement and then cleared, so the array no longer holds
        // what it gave out. Example: after put(a) and put(b), size is 2, take reads slot 1 and
        // returns b.
        T instance = (T) instances[--size];
        instances[size] = null;
        return instance;
    }

    /** Stores the instance; false when the pool is full. */
    public boolean put(T instance) {
        if (size == instances.length)
            return false;
        instances[size++] = instance;
        return true;
    }
}
