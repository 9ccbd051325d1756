/*
 * Plain JUnit tests of message classes, their builders, setters and clears,
 * ProtoArrayList.skipFirst, and two memoizing suppliers that share one counting delegate.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MessagesTest {
    @Test
    public void eventRecordBuilderSettersAndClears() {
        // newBuilder().build() must return a new record rather than the shared default, so the
        // static setters below leave the default untouched.
        EventRecord record = (EventRecord) EventRecord.newBuilder().build();
        assertNotSame(EventRecord.getDefaultInstance(), record);
        EventRecord.setTimestamp(record, 5L);
        EventRecord.setName(record, "name");
        EventRecord.setCategory(record, "category");
        EventRecord.setDurationNanos(record, 7L);
        EventRecord.setScore(record, 1.5D);
        assertTrue(record.hasTimestamp() && record.hasCategory() && record.hasDurationNanos() && record.hasScore());
        assertEquals("name", record.getName());
        // Each clear resets its has-flag, and the getter then falls back to the type's zero: empty
        // string, 0 or 0.0.
        EventRecord.clearCategory(record);
        assertFalse(record.hasCategory());
        assertEquals("", record.getCategory());
        EventRecord.clearDurationNanos(record);
        assertFalse(record.hasDurationNanos());
        assertEquals(0L, record.getDurationNanos());
        EventRecord.clearScore(record);
        assertFalse(record.hasScore());
        assertEquals(0.0D, record.getScore(), 0.0D);
        // Clearing the other fields leaves the timestamp set, and the default instance saw none of
        // these writes.
        assertTrue(record.hasTimestamp());
        assertFalse(EventRecord.getDefaultInstance().hasTimestamp());
        // The name setter rejects null with NullPointerException instead of storing it.
        assertThrows(NullPointerException.class, () -> EventRecord.setName(record, null));
    }

    @Test
    public void otherMessagesBuildNewEmptyInstances() {
        // createBuilder().build() goes through LiteMessage, so each type must yield a fresh empty
        // instance, not its default.
        StringPairMessage pair = (StringPairMessage) StringPairMessage.getDefaultInstance().createBuilder().build();
        assertNotSame(StringPairMessage.getDefaultInstance(), pair);
        assertEquals("", pair.getFirstValue() + pair.getSecondValue());
        RepeatedFieldMessage repeated = (RepeatedFieldMessage) RepeatedFieldMessage.getDefaultInstance().createBuilder().build();
        assertNotSame(RepeatedFieldMessage.getDefaultInstance(), repeated);
        assertEquals(0, repeated.getItemsCount());
        ProtoArrayList list = new ProtoArrayList();
        list.addAll(Arrays.asList("a", "b", "c"));
        // Skipping two of three elements leaves only the last.
        assertEquals(Arrays.asList("c"), list.skipFirst(2));
    }

    @Test
    public void suppliersCallTheDelegateOnce() {
        int[] calls = {0};
        // The delegate returns 1, 2 and so on for successive calls and calls itself "counter" in
        // toString.
        ValueSupplier delegate = new ValueSupplier() {
            @Override
            public Object get() { return ++calls[0]; }

            @Override
            public String toString() { return "counter"; }
        };
        MemoizedSupplier memoized = new MemoizedSupplier(delegate);
        assertEquals("Suppliers.memoize(counter)", memoized.toString());
        // The second get returns the cached 1, so the delegate ran only once; after that, toString
        // shows the value instead of the delegate.
        assertEquals(1, memoized.get());
        assertEquals(1, memoized.get());
        assertEquals("Suppliers.memoize(<supplier that returned 1>)", memoized.toString());
        // This supplier shares the counter, so its single call yields 2, and afterwards its
        // delegate field is null.
        SingleUseSupplier single = new SingleUseSupplier(delegate);
        assertEquals("Suppliers.memoize(counter)", single.toString());
        assertEquals(2, single.get());
        assertEquals(2, single.get());
        assertNull(single.delegate);
        assertEquals("Suppliers.memoize(<supplier that returned 2>)", single.toString());
    }
}
