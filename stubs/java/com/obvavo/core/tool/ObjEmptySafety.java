package com.obvavo.core.tool;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Replacement for the ad SDK's core tool (not served): a mutable holder of one value that may be
 * empty. Every call but map returns this same holder, so a chain sees what an earlier step set.
 */
public class ObjEmptySafety<T> {
    private T value;

    public static <T> ObjEmptySafety<T> createEmpty() {
        return new ObjEmptySafety<>();
    }

    public static <T> ObjEmptySafety<T> ofNullable(T value) {
        return new ObjEmptySafety<T>().set(value);
    }

    public ObjEmptySafety<T> set(T value) {
        this.value = value;
        return this;
    }

    public T get() {
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public ObjEmptySafety<T> ifPresent(Consumer<? super T> action) {
        if (value != null) action.accept(value);
        return this;
    }

    public ObjEmptySafety<T> ifNotPresent(Runnable action) {
        if (value == null) action.run();
        return this;
    }

    /** The action gets this holder, to fill it. */
    public ObjEmptySafety<T> ifNotPresent(Consumer<ObjEmptySafety<T>> action) {
        if (value == null) action.accept(this);
        return this;
    }

    /** A new holder with the function's result, empty when this one is or the result is null. */
    public <R> ObjEmptySafety<R> map(Function<? super T, ? extends R> function) {
        return ofNullable(value == null ? null : function.apply(value));
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
