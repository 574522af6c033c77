package org.andengine.util.adt.pool;

/** Stand-in for AndEngine's GenericPool: keeps nothing. */
public class GenericPool<T> {
    /** Nothing is kept. */
    public void recyclePoolItem(T item) {
    }
}
