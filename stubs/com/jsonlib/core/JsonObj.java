/* Stand-in for the outside JSON library's object: Android's own org.json.JSONObject read from JSON text. */
package com.jsonlib.core;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObj extends JSONObject {
    public JsonObj(String json) throws JSONException {
        super(json);
    }
}
