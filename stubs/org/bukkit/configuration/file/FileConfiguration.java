// Stand-in for the server API's file configuration: its paths and values.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {

    public void set(String path, Object value) {
        // A null value is stored here, whereas Bukkit's set removes the path.
        put(path, value);
    }
}
