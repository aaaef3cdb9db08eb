package app.collections.persistent;

/**
 * Holds long keys in ascending order next to their values. A null value marks an entry that put
 * drops when it copies.
 */
public final class LongKeyNode {

    public final int size;
    public final long[] keys;
    public final Object[] values;

    /**
     * Finds the index of the given key in the data array.
     * The data array is sorted according to the key in ascending order.
     *
     * @param key the key to find.
     * @return the index of the key if it is found, or a negative number if the key
     *         is not in the data array.
     */
    public final int indexOf(long key) {
        int from = 0;
        int to = size - 1;

        // An empty node, where size is 0, is answered here before the keys array is read.
        if (to == -1) {
            return -1;
        }

        long keys[] = this.keys;

        if (to == 0) {
            long key2 = keys[0];
            if (key2 == key) {
                return 0;
            }
            return (key2 > key) ? -1 : -2;
        }

        while (from <= to) {
            // The unsigned shift halves the sum correctly even when from + to exceeds
            // Integer.MAX_VALUE.
            int mid = (from + to) >>> 1;
            long key2 = keys[mid];
            long compare = Long.compare(key2, key);

            if (compare < 0) {
                from = mid + 1;
            } else if (compare > 0) {
                to = mid - 1;
            } else {
                return mid;
            }
        }

        // On a miss this encodes the insertion point. For example, searching keys [1, 3, 5] for 4
        // ends with from = 2 and returns -3.
        return -(from + 1);
    }

    /**
     * Returns a new node and leaves this one unchanged. Entries with null values are dropped. For
     * example, keys [2, 5, 9] with values [a, null, c] put 6 gives [2, 6, 9]. A key it holds
     * already gets the new value at its place instead, and the other entries are kept as they are.
     */
    public final LongKeyNode put(long key, Object value) {
        Object[] oldArray = this.values;
        int index = indexOf(key);
        if (index >= 0) {
            Object[] newValues = oldArray.clone();
            newValues[index] = value;
            return new LongKeyNode(size, keys, newValues);
        }
        int newSize = 0;
        for (Object oldElem : oldArray) {
            if (oldElem != null) {
                newSize++;
            }
        }

        // The new arrays have room for every surviving entry plus the new one.
        int newCapacity = newSize + 1;

        long newKeys[] = new long[newCapacity];
        Object newValues[] = new Object[newCapacity];

        if (newCapacity > 1) {

            int oldIndex = 0, newIndex = 0;

            long oldKeys[] = this.keys;
            int oldlength = this.size;

            while (newIndex < newCapacity && oldIndex < oldlength) {
                long oldKey = oldKeys[oldIndex];
                Object oldElem = oldArray[oldIndex];

                // The first old key that is larger marks where the new key goes. The rest are
                // copied in the second loop.
                if (oldKey > key) {
                    newKeys[newIndex] = key;
                    newValues[newIndex] = value;
                    newIndex++;
                    break;
                }

                if (oldElem != null) {
                    newKeys[newIndex] = oldKey;
                    newValues[newIndex] = oldElem;
                    newIndex++;
                }

                oldIndex++;
            }

            // No larger key was found, so the new key goes last, at index newSize.
            if (oldIndex == oldlength) {
                newKeys[newSize] = key;
                newValues[newSize] = value;
            } else {
                while (newIndex < newCapacity) {
                    long oldKey = oldKeys[oldIndex];
                    Object oldElem = oldArray[oldIndex];

                    if (oldElem != null) {
                        newKeys[newIndex] = oldKey;
                        newValues[newIndex] = oldElem;
                        newIndex++;
                    }

                    oldIndex++;
                }
            }
        } else {
            newKeys[0] = key;
            newValues[0] = value;
        }

        return new LongKeyNode(newCapacity, newKeys, newValues);
    }

    public LongKeyNode(int s, long ks[], Object values[]) {
        this.size = s;
        this.keys = ks;
        this.values = values;
    }
}
