package kit.framework.platform.core.services.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings that KitHost hands to every kit, read with get(key, default).
 */
public class KitSettings {

    private final Map<String, String> values;

    public KitSettings(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public String get(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
