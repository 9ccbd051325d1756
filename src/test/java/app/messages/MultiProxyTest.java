package app.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import encoderapi.EncodeFailure;
import encoderapi.ValueEncoder;
import framing.FrameSource;
import reports.LogRequest;

public class MultiProxyTest {
    @Test
    public void cloneCopiesEveryValueEntry() throws Exception {
        ValueEntry entry = new ValueEntry("a", 1L, "v");
        MultiProxy proxy = new MultiProxy(entry);
        ((List<ValueEntry>) proxy.third).add(new ValueEntry("b", 2L, "w"));
        MultiProxy copy = (MultiProxy) proxy.clone();
        ValueEntry first = (ValueEntry) copy.first;
        assertNotSame(entry, first);
        assertEquals("a 1 v", first.name + " " + first.timestamp + " " + first.value);
        List<ValueEntry> entries = (List<ValueEntry>) copy.third;
        assertEquals(1, entries.size());
        assertNotSame(((List<ValueEntry>) proxy.third).get(0), entries.get(0));
        assertEquals("b", entries.get(0).name);
    }

    @Test
    public void callResultRefusesNullStatus() {
        rpc.CallStatus status = new rpc.CallStatus();
        assertSame(status, new MultiProxy(status, "value", new rpc.Trailers(), 7).first);
        NullPointerException e = assertThrows(NullPointerException.class, () -> new MultiProxy((rpc.CallStatus) null, "value", null));
        assertEquals("status", e.getMessage());
    }

    @Test
    public void addressResultsHoldACopyOfTheAddresses() {
        MultiProxy table = new MultiProxy(8);
        List<String> addresses = new ArrayList<>(List.of("a:1"));
        table.setAddresses(addresses);
        addresses.add("b:2");
        rpc.CreateArgs args = table.buildTable();
        assertEquals(List.of("a:1"), args.addresses);
        assertSame(rpc.AttributeSet.EMPTY, args.attributes);
        assertEquals(0, args.options.length);
        rpc.ResolutionResult result = new MultiProxy(10).buildSequence();
        assertTrue(result.addresses.isEmpty());
        assertSame(rpc.AttributeSet.EMPTY, result.attributes);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> table.setAddresses(List.of()));
        assertEquals("addrs is empty", e.getMessage());
    }

    @Test
    public void authTokenNeedsItsExpiration() {
        MultiProxy builder = new MultiProxy(6);
        IllegalStateException e = assertThrows(IllegalStateException.class, builder::build);
        assertEquals("Missing required properties: tokenExpirationTimestamp", e.getMessage());
        builder.first = "token";
        builder.second = 5L;
        auth.AuthToken token = builder.build();
        assertEquals("token", token.token);
        assertEquals(Long.valueOf(5L), token.tokenExpirationTimestamp);
    }

    @Test
    public void resolveAsksTheResolverForTheSubject() {
        keys.KeySubject subject = new keys.KeySubject();
        lookup.Resolution resolution = new lookup.Resolution();
        lookup.Resolver resolver = asked -> asked == subject ? resolution : null;
        assertSame(resolution, new MultiProxy(resolver, subject, null).resolve());
    }

    @Test
    public void optionalMethodFindsAndInvokes() {
        MultiProxy length = new MultiProxy(int.class, "length", new Class<?>[0], 0);
        assertEquals(3, length.invokeMethod("abc"));
        assertNull(new MultiProxy(String.class, "length", new Class<?>[0], 0).findMethodFor(String.class));
        assertEquals(0, new MultiProxy(null, "size", new Class<?>[0], 0).invokeMethod(new ArrayList<Object>() { }));
        AssertionError e = assertThrows(AssertionError.class, () -> length.invokeMethod(new Object()));
        assertTrue(e.getMessage().startsWith("Method length not supported for object "));
        length.invokeVoid(new Object());
        MultiProxy substring = new MultiProxy(null, "substring", new Class<?>[]{int.class}, 0);
        assertThrows(StringIndexOutOfBoundsException.class, () -> substring.invokeSafely("abc", 5));
    }

    private static FrameSource frames(String... frames) {
        Iterator<String> iterator = List.of(frames).iterator();
        return () -> iterator.hasNext() ? iterator.next() : null;
    }

    @Test
    public void streamControlDeliversFramesAndTellsListeners() {
        transport.StreamState state = new transport.StreamState();
        MultiProxy stream = new MultiProxy(frames("a1", "a2", "a3"), frames("b1"), state);
        List<Object> delivered = new ArrayList<>();
        stream.setCallback(delivered::add);
        stream.schedule(2);
        assertEquals(List.of("a1", "a2"), delivered);
        stream.drain();
        assertEquals(List.of("a1", "a2", "a3", "b1"), delivered);
        stream.setLevel(3);
        assertEquals(3, state.level);
        int[] told = {0, 0};
        stream.register(() -> told[0]++);
        stream.close();
        stream.register(() -> told[1]++);
        assertArrayEquals(new int[]{1, 1}, told);
    }

    @Test
    public void sessionOutputWritesThroughAndLogs() throws IOException {
        List<String> lines = new ArrayList<>();
        Logger logger = Logger.getLogger("wire.test");
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) { lines.add(record.getMessage()); }

            @Override
            public void flush() { }

            @Override
            public void close() { }
        });
        logger.setLevel(Level.FINE);
        ByteArrayOutputStream socket = new ByteArrayOutputStream();
        MultiProxy out = new MultiProxy(new socketio.SocketOutput(socket, "US-ASCII"), new wirelog.WireLogger(logger), "US-ASCII");
        out.write('A');
        out.write("xBy".getBytes(), 1, 1);
        out.writeText("hi");
        chars.TextBuffer record = new chars.TextBuffer();
        record.buffer = "rec\u0001ord".toCharArray();
        record.length = 4;
        out.writeRecord(record);
        assertEquals(0, socket.size());
        out.flush();
        assertEquals("ABhi\r\nrec\u0001\r\n", socket.toString("US-ASCII"));
        assertEquals(12L, out.getMetrics().bytesTransferred);
        assertEquals(List.of(">> A", ">> B", ">> hi[\\r][\\n]", ">> rec[0x01][\\r][\\n]"), lines);
        logger.setLevel(Level.INFO);
        out.writeText("quiet");
        out.flush();
        assertEquals(4, lines.size());
        assertTrue(socket.toString("US-ASCII").endsWith("quiet\r\n"));
    }

    @Test
    public void encodeProtoWritesTheLogRequest() throws IOException {
        Map<Class<?>, ValueEncoder> encoders = new HashMap<>();
        encoders.put(LogRequest.class, (value, context) -> {
            for (Object event : ((LogRequest) value).events) {
                context.add(1, event);
            }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new MultiProxy(encoders, new HashMap<>(), null, 0).encodeProto(new LogRequest(List.of("hi", 300L, new LogRequest(List.of(1L)))), out);
        assertArrayEquals(new byte[]{0x0a, 2, 'h', 'i', 0x08, (byte) 0xac, 0x02, 0x0a, 2, 0x08, 1}, out.toByteArray());
        MultiProxy none = new MultiProxy(new HashMap<>(), new HashMap<>(), null, 0);
        EncodeFailure e = assertThrows(EncodeFailure.class, () -> none.encodeProto(new LogRequest(List.of()), out));
        assertEquals("No encoder for class reports.LogRequest", e.getMessage());
    }
}
