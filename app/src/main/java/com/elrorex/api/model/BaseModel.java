/*
 * Common Serializable base, so every model can travel as an Intent or Bundle extra.
 */
package com.elrorex.api.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
