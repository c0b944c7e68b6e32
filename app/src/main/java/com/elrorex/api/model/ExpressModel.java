/*
 * Shipment tracking: carrier, waybill number, current state and a list of tracking steps.
 */
package com.elrorex.api.model;

import java.util.List;
import java.util.Map;

/**
 * 物流信息. logisticsInfo 的每项含 context 和 dateTime.
 */
public class ExpressModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String company;
	private String number;
	private String currentState;
	/**
	 * Each map is one step keyed as the class comment says; this class imposes no order on the
	 * steps.
	 */
	private List<Map<String, String>> logisticsInfo;

	public String getCompany() {
		return company;
	}

	public String getNumber() {
		return number;
	}

	public String getCurrentState() {
		return currentState;
	}

	public List<Map<String, String>> getLogisticsInfo() {
		return logisticsInfo;
	}
}
