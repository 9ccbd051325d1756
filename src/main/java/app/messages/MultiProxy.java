/*
 * Packs several unrelated roles into one class, chosen by the constructor. The constructor sets
 * kind and fills the three untyped slots first, second and third. Most methods cast these slots to
 * the types their role expects. Those roles include a value-entry copy holder, a status triple, a
 * stream wrapper that feeds a serial executor, an output that echoes to a wire log, a key
 * resolver, builders for attribute and address results, a reflective method caller, a token
 * builder, an encoder front and an injection provider. A method called on an instance built for
 * another role fails with ClassCastException.
 */
package app.messages;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MultiProxy implements inject.InstanceProvider, transport.StreamControl, sessionio.SessionOutput {
    public int kind;

    public Object first;
    public Object second;
    public Object third;

    /**
     * T is inferred as an unchecked type at each call site, so checked exceptions escape without a
     * throws clause; the return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * variant is ignored and all three slots stay null.
     */
    public MultiProxy(int kind, int variant) {
        this.kind = kind;
    }

    public MultiProxy(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 0: {
                // The kind-0 constructor makes second a fresh clone of the cloned first, not of
                // this.second; then each list entry is cloned into the new list.
                MultiProxy copy = new MultiProxy(((ValueEntry) first).clone());
                for (ValueEntry key : (List<ValueEntry>) this.third) {
                    ((List)copy.third).add(key.clone());
                }
                return copy;
            }
            default: {
                return super.clone();
            }
        }
    }

    /**
     * first keeps the given entry, second holds an independent clone of it, and third starts as an
     * empty mutable list that clone() fills.
     */
    public MultiProxy(ValueEntry key) {
        kind = 0;
        this.first = key;
        this.second = key.clone();
        this.third = new ArrayList<ValueEntry>();
    }

    /**
     * kind is ignored; this delegates to the three-slot constructor, which sets kind 7.
     */
    public MultiProxy(rpc.CallStatus status, Object value, rpc.Trailers trailers, int kind) {
        this(status, value, trailers);
    }

    /**
     * The LinkedInput built over the wrapper and other is stored both here and in state.link, so
     * this object and the stream state share one linked input.
     */
    public MultiProxy(framing.FrameSource source, framing.FrameSource other, transport.StreamState state) {
        kind = 11;
        transport.InputWrapper wrapper = new transport.InputWrapper(source);
        this.first = wrapper;
        transport.LinkedInput linked = new transport.LinkedInput(wrapper, other);
        this.second = linked;
        state.link = linked;
        this.third = state;
    }

    public MultiProxy(rpc.CallStatus status, Object pair, rpc.Trailers trailers) {
        kind = 7;
        // Only status is checked, before any slot is written; pair and trailers may be null.
        checks.Checks.checkNotNull(status, "status");
        this.first = status;
        this.second = pair;
        this.third = trailers;
    }

    /**
     * third is a charset name that writeRecord and writeText pass to getBytes.
     */
    public MultiProxy(socketio.SocketOutput output, wirelog.WireLogger wire, String charset) {
        kind = 15;
        this.first = output;
        this.second = wire;
        this.third = charset;
    }

    public MultiProxy(lookup.Resolver resolver, keys.KeySubject keySubject, Object subject) {
        kind = 16;
        // The slot order differs from the parameter order; resolve() depends on keySubject being
        // in first and resolver in third.
        this.first = keySubject;
        this.second = subject;
        this.third = resolver;
    }

    public MultiProxy() {
        this(3, 0);
    }

    /**
     * Kind 6 leaves every slot null. Kind 8 sets empty attributes and an Object[0][2] table for
     * buildTable. Kind 9 sets attributes only. Kind 10 adds an empty list for buildSequence. Any
     * other kind gets two blank entries and a mutable list, the same shape the kind-0 copy uses.
     */
    public MultiProxy(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                return;
            }
            case 8: {
                this.first = rpc.AttributeSet.EMPTY;
                this.second = (Object[][])Array.newInstance(Object.class, 0, 2);
                return;
            }
            case 9: {
                this.first = rpc.AttributeSet.EMPTY;
                return;
            }
            case 10: {
                this.third = Collections.emptyList();
                this.first = rpc.AttributeSet.EMPTY;
                return;
            }
            default: {
                this.first = new ValueEntry("", 0L, null);
                this.second = new ValueEntry("", 0L, null);
                this.third = new ArrayList<ValueEntry>();
            }
        }
    }

    @Override
    public final metrics.TransportMetrics getMetrics() {
        // getMetrics and flush pass straight to the wrapped output and write nothing to the wire
        // log.
        return ((sessionio.SessionOutput)first).getMetrics();
    }

    @Override
    public final void flush() throws IOException {
        ((sessionio.SessionOutput)first).flush();
    }

    /**
     * The closed flag is set at once on the calling thread, while the StreamTask that does the
     * closing work runs later on the serial executor.
     */
    @Override
    public final void close() {
        ((transport.StreamState) this.third).closed = true;
        ((transport.SerialExecutor) this.first).execute(new com.bumptech.glide.manager.ProxyTask(this, new transport.StreamTask(this, 1), 0));
    }

    /**
     * Queues an IndexedTask carrying count on the serial executor, so it runs in order with the
     * other queued stream tasks.
     */
    @Override
    public final void schedule(int count) {
        ((transport.SerialExecutor) this.first).execute(new com.bumptech.glide.manager.ProxyTask(this, new tasks.IndexedTask(this, count, 8), 0));
    }

    @Override
    public final void setLevel(int level) {
        ((transport.StreamState) this.third).level = level;
    }

    /**
     * Queues a StreamTask(this, 0) on the serial executor inside a ProxyTask, like close but
     * without touching the closed flag.
     */
    @Override
    public final void drain() {
        ((transport.SerialExecutor) this.first).execute(new com.bumptech.glide.manager.ProxyTask(this, new transport.StreamTask(this, 0), 0));
    }

    @Override
    public final void write(int b) {
        ((sessionio.SessionOutput)first).write(b);
        // The byte goes to the output first, so if that write throws, nothing is logged.
        if (((wirelog.WireLogger)second).isEnabled()) {
            ((wirelog.WireLogger)second).output(new byte[]{(byte)b});
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        ((sessionio.SessionOutput)first).write(bytes, offset, length);
        if (((wirelog.WireLogger)second).isEnabled()) {
            // The null check runs only when logging is on, and only after first has already
            // received the write.
            if (bytes == null) {
                throw new IllegalArgumentException("Output may not be null");
            }
            ((wirelog.WireLogger)second).logStream(new ByteArrayInputStream(bytes, offset, length), ">> ");
        }
    }

    @Override
    public final void writeRecord(chars.TextBuffer record) {
        try {
            ((sessionio.SessionOutput)first).writeRecord(record);
            if (((wirelog.WireLogger)second).isEnabled()) {
                // Only record.buffer[0, length) is logged, followed by CRLF and encoded with the
                // charset name held in third.
                String str = new String(record.buffer, 0, record.length);
                ((wirelog.WireLogger)second).output((text.Strings.concat(str, "\r\n")).getBytes((String)third));
            }
        } catch (Throwable t) {
            // getBytes(String) can throw the checked UnsupportedEncodingException, which leaves
            // here undeclared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void writeText(String str) throws UnsupportedEncodingException {
        ((sessionio.SessionOutput)first).writeText(str);
        if (((wirelog.WireLogger)second).isEnabled()) {
            ((wirelog.WireLogger)second).output((text.Strings.concat(str, "\r\n")).getBytes((String)third));
        }
    }

    /**
     * Only second, the expiration timestamp, is required; if it is null the message reads "Missing
     * required properties: tokenExpirationTimestamp". first and third may stay null.
     */
    public final auth.AuthToken build() {
        String missing = "";
        if (this.second == null) {
            missing = " tokenExpirationTimestamp";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(text.Strings.concat("Missing required properties:", missing));
        } else {
            return new auth.AuthToken((String)this.first, (Long)this.second, (auth.AuthStatus)this.third);
        }
    }

    public final void encodeProto(reports.LogRequest request, ByteArrayOutputStream arrayOutputStream) throws IOException {
        // first maps classes to encoders and is the only map searched for the LogRequest encoder;
        // second and the fallback in third are handed to the context alone.
        encoding.StreamEncoderContext context = new encoding.StreamEncoderContext(arrayOutputStream, (Map)this.first, (Map)this.second, (encoderapi.ValueEncoder)this.third);
        encoderapi.BaseEncoder encoder = (encoderapi.ValueEncoder)((Map)this.first).get(reports.LogRequest.class);
        if (encoder == null) {
            throw new encoderapi.EncodeFailure("No encoder for " + String.valueOf(reports.LogRequest.class));
        } else {
            encoder.encode(request, context);
        }
    }

    /**
     * second holds the method name, third the parameter types and first an optional required
     * return type. The return check uses isAssignableFrom, so with first set to CharSequence, a
     * method returning String is accepted.
     */
    public final Method findMethodFor(Class<?> clazz) {
        String methodName = (String)this.second;
        if (methodName != null) {
            Method method = findPublicMethod(clazz, methodName, (Class<?>[])this.third);
            if (method == null) {
                return null;
            } else {
                if (this.first == null || ((Class<?>)this.first).isAssignableFrom(method.getReturnType())) {
                    return method;
                }
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A missing method and an IllegalAccessException both become AssertionError. Everything else,
     * including InvocationTargetException, is rethrown unchanged through sneakyThrow.
     */
    public final Object invokeMethod(Object obj, Object... args) {
        try {
            Method method = findMethodFor(obj.getClass());
            if (method == null) {
                throw new AssertionError(text.Strings.builder("Method ").append((String)this.second).append(" not supported for object ").append(obj).toString());
            }
            try {
                return method.invoke(obj, args);
            }
            catch (IllegalAccessException e) {
                AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
                assertionError.initCause(e);
                throw assertionError;
            }
        }
        catch (Throwable t) {
            // rethrows checked exceptions (such as InvocationTargetException) undeclared
            throw sneakyThrow(t);
        }
    }

    /**
     * The target of an InvocationTargetException is unwrapped: a RuntimeException is rethrown as
     * it is, and any other target is wrapped in an AssertionError.
     */
    public final Object invokeSafely(Object obj, Object... args) {
        try {
            // invokeMethod throws InvocationTargetException undeclared; this lets the catch below compile
            if (false) {
                throw (InvocationTargetException) null;
            }
            return invokeMethod(obj, args);
        }
        catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException)targetException;
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * Unlike invokeMethod, a missing method or an IllegalAccessException returns quietly without
     * invoking; target exceptions are unwrapped as in invokeSafely.
     */
    public final void invokeVoid(Object obj, Object... args) {
        try {
            Method method = this.findMethodFor(obj.getClass());
            if (method != null) {
                try {
                    method.invoke(obj, args);
                    return;
                }
                catch (IllegalAccessException ignored) {}
            }
        }
        catch (InvocationTargetException e) {
            final Throwable target = e.getTargetException();
            if (target instanceof RuntimeException) {
                throw (RuntimeException)target;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(target);
            throw error;
        }
    }

    /**
     * Climbs to the superclass while the class is not public, so a method on a non-public subclass
     * of a public class is looked up through that public class. Running past Object gives a null
     * class and ends the search with null.
     */
    public static Method findPublicMethod(Class<?> clazz, String methodName, Class<?>[] paramTypes) {
        if (clazz == null) {
            return null;
        }
        try {
            if ((clazz.getModifiers() & Modifier.PUBLIC) == 0) {
                return findPublicMethod(clazz.getSuperclass(), methodName, paramTypes);
            }
            Method method = clazz.getMethod(methodName, paramTypes);
            if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                return null;
            }
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    @Override
    public final Object get() {
        // Both providers are called before the context is checked. A null context throws
        // NullPointerException, and no scheduler is built.
        Object store = ((inject.InstanceProvider)this.first).get();
        scheduling.SchedulerConfig config = (scheduling.SchedulerConfig)((inject.InstanceProvider)this.second).get();
        Context ctx = ((scheduling.ContextProvider)this.third).module.context;
        if (ctx == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new scheduling.JobScheduler((scheduling.EventStore)store, config, ctx);
    }

    /**
     * The ListenerTask is queued inside a GuardedTask with a FallbackTask for the same listener.
     */
    @Override
    public final void register(transport.StreamListener listener) {
        ((transport.SerialExecutor) this.first).execute(new transport.GuardedTask(this, new transport.ListenerTask(1, this, listener), new transport.FallbackTask(listener)));
    }

    /**
     * Uses the kind-8 shape: the list in third, attributes in first and the Object[][] table in
     * second.
     */
    public final rpc.CreateArgs buildTable() {
        return new rpc.CreateArgs((List) this.third, (rpc.AttributeSet) this.first, (Object[][]) this.second);
    }

    /**
     * Here second must hold a ServiceConfig, which only a caller can supply, since no constructor
     * sets one for kinds 9 or 10.
     */
    public final rpc.ResolutionResult buildSequence() {
        return new rpc.ResolutionResult((List) this.third, (rpc.AttributeSet) this.first, (rpc.ServiceConfig) this.second);
    }

    public final lookup.Resolution resolve() {
        return ((lookup.Resolver) third).resolve((keys.KeySubject) this.first);
    }

    @Override
    public final void setCallback(rpc.StreamCallback callback) {
        ((transport.StreamState) this.third).setCallback(callback);
    }

    public final void setAddresses(List list) {
        // An empty list fails checkArgument and a null list fails on isEmpty(). An unmodifiable
        // copy is stored, so later changes to the caller's list do not show through.
        checks.Checks.checkArgument(!list.isEmpty(), "addrs is empty");
        this.third = Collections.unmodifiableList(new ArrayList(list));
    }
}
