/*
 * Reads a JSON file into a string-keyed map with Jackson, which returns nested objects and arrays
 * as maps and lists; any read or parse failure is rethrown as UncheckedIOException.
 */
package extension.mcoreconverter;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

public class JsonParsing {

    @SuppressWarnings("unchecked")
    public static Map<String, Object> createHashMapFromJsonString(File file) {
        try {
            return new ObjectMapper().readValue(file, Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
