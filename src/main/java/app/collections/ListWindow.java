/*
 * Presents a slice of an ImmutableList: get adds offset to the index before reading the source.
 * subList opens a new window on the same source rather than on this window.
 */
package app.collections;

import checks.Assertions;

import immutable.ImmutableList;

import java.util.List;

// A read-only view of the range [offset, offset + length) of an immutable list.
public final class ListWindow extends kotlin.collections.e_2 {

    public final ImmutableList source;
    public final int length;
    public final int offset;

    public ListWindow(ImmutableList source, int fromIndex, int toIndex) {
        this.source = source;
        this.offset = fromIndex;
        // Both bounds are checked against source.f() before length is derived, so a bad range
        // fails before length is set.
        Assertions.checkRangeIndexes(fromIndex, toIndex, source.f());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int f() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        Assertions.checkElementIndex(index, this.length);
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Assertions.checkRangeIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // Offsets are added onto the source directly, so nested windows never chain: offset 3 with
        // subList(1, 4) yields a window over source indexes 4 up to 7.
        return new ListWindow(this.source, fromIndex + offset, offset + toIndex);
    }
}
