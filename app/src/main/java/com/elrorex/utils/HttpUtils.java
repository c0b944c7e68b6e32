/*
 * Sends form-encoded POST requests with Commons HttpClient and hands back what parseResponse makes
 * of the result text. post encodes the map through toNameValuePairs and runs the call with
 * 20-second connect and read timeouts. It keeps the body only for status 200; any other status,
 * and any transport failure mapped by getErrorCode, is replaced by a short stateCode object
 * string. parseResponse then parses the text, wrapping a top-level array under the key result.
 */
package com.elrorex.utils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Set;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    private static int getErrorCode(Exception e) {
        // Returns -1 when the message mentions an unreachable network, -2 for a refused
        // connection, and 0 otherwise, timeouts included; a null message also gives 0.
        int stateCode = 0;
        e.printStackTrace();
        if (e.getMessage() != null) {
            String message = e.getMessage();
            if (message.contains("Network is unreachable")) {
                // 网络不可访问
                stateCode = -1;

            } else if (message.contains("Connection refused")) {
                // 无法连接服务器
                stateCode = -2;

            } else if (message.contains("timeout")) {
                // 网络异常或服务器繁忙
            }
        }
        return stateCode;
    }

    private static JSONObject parseResponse(String response) {
        ViewUtils.logText(response);
        JSONObject resultJObj = null;
        // A null response skips both parses and returns null.
        if (response != null) {
            try {
                resultJObj = new JSONObject(response);
            }
            catch (JSONException e) {
                resultJObj = null;
                e.printStackTrace();
            }
        } else {
            resultJObj = null;
        }
        // Built on every call but used only when the plain parse fails: "[1,2]" becomes
        // {"result":[1,2]}, so an array body is read under result.
        String itemjObjStr = "{\"result\":" + response + "}";
        /*
         * 如果后台传回数组型Json串则做以下处理
         */
        if (response != null && resultJObj == null) {
            try {
                resultJObj = new JSONObject(itemjObjStr);
            }
            catch (JSONException e) {
                resultJObj = null;
                e.printStackTrace();
            }
        }
        return resultJObj;
    }

    public static JSONObject post(String url, HashMap<String, String> map) {
        // 创建httpClient实例对象
        HttpClient httpClient = new HttpClient();
        // 设置httpClient连接主机服务器超时时间
        httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(20000);
        // 设置读取数据超时时间
        httpClient.getHttpConnectionManager().getParams().setSoTimeout(20000);
        // The map must not be null; logging it here throws before any request is made.
        ViewUtils.logText(map.toString());
        ViewUtils.logText(url);
        PostMethod method = new PostMethod(url);
        method.getParams().setParameter("http.protocol.content-charset", "UTF-8");
        method.setRequestBody(toNameValuePairs(map));

        // 盛放服务器响应数据
        byte[] responseBody = null;
        // 响应数据解析成String
        String response = null;
        // 记录方法执行结果
        int stateCode = 0;
        try {
            // executeMethod returns the HTTP status; a 404 ends below as "{stateCode:404}", and a
            // refused connection as "{stateCode:-2}".
            stateCode = httpClient.executeMethod(method);
        }
        catch (Exception e) {
            stateCode = getErrorCode(e);
        }
        ViewUtils.logText("\u7f51\u7edc\u8bf7\u6c42\u5b8c\u6210");
        // 如果返回码正常
        if (stateCode == HttpStatus.SC_OK) {
            try {

                responseBody = method.getResponseBody();

                // The body is decoded as UTF-8, with the platform charset as the fallback if that
                // name is rejected.
                try {
                    // 将响应数据转换成String类型
                    response = new String(responseBody, "UTF-8");
                }
                catch (UnsupportedEncodingException e) {
                    response = new String(responseBody);
                    e.printStackTrace();
                }

            }
            catch (Exception e) {
                e.printStackTrace();
                // A failure while reading a 200 body still reports in the stateCode form, here
                // "{stateCode:200}".
                response = "{stateCode:" + String.valueOf(stateCode) + "}";
            }
        } else {
            try {
                responseBody = method.getResponseBody();
                response = new String(responseBody, "UTF-8");
                response = "{stateCode:" + String.valueOf(stateCode) + "}";
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            ViewUtils.logText(response);
            // Whatever was read above, a non-200 result always ends as the stateCode string.
            response = "{stateCode:" + String.valueOf(stateCode) + "}";
        }
        // 回收网络连接
        if (method != null)
            method.releaseConnection();
        // Parsing runs after the connection is released, which is why the body was copied into
        // response first.
        return parseResponse(response);
    }

    /**
     * One pair per key, in HashMap iteration order, which is unspecified; an empty map gives an
     * empty array.
     */
    private static NameValuePair[] toNameValuePairs(HashMap<String, String> params) {
        Set<String> keySet = params.keySet();
        String[] strArr = keySet.toArray(new String[] {});

        int size = keySet.size();
        NameValuePair[] pairs = new NameValuePair[size];
        for (int i = 0; i < size; i++) {
            pairs[i] = new NameValuePair(strArr[i], params.get(strArr[i]));
        }
        return pairs;
    }
}
