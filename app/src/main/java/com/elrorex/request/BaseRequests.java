package com.elrorex.request;

/**
 * Superclass of the request helpers.
 */
public abstract class BaseRequests {
}
