/*
 * Declares a random-access list type for message fields with one extra operation, skipFirst, which
 * takes a count and returns another ProtoList.
 */
package app.messages;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    ProtoList skipFirst(int count);
}
