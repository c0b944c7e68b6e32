/*
 * Base for request-parameter objects. Their private fields become a string map for a request,
 * collected by reflection rather than hand-written puts.
 */
package com.elrorex.api.param;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * 请求参数: toParam() 给出每个非 null 字段(含子类), List 为 JSON 数组文本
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
		// Walks from the runtime class up to Object, subclass fields first. A GoodsParam with
		// goodsID "12" and accessToken "t" yields goodsID=12 and accessToken=t. If a superclass
		// repeats a field name, its non-null value overwrites the subclass entry.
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
