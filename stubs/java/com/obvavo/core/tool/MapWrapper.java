package com.obvavo.core.tool;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the ad SDK's core tool (not served): a map of ad settings by key.
 */
public class MapWrapper {
    private final Map<String, Object> map = new HashMap<>();

    public static MapWrapper create() {
        return new MapWrapper();
    }

    public MapWrapper put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    /** The value under key, or defaultValue when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T opt(String key, T defaultValue) {
        Object value = map.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
