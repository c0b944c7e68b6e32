/*
 * Wraps one shared Gson instance for converting single objects and lists.
 */
package com.elrorex.common.parser;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与对象转换(Gson)
 */
public final class JsonParser {

	private static final Gson GSON = new Gson();

	public static <T> T parse(String json, Class<T> cls) {
		return GSON.fromJson(json, cls);
	}

	/**
	 * Reads the text as a JSON array, then converts each element to cls, because a plain List
	 * target would not carry T. Text that is not an array fails inside Gson.
	 */
	public static <T> List<T> parseList(String json, Class<T> cls) {
		List<T> list = new ArrayList<T>();
		for (JsonElement e : GSON.fromJson(json, JsonArray.class)) {
			list.add(GSON.fromJson(e, cls));
		}
		return list;
	}
}
