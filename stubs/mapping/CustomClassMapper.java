// Stand-in for the realtime database's mapper of stored values to model classes (by field name).
package mapping;

import com.google.gson.Gson;

public final class CustomClassMapper {
    public static final Gson GSON = new Gson();

    private CustomClassMapper() {
    }

    public static <T> T convertToCustomClass(Class<T> type, Object value) {
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }
}
