// Stand-in for com.elbelor.sdk.json.JsonConverter (the ElbeLor SDK is not served by any registry):
// turns an object's own fields into a JSON object, one key per non-static field that is set.
package com.elbelor.sdk.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonConverter {
    public JSONObject toJson(Object object) throws JSONException {
        JSONObject json = new JSONObject();
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(object);
                if (value != null) {
                    json.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                throw new JSONException("Cannot read field " + field.getName());
            }
        }
        return json;
    }
}
