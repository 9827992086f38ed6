/*
 * Wraps the base Pool's take and put in blocks locked on one private object, so concurrent callers
 * of these two methods run one at a time.
 */
package app.pool;

public class SynchronizedPool<T> extends Pool<T> {
    private final Object pool;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        pool = new Object();
    }

    @Override
    public T take() {
        synchronized (pool) {
            return super.take();
        }
    }

    @Override
    public boolean put(T instance) {
        synchronized (pool) {
            return super.put(instance);
        }
    }
}
