/*
 * An ArrayList that also implements ProtoList, with one shared empty instance.
 */
package app.messages;

import java.util.ArrayList;

public final class ProtoArrayList extends ArrayList implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList();

    @Override
    public final ProtoList skipFirst(int count) {
        ProtoArrayList list = new ProtoArrayList();
        // Copies everything from index count onward into a new list, so [a, b, c] with count 2
        // gives [c]; a count above size makes subList throw.
        list.addAll(subList(count, size()));
        return list;
    }
}
