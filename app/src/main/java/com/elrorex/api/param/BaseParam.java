package com.elrorex.api.param;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Request parameters shared by every call. toParam() gives each non-null field of the object
 * (subclass fields too) under its field name; a List is sent as its JSON array text.
 */
public class BaseParam {

	private String accessToken;
	private String pageCount;

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

	public HashMap<String, String> toParam() {
		HashMap<String, String> params = new HashMap<String, String>();
		for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
				f.setAccessible(true);
				Object value;
				try {
					value = f.get(this);
				} catch (IllegalAccessException e) {
					continue;
				}
				if (value instanceof List) {
					params.put(f.getName(), new JSONArray((List<?>) value).toString());
				} else if (value != null) {
					params.put(f.getName(), String.valueOf(value));
				}
			}
		}
		return params;
	}
}
