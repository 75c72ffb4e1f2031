package com.lanlevio.bus;

import com.google.common.collect.ForwardingConcurrentMap;
import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

/**
 * A map whose values are weakly held: an entry goes once nothing else references its value.
 */
public class WeakValueHashMap<K, V> extends ForwardingConcurrentMap<K, V> {

    private final ConcurrentMap<K, V> delegate = new MapMaker().weakValues().makeMap();

    @Override
    protected ConcurrentMap<K, V> delegate() {
        return delegate;
    }
}
