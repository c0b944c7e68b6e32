package com.elrorex.request;

/**
 * 各请求工具类的父类
 */
public abstract class BaseRequests {
}
